/*
 * Empty class with no fields; only its type carries any meaning.
 */
package com.mitabex.jia.honey.commot.bean.event;

public class LiaoLiao {
}
