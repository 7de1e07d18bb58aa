/*
 * Extends the Rong IM chat screen. It swaps in its own message adapter, routes the photo and
 * camera buttons through a runtime-permission flow, tags outgoing text with an extra JSON field,
 * and records the targets of sent messages with SealManager. The permission flow works as follows.
 * startPhoto checks camera permissions, then storage permissions, and hands any denied set to
 * requestPermissions. requestPermissions asks through RxPermissions and folds the answers into one
 * state. On completion the flow either resumes startPhoto through authorizationSuccess, or on a
 * permanent denial shows a dialog that opens the app settings. The return from settings arrives in
 * onActivityResult under a MANAGER_* code, and detection re-checks the permissions there.
 * isCamera, imageUri and alertDialog carry state between these steps.
 */
package com.mitabex.jia.honey.ui.fragment.chat;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.app.Const;
import com.mitabex.jia.honey.commot.developers.rong.SealManager;
import com.mitabex.jia.honey.commot.dp.RongUserSp;
import com.mitabex.jia.honey.commot.help.MatisseHelp;
import com.mitabex.jia.honey.commot.help.PowerHelp;
import com.mitabex.jia.honey.commot.utils.ProcessingImageUtils;
import com.mitabex.jia.honey.commot.utils.ToastUtils;
import com.mitabex.jia.honey.model.UserModel;
import com.mitabex.jia.honey.model.impl.UserModelImpl;
import com.mitabex.jia.honey.ui.activity.chat.PictureSelectorActivityEx;
import com.mitabex.jia.honey.ui.adapter.MessageListAdapterEx;
import com.mitabex.jia.honey.ui.dialog.AlertDialog;
import com.mitabex.jia.honey.ui.listener.OnClickListenerEx;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.rong.common.RLog;
import io.rong.imkit.InputBar;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.mention.RongMentionManager;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public class ConversationFragmentEx extends ConversationFragment {

    /**
     * Starts empty and is filled from the conversation URI in initFragment; the send path and the
     * account button both read it.
     */
    private String mTargetId = "";

    private AlertDialog alertDialog;
    private Conversation.ConversationType mConversationType;

    @Override
    public String getTargetId() {
        return mTargetId;
    }

    private RongExtension rongExtension;
    private ListView listView;
    private AppCompatImageView lookAccount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views below are looked up inside the layout the superclass inflates. The message
        // ListView is found in two steps: first the rc_layout_msg_list container, then rc_list
        // inside it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        lookAccount = (AppCompatImageView) findViewById(view, R.id.lookAccount);
        rongExtension = view.findViewById(R.id.rc_extension);
        rongExtension.setInputBarStyle(InputBar.Style.STYLE_CONTAINER_EXTENSION);
        listView = (ListView) findViewById(findViewById(view, R.id.rc_layout_msg_list), R.id.rc_list);
        // These listeners replace the kit's handling of the photo and camera toggles, so both go
        // through startPhoto and its permission checks.
        rongExtension.findViewById(R.id.rc_photo_toggle).setOnClickListener((View v) -> startPhoto(false));
        rongExtension.findViewById(R.id.rc_camera_toggle).setOnClickListener((View v) -> startPhoto(true));
        lookAccount.setOnClickListener(new OnClickListenerEx() {
            @Override
            public void onOverClick(View v) {
                PowerHelp.getPowerManager().lookAccount(mTargetId, null);
            }
        });
        return view;
    }

    @Override
    protected void initFragment(Uri uri) {
        // Relies on lookAccount, which onCreateView assigns.
        super.initFragment(uri);
        if (uri != null) {
            mTargetId = uri.getQueryParameter("targetId");
            // The last path segment is upper-cased with Locale.US, so valueOf matches the enum
            // name under any default locale; for example "private" becomes PRIVATE.
            mConversationType = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
            // For this one fixed target id the account button is hidden; for any other target it
            // is shown.
            if ("honey61d5d2446829e77d44c317f3311".equals(mTargetId)) {
                lookAccount.setVisibility(View.GONE);
            } else {
                lookAccount.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onEventMainThread(final io.rong.imlib.model.Message message) {
        super.onEventMainThread(message);
        boolean isSend = (message.getMessageDirection() == io.rong.imlib.model.Message.MessageDirection.SEND);
        // After the superclass handles the event, only outgoing messages register their target id
        // with SealManager.
        if (isSend) {
            SealManager.getInstance().addBusyMessage(message.getTargetId());
        }
    }

    @Override
    public void onWarningDialog(String msg) {
        // Compares the raw, lower-case path segment, so warnings are suppressed only for chat-room
        // conversations.
        if (!"chatroom".equals(getUri().getLastPathSegment())) {
            super.onWarningDialog(msg);
        }
    }

    @Override
    public boolean showMoreClickItem() {
        return false;
    }

    @Override
    public void onShowAnnounceView(String announceContent, String url) {
        // With no listener registered, the announcement is dropped.
        if (onShowAnnounceListener != null)
            onShowAnnounceListener.onShowAnnounceView(announceContent, url);
    }

    private OnShowAnnounceListener onShowAnnounceListener;

    public void setOnShowAnnounceBarListener(OnShowAnnounceListener listener) {
        this.onShowAnnounceListener = listener;
    }

    @Override
    public void onShowStarAndTabletDialog(String crmInviteContent) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // The service evaluation listener is cleared only when the activity is finishing, not when
        // it is merely paused.
        if (getActivity() != null && getActivity().isFinishing()) {
            RongIMClient.getInstance().setCustomServiceHumanEvaluateListener(null);
        }
    }

    @Override
    public void onPluginToggleClick(View v, ViewGroup pluginBoard) {
        // Runs only while the extension board is still closed. After 100 ms, outside this click
        // callback, the list jumps to count minus footers minus headers; for example, 23 rows with
        // 1 header and 2 footers gives position 20.
        if (!rongExtension.isExtensionExpanded()) {
            listView.postDelayed(() -> {
                listView.requestFocusFromTouch();
                listView.setSelection(listView.getCount() - listView.getFooterViewsCount() - listView.getHeaderViewsCount());
            }, 100);
        }
    }

    @Override
    public void onEmoticonToggleClick(View v, ViewGroup extensionBoard) {
        // Same delayed jump to the end of the list as onPluginToggleClick, for the emoticon board.
        if (!rongExtension.isExtensionExpanded()) {
            listView.postDelayed(() -> {
                listView.requestFocusFromTouch();
                listView.setSelection(listView.getCount() - listView.getFooterViewsCount() - listView.getHeaderViewsCount());
            }, 100);
        }

    }

    @Override
    public void onResendItemClick(io.rong.imlib.model.Message message) {
        super.onResendItemClick(message);
    }

    @Override
    public MessageListAdapter onResolveAdapter(Context context) {
        return new MessageListAdapterEx(context);
    }

    @Override
    public void onSendToggleClick(View v, final String text) {
        // Text that is empty or only whitespace is logged and not sent; "  " trims to "" and
        // returns here.
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(text.trim())) {
            RLog.e("ConversationFragment", "text content must not be null");
            return;
        }
        TextMessage textMessage = TextMessage.obtain(text);
        JSONObject jsonObject = new JSONObject();
        // The extra holds a JSON object whose "isMySelfSend" key carries Const.USER_USERID.
        jsonObject.put("isMySelfSend", Const.USER_USERID);
        textMessage.setExtra(jsonObject.toJSONString());
        io.rong.imlib.model.MentionedInfo mentionedInfo = RongMentionManager.getInstance().onSendButtonClick();
        if (mentionedInfo != null) {
            textMessage.setMentionedInfo(mentionedInfo);
        }
        // Attaches the user info stored for the sender's own id.
        textMessage.setUserInfo(RongUserSp.getSingleton().getUserInfo(RongIMClient.getInstance().getCurrentUserId()));
        final io.rong.imlib.model.Message message = io.rong.imlib.model.Message.obtain(mTargetId, mConversationType, textMessage);
        // The text is passed as both the push content and the push data; all three send callbacks
        // are empty.
        RongIM.getInstance().sendMessage(message, text, text, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(io.rong.imlib.model.Message attachedMessage) {
            }

            @Override
            public void onSuccess(io.rong.imlib.model.Message sentMessage) {
            }

            @Override
            public void onError(io.rong.imlib.model.Message failedMessage, RongIMClient.ErrorCode errorCode) {

            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Request ids with their permission lists. The same id is passed through requestPermissions,
     * authorizationSuccess and permissionManager to decide what to resume or which dialog text to
     * show.
     */
    public final int camera = 2;
    public final String[] cameras = new String[]{Manifest.permission.CAMERA};
    public final int external = 3;
    public final String[] externals = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public final int location = 4;
    public final String[] locations = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Set by startPhoto when it takes a picture, and read back when request code 6552 returns.
     */
    private Uri imageUri;
    /**
     * Remembers which source startPhoto was asked for, so authorizationSuccess can resume the same
     * one after a grant.
     */
    private boolean isCamera = false;
    private UserModel userModel = new UserModelImpl();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Builds a one-entry map from the file path behind imageUri, with value 1, and sends
            // it as original.
            if (requestCode == 6552) {
                LinkedHashMap<String, Integer> mediaList = new LinkedHashMap<>();
                mediaList.put("file://" + ProcessingImageUtils.getRealFilePath(imageUri), 1);
                onImageResult(mediaList, true);
            } else if (requestCode == 35) {
                if (null != data) {
                    boolean mIsSelectOriginal = data.getBooleanExtra("sendOrigin", false);
                    String jsonMediaList = data.getStringExtra("android.intent.extra.RETURN_RESULT");
                    Logger.e("mediaList: " + jsonMediaList);
                    JSONObject jsonObject = JSON.parseObject(jsonMediaList);
                    LinkedHashMap<String, Integer> mediaList = new LinkedHashMap<>();
                    for (String key : jsonObject.keySet()) {
                        Integer i = jsonObject.getInteger(key);
                        Logger.e("key: " + key + "  value: " + i + "   " + new File(key).exists());
                        mediaList.put(key, i);
                    }
                    onImageResult(mediaList, mIsSelectOriginal);
                }
            }
        }
        // These checks run whatever the result code is, because detection re-reads the permission
        // state instead of trusting the settings screen's result.
        if (requestCode == MANAGER_CAMERA) {
            detection(camera, cameras);
        } else if (requestCode == MANAGER_EXTERNAL) {
            detection(external, externals);
        } else if (requestCode == MANAGER_LOCATION) {
            detection(location, locations);
        }
    }

    protected void authorizationFailure(int request) {

    }

    protected void authorizationSuccess(int request) {
        // Only camera and storage grants resume startPhoto; a location grant does nothing here.
        if (request==camera||request==external){
            startPhoto(isCamera);
        }
    }

    /**
     * The camera permission is required even for the gallery path. Each step that returns early is
     * resumed by authorizationSuccess calling startPhoto again: with both sets missing, the camera
     * set is granted first, then the storage set, and only the third call launches the camera or
     * the selector.
     */
    public void startPhoto(boolean isCamera) {
        this.isCamera = isCamera;
        List<String> deniedPermissions = getDeniedPermissions(cameras);
        if (deniedPermissions != null) {
            requestPermissions(camera, cameras);
            return;
        }
        deniedPermissions = getDeniedPermissions(externals);
        if (deniedPermissions != null) {
            requestPermissions(external, externals);
            return;
        }
        if (isCamera) {
            imageUri = MatisseHelp.startTakePicture(this, true);
        } else {
            startActivityForResult(new Intent(getContext(), PictureSelectorActivityEx.class), 35);
        }
    }

    public void requestPermissions(int request, String... permissions) {
        List<String> deniedPermissions = getDeniedPermissions(permissions);
        if (deniedPermissions == null || deniedPermissions.size() <= 0) {//已经授权了
            authorizationSuccess(request);
        } else {
            // The state lives in a one-element array so the anonymous observer can change it. 0
            // means no answer, 1 granted, -1 denied with rationale, -2 permanently denied, 400
            // error.
            String[] temp = deniedPermissions.toArray(new String[deniedPermissions.size()]);
            final int[] isRequestSuccess = {0};
            new RxPermissions(getActivity()).requestEach(temp).subscribe(new Observer<Permission>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(Permission permission) {
                    // With several permissions a denial outranks a grant and a permanent denial
                    // outranks both, so a later grant keeps an earlier denial.
                    if (permission.granted) {
                        // Example with storage: READ granted moves the state from 0 to 1, then
                        // WRITE denied with rationale moves it to -1. If READ is instead
                        // permanently denied (-2), a later WRITE grant leaves it at -2.
                        if (isRequestSuccess[0] == 0) {
                            isRequestSuccess[0] = 1;
                        }
                        //授权成功
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        //授权放弃
                        if (isRequestSuccess[0] != -2) {
                            isRequestSuccess[0] = -1;
                        }
                    } else {
                        //授权请求拒绝
                        isRequestSuccess[0] = -2;
                    }
                }

                @Override
                public void onError(Throwable e) {
                    isRequestSuccess[0] = 400;
                    ToastUtils.show(getContext(), R.string.Grant_error);
                }

                @Override
                public void onComplete() {
                    // Runs the outcome 100 ms later: 1 grants, -2 opens the settings dialog, -1
                    // reports failure. Any other value, such as 0, takes no action.
                    new Handler().postDelayed(() -> {
                        if (isRequestSuccess[0] == 1) {
                            authorizationSuccess(request);
                        } else {
                            if (isRequestSuccess[0] == -2) {
                                permissionManager(request);
                            } else if (isRequestSuccess[0] == -1) {
                                authorizationFailure(request);
                            }
                        }
                    }, 100);
                }
            });
        }
    }

    protected void permissionManager(int request) {
        // The dialog cannot be dismissed by back or outside taps, so the user must pick Cancel,
        // which reports failure, or confirm. An unknown request value builds a dialog that is
        // never shown.
        alertDialog = new AlertDialog(getContext());
        alertDialog.setCancelable(false);
        alertDialog.setTitle(getString(R.string.Access_Request))
                .setNegativeButton(getString(R.string.mCancel), v -> authorizationFailure(request));
        if (request == camera) {//请求相机权限
            alertDialog.setMsg(getString(R.string.Camera_permissions))
                    .setPositiveButton(getString(R.string.mSure), v -> {
                        // The settings screen is started with the MANAGER_* code that matches this
                        // request, so onActivityResult can re-check the same permission set.
                        startAppDetailSetting(MANAGER_CAMERA);
                        alertDialog.dismiss();
                    }).show();
        } else if (request == external) {
            alertDialog.setMsg(getString(R.string.Storage_permission))
                    .setPositiveButton(getString(R.string.mSure), v -> {
                        startAppDetailSetting(MANAGER_EXTERNAL);
                        alertDialog.dismiss();
                    }).show();
        } else if (request == location) {
            alertDialog.setMsg(getString(R.string.Targeting_permissions))
                    .setPositiveButton(getString(R.string.mSure), v -> {
                        startAppDetailSetting(MANAGER_LOCATION);
                        alertDialog.dismiss();
                    }).show();
        }
    }

    private void detection(int request, String... permissions) {
        // Called after returning from settings. Any permission still denied reports failure.
        // Otherwise the dialog is closed if present and the success path resumes the pending
        // action.
        List<String> deniedPermissions = getDeniedPermissions(permissions);
        if (deniedPermissions != null && deniedPermissions.size() > 0) {
            ToastUtils.show(getContext(), R.string.Grant_failed);
            authorizationFailure(request);
        } else {
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
            ToastUtils.show(getContext(), R.string.Grant_success);
            authorizationSuccess(request);
        }
    }

    /**
     * Request codes for the app settings screen, one per permission group, routed back in
     * onActivityResult.
     */
    private final int MANAGER_CAMERA = 0xff1;
    private final int MANAGER_EXTERNAL = 0xff3;
    private final int MANAGER_LOCATION = 0xff4;

    public void startAppDetailSetting(int request) {
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI points the settings screen at this app's own details page.
        intent.setData(Uri.fromParts("package", getContext().getPackageName(), null));
        startActivityForResult(intent, request);
    }

    /**
     * Returns null instead of an empty list when nothing is denied, which is what the callers test
     * for. With no attached activity no permission is checked, so the result is null as well.
     */
    public List<String> getDeniedPermissions(String... permissions) {
        List<String> deniedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (getActivity() != null && ContextCompat.checkSelfPermission(getActivity(), permission) !=
                    PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission);
            }
        }
        return deniedPermissions.isEmpty() ? null : deniedPermissions;
    }

    /**
     * Receives the announcement content and URL forwarded by onShowAnnounceView once set through
     * setOnShowAnnounceBarListener.
     */
    public interface OnShowAnnounceListener {
        void onShowAnnounceView(String content, String url);
    }
}
