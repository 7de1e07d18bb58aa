// Stand-in for YunPian OneLogin SDK com.qipeng.yp.onelogin.callback.AbsQPResultCallback: result of a one-tap token
// request plus the hooks of the carrier's auth page (which the stand-in never shows).
package com.qipeng.yp.onelogin.callback;

import android.app.Activity;

public abstract class AbsQPResultCallback implements QPResultCallback {
    public void onAuthActivityCreate(Activity activity) {
    }

    public void onAuthWebActivityCreate(Activity activity) {
    }

    public void onLoginButtonClick() {
    }

    public void onPrivacyCheckBoxClick(boolean isChecked) {
    }

    public void onPrivacyClick(String name, String url) {
    }
}
