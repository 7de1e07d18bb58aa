// Stand-in for YunPian OneLogin SDK com.qipeng.yp.onelogin.QPOneLogin (carrier one-tap sign-in service). No carrier
// sign-in can be had here: init reports success, and requestToken reports through onFail (on the main thread) that no
// carrier login is available, with errorCode -20301, which LoginModeActivity treats as "no message to show", so the
// app's own fallback to SMS registration runs.
package com.qipeng.yp.onelogin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cmic.sso.sdk.AuthRegisterViewConfig;
import com.geetest.onelogin.config.OneLoginThemeConfig;
import com.qipeng.yp.onelogin.callback.AbsQPResultCallback;
import com.qipeng.yp.onelogin.callback.QPResultCallback;

import java.util.LinkedHashMap;
import java.util.Map;

public class QPOneLogin {
    private static final QPOneLogin INSTANCE = new QPOneLogin();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, AuthRegisterViewConfig> registerViews = new LinkedHashMap<>();
    private boolean logEnable;

    public static QPOneLogin getInstance() {
        return INSTANCE;
    }

    public void setLogEnable(boolean enable) {
        logEnable = enable;
    }

    public void init(Context context, String appId, QPResultCallback callback) {
        if (callback != null) callback.onSuccess("{\"code\":0,\"msg\":\"init ok\"}");
    }

    public void addOneLoginRegisterViewConfig(String id, AuthRegisterViewConfig config) {
        registerViews.put(id, config);
    }

    public void requestToken(OneLoginThemeConfig config, AbsQPResultCallback callback) {
        if (callback == null) return;
        handler.post(() -> callback.onFail("{\"errorCode\":-20301,\"msg\":\"no carrier login available\"}"));
    }

    public void dismissAuthActivity() {
    }

    public void cancel() {
        registerViews.clear();
    }
}
