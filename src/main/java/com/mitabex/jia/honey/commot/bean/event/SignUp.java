/*
 * Event pairing a keyId with a sign-up flag; both are set only by the constructor and read through
 * getters.
 */
package com.mitabex.jia.honey.commot.bean.event;

public class SignUp {

    private int keyId;
    private boolean isSignUp;

    public int getKeyId() {
        return keyId;
    }

    public boolean isSignUp() {
        return isSignUp;
    }

    public SignUp(int keyId, boolean isSignUp) {
        this.keyId = keyId;
        this.isSignUp = isSignUp;
    }
}
