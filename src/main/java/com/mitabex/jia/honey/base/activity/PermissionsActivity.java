/*
 * Wraps runtime permission requests for a subclass and reports the outcome through
 * authorizationSuccess and authorizationFailure, which are empty here and meant to be overridden.
 * requestPermissions asks RxPermissions only for the names still denied and folds each result into
 * one state. About 100 ms after completion it either reports that state or, for a permanent
 * denial, opens permissionManager. That dialog sends the user to this app's system settings page,
 * or to the location settings, with a request code. onActivityResult maps the code back to a type
 * and its permission array, re-checks them in detection and reports again.
 */
package com.mitabex.jia.honey.base.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.commot.utils.LocationUtils;
import com.mitabex.jia.honey.commot.utils.ToastUtils;
import com.mitabex.jia.honey.ui.dialog.AlertDialog;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 处理权限
 */
public abstract class PermissionsActivity extends BaseActivity {
    protected final int no = -1;
    /**
     * Permission type ids handed to the callbacks. locationService stands for the device location
     * switch rather than a permission, and its cancel and return paths report location instead.
     */
    public final int contact = 1, camera = 2, external = 3, location = 4, phoneState = 5, recordAudio = 6, locationService = 41;

    public final String[] contacts = new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS};
    public final String[] cameras = new String[]{Manifest.permission.CAMERA};
    public final String[] externals = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public final String[] locations = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    public final String[] phoneStates = new String[]{Manifest.permission.READ_PHONE_STATE};
    public final String[] recordAudios = new String[]{Manifest.permission.RECORD_AUDIO};

    /**
     * Request codes for startActivityForResult. onActivityResult maps each one back to its type
     * and permission array.
     */
    private final int MANAGER_CAMERA = 0x0FF1;
    private final int MANAGER_CONTACT = 0x0FF2;
    private final int MANAGER_EXTERNAL = 0x0FF3;
    private final int MANAGER_LOCATION = 0x0FF4;
    private final int MANAGER_LOCATION_SERVICE = 0x0FF5;
    private final int MANAGER_PHONE_STATE = 0x0FF6;
    private final int MANAGER_RECORD_AUDIO = 0x0FF7;

    /**
     * Kept so detection can dismiss the settings prompt once the permission is confirmed.
     */
    private AlertDialog alertDialog;

    /**
     * 请求权限
     * 默认开启授权管理界面提示
     */
    public void requestPermissions(int permissionType, String... permission) {
        // Defaults isManage to true, so results are reported and permanent denials lead to the
        // settings dialog.
        requestPermissions(permissionType, true, permission);
    }

    /**
     * 请求权限
     * isManage:true 回调授权结果,用户未处理时引导进入系统设置授权
     * false 不回调授权结果
     */
    public void requestPermissions(int permissionType, boolean isManage, String... permission) {
        List<String> permissions = getDeniedPermissions(permission);
        // getDeniedPermissions returns null instead of an empty list. So input that is all granted
        // reports success at once, synchronously, even when isManage is false.
        if (permissions != null && permissions.size() > 0) {
            // A one-element array so the anonymous observer can write to it; a denial outranks a
            // grant and a permanent denial outranks both, so a later grant keeps an earlier denial.
            final int[] isRequestSuccess = {0};//授权成功1or失败-1,未处理-2,异常400
            // requestEach emits one Permission per name and then completes.
            new RxPermissions(this).requestEach(permissions.toArray(new String[permissions.size()]))
                    .subscribe(new Observer<Permission>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(Permission permission) {
                            if (permission.granted) {//授权成功
                                if (isRequestSuccess[0] == 0) {
                                    isRequestSuccess[0] = 1;
                                }
                            } else if (permission.shouldShowRequestPermissionRationale) {//授权失败
                                if (isRequestSuccess[0] != -2) {
                                    isRequestSuccess[0] = -1;
                                }
                            } else {//未处理
                                // A denial whose rationale flag is false means the user chose not
                                // to be asked again, so only the settings page can grant it.
                                // Example: READ granted, then WRITE denied with rationale, goes
                                // 0→1→-1 and calls authorizationFailure. A permanent denial of
                                // either would end at -2 and open the dialog instead.
                                isRequestSuccess[0] = -2;
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // RxJava does not call onComplete after onError, so only this toast
                            // follows an error.
                            isRequestSuccess[0] = 400;
                            ToastUtils.show(getContext(), R.string.Grant_error);
                        }

                        @Override
                        public void onComplete() {
                            // The callbacks are posted 100 ms later on the current thread's
                            // looper. With isManage false, nothing is reported for a request that
                            // went to the system.
                            new Handler().postDelayed(() -> {
                                if (isManage) {
                                    if (isRequestSuccess[0] == 1) {//授权成功
                                        authorizationSuccess(permissionType);
                                    } else if (isRequestSuccess[0] == -2) {//系统未接收到授权,用户未处理
                                        permissionManager(permissionType);
                                    } else if (isRequestSuccess[0] == -1) {//授权失败
                                        authorizationFailure(permissionType);
                                    }
                                }
                            }, 100);
                        }
                    });
        } else {
            authorizationSuccess(permissionType);
        }

    }

    /**
     * 权限管理
     */
    protected void permissionManager(int permissions) {
        alertDialog = new AlertDialog(this.getContext());
        alertDialog.setCancelable(false);
        alertDialog.setTitle(getString(R.string.Access_Request)).setNegativeButton(getString(R.string.mCancel), v -> {
            // Cancelling the location-service prompt reports location, so callers see one type for
            // both paths.
            authorizationFailure(permissions == locationService ? location : permissions);
        });
        if (permissions == camera) {
            alertDialog.setMsg(getString(R.string.Camera_permissions))
                    .setPositiveButton(getString(R.string.mSure), v -> {
                        startAppDetailSetting(this, MANAGER_CAMERA);
                        alertDialog.dismiss();
                    }).show();
        } else if (permissions == external) {
            alertDialog.setMsg(getString(R.string.Storage_permission))
                    .setPositiveButton(getString(R.string.mSure), v -> {
                        startAppDetailSetting(this, MANAGER_EXTERNAL);
                        alertDialog.dismiss();
                    }).show();
        } else if (permissions == location) {
            alertDialog.setMsg(getString(R.string.Targeting_permissions))
                    .setPositiveButton(getString(R.string.mSure), v -> {
                        startAppDetailSetting(this, MANAGER_LOCATION);
                        alertDialog.dismiss();
                    }).show();
        } else if (permissions == locationService) {
            // The service prompt only replaces the title. Its button opens the location source
            // settings, which return to onActivityResult with MANAGER_LOCATION_SERVICE.
            alertDialog.setTitle(getString(R.string.Targeting_permissions2)).setPositiveButton(getString(R.string.mSure), v -> {
                startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), MANAGER_LOCATION_SERVICE);
                alertDialog.dismiss();
            }).show();
        } else if (permissions == contact) {
            alertDialog.setMsg(getString(R.string.Targeting_permissions3))
                    .setPositiveButton(getString(R.string.mSure), v -> {
                        startAppDetailSetting(this, MANAGER_CONTACT);
                        alertDialog.dismiss();
                    }).show();
        } else {
            // Fallback for types that have no text of their own, including phoneState and
            // recordAudio.
            alertDialog.setMsg("是否前往权限管理界面获取相关权限")
                    .setPositiveButton(getString(R.string.mSure), v -> {
                        // Phone state and audio have their own request codes; other unknown types
                        // reuse MANAGER_CONTACT, so on return they are checked as the contacts group.
                        startAppDetailSetting(this, permissions == phoneState ? MANAGER_PHONE_STATE
                                : permissions == recordAudio ? MANAGER_RECORD_AUDIO : MANAGER_CONTACT);
                        alertDialog.dismiss();
                    }).show();
        }
    }

    /**
     * 从系统设置页面返回后检测授权结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only codes from startAppDetailSetting or the location settings prompt are handled here;
        // any other result is left to super.
        if (requestCode == MANAGER_CONTACT)
            detection(contact, contacts);
        else if (requestCode == MANAGER_CAMERA)
            detection(camera, cameras);
        else if (requestCode == MANAGER_EXTERNAL)
            detection(external, externals);
        else if (requestCode == MANAGER_LOCATION)
            detection(location, locations);
        else if (requestCode == MANAGER_PHONE_STATE)
            detection(phoneState, phoneStates);
        else if (requestCode == MANAGER_RECORD_AUDIO)
            detection(recordAudio, recordAudios);
        else if (requestCode == MANAGER_LOCATION_SERVICE) {
            // Either GPS or any location provider being on counts as success, and it is reported
            // under location.
            if (LocationUtils.isGpsEnabled(this) || LocationUtils.isLocationEnabled(this)) {
                ToastUtils.show(getContext(), R.string.Grant_success);
                authorizationSuccess(location);
            } else {
                ToastUtils.show(getContext(), R.string.Grant_failed);
                authorizationFailure(location);
            }
        }
    }

    private void detection(int permissionType, String... permission) {
        // Any name in the group that is still denied fails the whole group. The dialog is closed
        // only on success.
        List<String> permissions = getDeniedPermissions(permission);
        if (permissions != null && permissions.size() > 0) {
            ToastUtils.show(getContext(), R.string.Grant_failed);
            authorizationFailure(permissionType);
        } else {
            if (null != this.alertDialog)
                this.alertDialog.dismiss();
            ToastUtils.show(getContext(), R.string.Grant_success);
            authorizationSuccess(permissionType);
        }
    }

    /**
     * 授权失败
     */
    protected void authorizationFailure(int permissionType) {

    }

    /**
     * 前往系统设置页面
     */
    public void startAppDetailSetting(Activity act, int requestCode) {
        Intent localIntent = new Intent();
        localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package URI with this app's name opens its own details page. The result returns to
        // act's onActivityResult with requestCode.
        localIntent.setData(Uri.fromParts("package", act.getPackageName(), null));
        act.startActivityForResult(localIntent, requestCode);
    }

    /**
     * 授权成功
     */
    protected void authorizationSuccess(int permissionType) {
    }

    /**
     * 返回被拒绝的权限
     */
    public List<String> getDeniedPermissions(String... permission) {
        List<String> permissions = new ArrayList<>();
        // Each name is checked against the current grant state, and the list keeps the input
        // order.
        for (String per : permission)
            if (ContextCompat.checkSelfPermission(this, per) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(per);
            }
        // Returns null for empty or fully granted input; callers test for null before reading
        // size.
        return permissions.isEmpty() ? null : permissions;
    }


}
