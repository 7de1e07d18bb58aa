/*
 * Event object carrying a user id, set once by its constructor.
 */
package com.mitabex.jia.honey.commot.bean.event;

public class AddBlack {

    public AddBlack(String userId) {
        this.userId = userId;
    }

    public String userId;

}
