/*
 * Names three network states, WIFI, GPRS and NONE, with no extra data.
 */
package com.mitabex.jia.honey.commot.utils.net;

public enum NetWorkState {
    WIFI,
    GPRS,
    NONE
}
