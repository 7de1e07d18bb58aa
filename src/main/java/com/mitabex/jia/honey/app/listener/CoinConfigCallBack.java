/*
 * Callback interface whose single method hands back one int named bg.
 */
package com.mitabex.jia.honey.app.listener;

public interface CoinConfigCallBack {
    void getCoinConfig(int bg);
}
