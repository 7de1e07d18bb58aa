// Stand-in for YunPian OneLogin SDK com.qipeng.yp.onelogin.callback.QPResultCallback: result of init.
package com.qipeng.yp.onelogin.callback;

public interface QPResultCallback {
    void onSuccess(String result);

    void onFail(String result);
}
