// Stand-in for RxPermissions 0.10 (com.tbruyelle.rxpermissions2): requestEach answers from the context's real permission
// state and asks the Activity, through a headless fragment, for the permissions not yet granted.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RxPermissions {
    private static final String TAG = "RxPermissions";

    private final FragmentActivity mActivity;

    public RxPermissions(FragmentActivity activity) {
        mActivity = activity;
    }

    /**
     * On subscribe: emits one Permission per name, in the order given, then completes. Names already granted are
     * answered at once; if any is missing, the Activity is asked for those and all are emitted when it answers.
     */
    public Observable<Permission> requestEach(String... permissions) {
        return Observable.create(emitter -> {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                for (String ignored : permissions) {
                    emitter.onNext(new Permission(true, false));
                }
                emitter.onComplete();
                return;
            }
            FragmentManager fm = mActivity.getSupportFragmentManager();
            RxPermissionsFragment fragment = (RxPermissionsFragment) fm.findFragmentByTag(TAG);
            if (fragment == null) {
                fragment = new RxPermissionsFragment();
                fm.beginTransaction().add(fragment, TAG).commitNow();
            }
            fragment.request(missing.toArray(new String[0]), (asked, grantResults) -> {
                for (String permission : permissions) {
                    // An asked name missing from the answer (the request was cancelled) stays denied.
                    int i = Arrays.asList(asked).indexOf(permission);
                    boolean granted = !missing.contains(permission)
                            || (i >= 0 && i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED);
                    emitter.onNext(new Permission(granted,
                            !granted && mActivity.shouldShowRequestPermissionRationale(permission)));
                }
                emitter.onComplete();
            });
        });
    }
}
