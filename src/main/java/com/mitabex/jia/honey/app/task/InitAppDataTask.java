/*
 * Runs general app startup work as a launcher task. It reads the gold switch status and starts the
 * special and global config requests through SysModelImpl. It sets up the toast and crash helpers,
 * and starts the network monitor only when a login token is stored. It also adds a Logger adapter
 * that prints nothing, configures AutoSize screen scaling and logs how long all this took. sHA1 is
 * a separate helper that run never calls; it turns the app's signing certificate into a
 * colon-separated hex SHA-1 fingerprint.
 */
package com.mitabex.jia.honey.app.task;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.app.App;
import com.mitabex.jia.honey.app.Const;
import com.mitabex.jia.honey.commot.dp.UserSp;
import com.mitabex.jia.honey.commot.help.CrashHelp;
import com.mitabex.jia.honey.commot.utils.ToastUtils;
import com.mitabex.jia.honey.commot.utils.conversion.StringUtils;
import com.mitabex.jia.honey.commot.utils.net.NetWorkMonitorManager;
import com.mitabex.jia.honey.model.impl.SysModelImpl;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import me.jessyan.autosize.AutoSizeConfig;

import org.jay.launchstarter.Task;

public class InitAppDataTask extends Task {

    @Override
    public void run() {
        long startTime = System.currentTimeMillis();
        Const.goldSwitchStatus(null);
        SysModelImpl sysModel = new SysModelImpl();
        sysModel.special();
        sysModel.getGlobalConfig();

        ToastUtils.init(App.getContext());
        CrashHelp.getInstance().init(App.getContext());
        //是否有登录信息
        if (!StringUtils.isEmpty(UserSp.getSingleton().readToken())) {
            // Only reached when a token is stored, so a fresh install or a logged-out user starts
            // without the network monitor.
            NetWorkMonitorManager.getInstance().init(App.getApp());
        }
        // Keeps three stack lines per log with no offset and tags each entry with the app name
        // resource.
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)  // 隐藏线程信息 默认：显示
                .methodCount(3)         // 决定打印多少行（每一行代表一个方法）默认：2
                .methodOffset(0)        // (Optional) Hides internal method calls up to offset. Default 5
                .tag(App.getContext().getString(R.string.app_name))   // (Optional) Custom tag for each log. Default PRETTY_LOGGER
                .build();

        // isLoggable returns false for every priority and tag, so nothing sent through this
        // adapter is ever printed.
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                //任何环境下都不打印日志
                return false;
            }
        });
        //屏幕适配
        AutoSizeConfig.getInstance().setCustomFragment(true).setExcludeFontScale(true)
                .setLog(false);

        // Logs the elapsed milliseconds since startTime through android.util.Log, which the Logger
        // adapter above does not affect.
        Log.i("Displayed ", "InitAppDataTask 初始化完成 : " + (System.currentTimeMillis() - startTime));
    }

    /**
     * Hashes the first signing certificate with SHA-1 and formats each of the 20 digest bytes as
     * two uppercase hex digits joined by colons. That gives 59 characters. It returns null if the
     * package is not found or SHA1 is unavailable.
     */
    public String sHA1(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Only signatures[0] is used; any further signers are ignored.
            byte[] cert = info.signatures[0].toByteArray();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(cert);
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < publicKey.length; i++) {
                // Masking with 0xFF turns a negative byte into 0 to 255, so byte -1 becomes 255
                // and then "FF". Byte 10 becomes "A" and is padded to "0A" below.
                String appendString = Integer.toHexString(0xFF & publicKey[i])
                        .toUpperCase(Locale.US);
                if (appendString.length() == 1)
                    hexString.append("0");
                hexString.append(appendString);
                hexString.append(":");
            }
            String result = hexString.toString();
            // Cuts the trailing colon left after the last byte.
            return result.substring(0, result.length()-1);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }
}
