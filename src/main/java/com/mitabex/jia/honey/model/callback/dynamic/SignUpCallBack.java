/*
 * Reports sign-up and cancellation outcomes, each with a flag and the dynamic id as an int.
 */
package com.mitabex.jia.honey.model.callback.dynamic;

public interface SignUpCallBack {

    void onSignUp(boolean is, int dynamicId);

    void onCancelSignUp(boolean is, int dynamicId);

}
