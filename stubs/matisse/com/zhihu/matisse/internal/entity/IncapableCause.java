// Stand-in for Matisse (fork) com.zhihu.matisse.internal.entity.IncapableCause: why a filter refuses an item (shown as a toast).
package com.zhihu.matisse.internal.entity;

/**
 * Holds only a message, whereas Matisse's IncapableCause also carries a title and a display form.
 */
public class IncapableCause {
    private final String message;

    public IncapableCause(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
