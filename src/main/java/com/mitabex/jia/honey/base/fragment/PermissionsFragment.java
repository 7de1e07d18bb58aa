/*
 * Requests Android runtime permissions through RxPermissions and reports the outcome to subclasses
 * through authorizationSuccess() and authorizationFailure(), each given the caller's type code.
 * requestPermissions() asks only for permissions not yet granted, folds the per-permission results
 * into one state and picks a callback after a short delay. A permanently denied request goes to
 * permissionManager(), which offers the app's system settings page. Returning from that page lands
 * in onActivityResult(), where detection() checks the group again and reports the result. The
 * alertDialog field is shared by permissionManager() and detection().
 */
package com.mitabex.jia.honey.base.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.commot.utils.ToastUtils;
import com.mitabex.jia.honey.ui.dialog.AlertDialog;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public abstract class PermissionsFragment extends AbstractFragment {

    /**
     * Type codes paired with permission arrays; callers pass both, and the code is handed back
     * unchanged to the callbacks and to permissionManager().
     */
    public final int contact = 1;
    public final String[] contacts = {Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS};

    public final int camera = 2;
    public final String[] cameras = {Manifest.permission.CAMERA};

    public final int external = 3;
    public final String[] externals = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public final int location = 4;
    public final String[] locations = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    public final int phoneState = 5;
    public final String[] phoneStates = {Manifest.permission.READ_PHONE_STATE};

    public final int recordAudio = 6;
    public final String[] recordAudios = {Manifest.permission.RECORD_AUDIO};


    /**
     * Request codes for the settings page; onActivityResult() maps each one back to its type and
     * permission array. Only these four groups have a code.
     */
    private final int MANAGER_CAMERA = 4081,MANAGER_CONTACT = 4082,MANAGER_EXTERNAL = 4083,MANAGER_LOCATION = 4084;

    protected final int no = -1;

    private AlertDialog alertDialog;

    /**
     * Same as the three-argument overload with isShow true, so the result callbacks are enabled.
     */
    public void requestPermissions(final int type, String... permissions) {
        requestPermissions(type, true, permissions);
    }

    public void requestPermissions(final int type, final boolean isShow, String... permissions) {
        // A null result means nothing needs asking, including when there is no activity, and leads
        // straight to authorizationSuccess().
        List<String> deniedPermissions = getDeniedPermissions(permissions);
        if (deniedPermissions != null && deniedPermissions.size() > 0) {
            final String[] showPermissions = deniedPermissions.toArray(new String[deniedPermissions.size()]);
            // 1 = granted, -1 = denied, -2 = denied permanently, 400 = error
            final int isRequestSuccess[] = {0};
            RxPermissions rxPermissions = new RxPermissions(getActivity());
            rxPermissions.requestEach(showPermissions).subscribe(new Observer<Permission>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(Permission permission) {
                    // Folds the results: a permanent denial (-2) outweighs everything, a denial
                    // with rationale (-1) outweighs a grant, and a grant sets 1 only if nothing
                    // was recorded yet. Example: camera granted and then storage denied with
                    // rationale gives 1, then -1, so authorizationFailure() runs.
                    if (permission.granted) {
                        if (isRequestSuccess[0] == 0) {
                            isRequestSuccess[0] = 1;
                        }
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        if (isRequestSuccess[0] != -2) {
                            isRequestSuccess[0] = -1;
                        }
                    } else {
                        isRequestSuccess[0] = -2;
                    }
                }

                // On error only a toast is shown; in RxJava onComplete() does not follow
                // onError(), so neither callback runs.
                @Override
                public void onError(Throwable e) {
                    isRequestSuccess[0] = 400;
                    ToastUtils.show(getContext(), R.string.Grant_error);
                }

                @Override
                public void onComplete() {
                    // The decision is posted 100 ms later on a Handler bound to the calling
                    // thread's looper; with isShow false, no callback runs at all.
                    new Handler().postDelayed(() -> {
                        if (isShow) {
                            if (isRequestSuccess[0] == 1) {
                                authorizationSuccess(type);
                            } else if (isRequestSuccess[0] == -2) {
                                permissionManager(type);
                            } else if (isRequestSuccess[0] == -1) {
                                authorizationFailure(type);
                            }
                        }
                    }, 100);
                }
            });
        } else {
            // Everything is already granted, so success is reported at once without a request.
            authorizationSuccess(type);
        }
    }


    /**
     * Asks the user to grant the permission from the app's system settings page.
     */
    protected void permissionManager(final int type) {
        // Only camera, storage, location and contact get a message and a positive button. For any
        // other type the dialog is built but never shown, and failure is reported instead.
        alertDialog = new AlertDialog(getContext());
        // Back and outside touches cannot close this dialog, so the user has to choose a button.
        alertDialog.setCancelable(false);
        alertDialog.setTitle(getString(R.string.Access_Request))
                .setNegativeButton(getString(R.string.mCancel), (view) -> {
                            authorizationFailure(type);
                        });
        if (type == camera) {
            alertDialog.setMsg(getString(R.string.Camera_permissions))
                    .setPositiveButton(getString(R.string.mSure), (view) -> {
                        // Opens settings with the group's request code so that onActivityResult()
                        // can check the group again on return.
                        startAppDetailSetting(MANAGER_CAMERA);
                        alertDialog.dismiss();
                    }).show();
        } else if (type == external) {
            alertDialog.setMsg(getString(R.string.Storage_permission))
                    .setPositiveButton(getString(R.string.mSure), (view) -> {
                        startAppDetailSetting(MANAGER_EXTERNAL);
                        alertDialog.dismiss();
                    }).show();
        } else if (type == location) {
            alertDialog.setMsg(getString(R.string.Targeting_permissions))
                    .setPositiveButton(getString(R.string.mSure), (view) -> {
                        startAppDetailSetting(MANAGER_LOCATION);
                        alertDialog.dismiss();
                    }).show();
        } else if (type == contact) {
            alertDialog.setMsg(getString(R.string.Targeting_permissions3))
                    .setPositiveButton(getString(R.string.mSure), (view) -> {
                        startAppDetailSetting(MANAGER_CONTACT);
                        alertDialog.dismiss();
                    }).show();
        } else {
            authorizationFailure(type);
        }
    }


    /**
     * Handles the return from the settings page; any request code other than the four manager
     * codes is ignored here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MANAGER_CONTACT) {
            detection(contact, contacts);
        } else if (requestCode == MANAGER_CAMERA) {
            detection(camera, cameras);
        } else if (requestCode == MANAGER_EXTERNAL) {
            detection(external, externals);
        } else if(requestCode == MANAGER_LOCATION){
            detection(location, locations);
        }
    }

    /**
     * If a permission is still denied, shows a failure toast and calls authorizationFailure();
     * otherwise dismisses the settings dialog, if any, and reports success.
     */
    private void detection(int type, String... permissions) {
        List<String> deniedPermissions = getDeniedPermissions(permissions);
        if (deniedPermissions != null && deniedPermissions.size() > 0) {
            ToastUtils.show(getContext(), R.string.Grant_failed);
            authorizationFailure(type);
        } else {
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
            ToastUtils.show(getContext(), R.string.Grant_success);
            authorizationSuccess(type);
        }
    }

    /**
     * Empty hooks; subclasses override them to react to the type code given to
     * requestPermissions().
     */
    protected void authorizationSuccess(int type) {

    }

    protected void authorizationFailure(int type) {

    }

    /**
     * Opens this app's details page in the system settings.
     *
     * @param requestCode
     */
    public void startAppDetailSetting(int requestCode) {
        Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package URI carrying this app's name selects its own details page; the result comes
        // back to onActivityResult() with requestCode.
        localIntent.setData(Uri.fromParts("package", getContext().getPackageName(), null));
        startActivityForResult(localIntent, requestCode);
    }


    /**
     * Returns the permissions that are not granted yet.
     *
     * @param permissions the permissions to check
     * @return the denied permissions, or null if all are granted
     */
    public List<String> getDeniedPermissions(String... permissions) {
        List<String> needRequestPermissionList = new ArrayList<>();
        for (String permission : permissions) {
            // Skipped when the fragment has no activity, so a detached fragment reports nothing as
            // denied.
            if (getActivity() != null && ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                needRequestPermissionList.add(permission);
            }
        }
        // An empty list is returned as null, and the callers here check for both.
        if (!needRequestPermissionList.isEmpty()) {
            return needRequestPermissionList;
        }
        return null;
    }

}
