/*
 * Event object carrying a single keyId, set through its constructor.
 */
package com.mitabex.jia.honey.commot.bean.event;

public class DynamicDel {

    public int keyId;

    public DynamicDel(int keyId) {
        this.keyId = keyId;
    }
}
