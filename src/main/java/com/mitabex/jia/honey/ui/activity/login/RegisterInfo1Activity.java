/*
 * Collects personal details for a new account and submits them together with the phone, password
 * and code stored earlier in Const.registerInfo. The avatar passes through several steps:
 * permission checks in startPhoto, the picker result, cropping, upload, then an image check, and
 * only an image whose check returns state 1 is kept in selectHeadPath. Address and birthday come
 * from a picker activity and a time picker and are kept in view tags; each input change calls
 * checkFull, which enables the submit button once all five fields are present. Submitting copies
 * everything into Const.registerInfo and calls register, whose success sets Const.isRegisterUser
 * and opens the main screen.
 */
package com.mitabex.jia.honey.ui.activity.login;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.app.Const;
import com.mitabex.jia.honey.base.activity.ToolbarBaseActivity;
import com.mitabex.jia.honey.commot.bean.LoginBean;
import com.mitabex.jia.honey.commot.help.MatisseHelp;
import com.mitabex.jia.honey.commot.help.PickerHelp;
import com.mitabex.jia.honey.commot.utils.FileUtils;
import com.mitabex.jia.honey.commot.utils.ToastUtils;
import com.mitabex.jia.honey.commot.utils.UIUtil;
import com.mitabex.jia.honey.commot.utils.conversion.StringUtils;
import com.mitabex.jia.honey.commot.utils.glide.GlideUtil;
import com.mitabex.jia.honey.databinding.ActivityRegisterInfo1Binding;
import com.mitabex.jia.honey.model.LoginModel;
import com.mitabex.jia.honey.model.SysModel;
import com.mitabex.jia.honey.model.callback.login.RegisterCallBack;
import com.mitabex.jia.honey.model.callback.sys.CheckImgCallBack;
import com.mitabex.jia.honey.model.callback.sys.UploadFileCallBack;
import com.mitabex.jia.honey.model.impl.LoginModelImpl;
import com.mitabex.jia.honey.model.impl.SysModelImpl;
import com.mitabex.jia.honey.ui.activity.SelectAddressActivity;
import com.mitabex.jia.honey.ui.adapter.OnTextWatcherAdapter;
import com.mitabex.jia.honey.ui.dialog.Alert2Dialog;
import com.mitabex.jia.honey.ui.dialog.HeadSelectDialog;
import com.mitabex.jia.honey.ui.listener.OnClickListenerEx;
import com.mitabex.jia.honey.widget.pickerview.view.TimePickerView;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 注册界面 - 填写个人信息
 */
public class RegisterInfo1Activity extends ToolbarBaseActivity<ActivityRegisterInfo1Binding> implements UploadFileCallBack, CheckImgCallBack, RegisterCallBack {

    private SysModel sysModel;
    private LoginModel loginModel;

    private TimePickerView pvBirthday;
    private HeadSelectDialog headSelectDialog;

    /**
     * Local path of the cropped image; it is deleted after upload success, after upload failure
     * and in destroy.
     */
    private String cropPath;
    /**
     * Set only in onCheckImg for state 1; checkFull requires it, so the button stays disabled
     * until an avatar passes the check.
     */
    private String selectHeadPath;// 审核通过的头像地址
    /**
     * Filled from the address picker result, each defaulting to -1 when its extra is missing, and
     * copied into Const.registerInfo on submit.
     */
    private int countryId, provinceId, cityId;

    @Override
    protected ActivityRegisterInfo1Binding setContentLayout() {
        return ActivityRegisterInfo1Binding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        setBaseTitle("");

        headSelectDialog = new HeadSelectDialog(getContext());

        sysModel = new SysModelImpl();
        loginModel = new LoginModelImpl();
    }

    @Override
    protected void obtainData() {
        // Without Const.registerInfo the submit button does nothing, so the login mode screen is
        // opened instead; this activity is not finished here.
        if (Const.registerInfo == null) {
            startActivity(LoginModeActivity.class);
        }
    }

    @Override
    protected void initEvent() {
        headSelectDialog.setOnHeadSelectListener(new HeadSelectDialog.OnHeadSelectListener() {
            @Override
            public void onTakingPictures() {
            }

            @Override
            public void onPhotoAlbum() {
                startPhoto();
            }
        });
        viewBinding.head.setOnClickListener(v -> headSelectDialog.show());

        viewBinding.name.addTextChangedListener(new OnTextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int count) {
                checkFull();
            }
        });
        viewBinding.boy.setOnClickListener(v -> {
            // The two sex buttons exclude each other through their selected state, which submit
            // and checkFull read; the head dialog is told the choice as well.
            headSelectDialog.setBoy(true);
            viewBinding.boy.setSelected(true);
            viewBinding.girl.setSelected(false);
            checkFull();
        });
        viewBinding.girl.setOnClickListener(v -> {
            headSelectDialog.setBoy(false);
            viewBinding.boy.setSelected(false);
            viewBinding.girl.setSelected(true);
            checkFull();
        });

        viewBinding.address.setOnClickListener(new OnClickListenerEx() {
            @Override
            public void onOverClick(View v) {
                Intent intent = new Intent(getContext(), SelectAddressActivity.class);
                // Passes the current id tag set in onActivityResult to the picker and waits for
                // request code 0x01.
                intent.putExtra("selectAddressId", StringUtils.getViewTag(viewBinding.address));
                startActivityForResult(intent, 0x01);
            }
        });

        viewBinding.btn.setOnClickListener(new OnClickListenerEx() {
            @Override
            public void onOverClick(View v) {
                // When the earlier screen's data is missing, a tap does nothing.
                if (Const.registerInfo != null) {
                    Const.registerInfo.headUrl = selectHeadPath;
                    Const.registerInfo.name = StringUtils.getTextStringTrim(viewBinding.name);
                    // Sex is 0 when boy is selected and 1 otherwise; checkFull has already ensured
                    // one of the two is selected.
                    Const.registerInfo.sex = (viewBinding.boy.isSelected() ? 0 : 1);
                    Const.registerInfo.birthday = StringUtils.getViewTag(viewBinding.birthday);

                    Const.registerInfo.countryId = countryId;
                    Const.registerInfo.provinceId = provinceId;
                    Const.registerInfo.cityId = cityId;

                    // Progress stays up until registerSuc or registerFail.
                    JSONObject user = Const.registerInfo.getUser();
                    JSONObject userPrivate = Const.registerInfo.getUserPrivate();
                    RegisterInfo1Activity.this.showProgress("", false, false);
                    loginModel.register(user, userPrivate, RegisterInfo1Activity.this);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only the first picked Uri is used; the path returned by startUCrop goes into
            // cropPath, which the 6551 branch uploads, and an empty path starts no upload.
            if (requestCode == 6553) {
                // 选图完成，进入裁剪
                cropPath = MatisseHelp.startUCrop(this, true, Matisse.obtainResult(data).get(0));
            } else if (requestCode == 6551) {
                // 裁剪完成，上传头像
                if (!TextUtils.isEmpty(cropPath)) {
                    showProgress("", false, false);
                    sysModel.uploadFile(cropPath, 0, RegisterInfo1Activity.this);
                }
            } else if (requestCode == 0x01) {
                if (data != null) {
                    countryId = data.getIntExtra("countriesId", -1);
                    provinceId = data.getIntExtra("provinceId", -1);
                    cityId = data.getIntExtra("cityId", -1);

                    // Ids are joined with spaces, e.g. country 1, province 2 and city 3 become "1
                    // 2 3"; checkFull tests this tag and the picker receives it next time.
                    String id = countryId + " " + provinceId + " " + cityId;
                    viewBinding.address.setTag(id);
                    viewBinding.address.setText(data.getStringExtra("selectAddress"));

                    checkFull();
                }
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            // A crop error is shown by toast only for the 6551 request and only when UCrop
            // supplies an error.
            if (requestCode == 6551) {
                final Throwable error = UCrop.getError(data);
                if (error != null) ToastUtils.show(error.getMessage());
            }
        }
    }

    @Override
    public void destroy() {
        // Removes the temporary crop file in case the activity ends before an upload result
        // deletes it.
        FileUtils.deleteFile(cropPath);
    }

    @Override
    protected void authorizationSuccess(int code) {
        // camera and external match the permission requests made in startPhoto; each grant re-runs the
        // checks for the next permission.
        if (code == camera || code == external) {
            startPhoto();
        }
    }

    public void startPhoto() {
        // Camera permissions are handled first, then storage; the picker opens once neither list
        // has denied entries.
        java.util.List<String> permission = getDeniedPermissions(cameras);
        if (permission != null) requestPermissions(camera, cameras);
        else {
            permission = getDeniedPermissions(externals);
            if (permission != null) requestPermissions(external, externals);
            else MatisseHelp.openJPGorPNG(RegisterInfo1Activity.this, 1);
        }
    }

    /**
     * The picker is created once and reused; its callback writes the formatted date into both text
     * and tag, and checkFull reads the tag.
     */
    public void showBirthday(View view) {
        if (pvBirthday == null) {
            pvBirthday = PickerHelp.showBirthday(getContext(), "选择生日", (date, v) -> {
                String txt = new SimpleDateFormat(getString(R.string.yyyyMMdd), Locale.getDefault()).format(date);
                viewBinding.birthday.setText(txt);
                viewBinding.birthday.setTag(txt);
                checkFull();
            });
        }
        pvBirthday.show(view);
    }

    private void checkFull() {
        // Requires an approved avatar URL, a non-empty trimmed name, one selected sex, a birthday
        // tag and an address tag; any one missing keeps the button disabled.
        boolean isFull = !TextUtils.isEmpty(selectHeadPath) && !TextUtils.isEmpty(StringUtils.getTextStringTrim(viewBinding.name)) && (viewBinding.boy.isSelected() || viewBinding.girl.isSelected()) && !TextUtils.isEmpty(StringUtils.getViewTag(viewBinding.birthday)) && !TextUtils.isEmpty(StringUtils.getViewTag(viewBinding.address));
        viewBinding.btn.setEnabled(isFull);
    }

    @Override
    public void onUploadLocalSuc(String sourceUrl, int branchId) {
        // The local crop file is not needed once uploaded; progress stays shown until onCheckImg.
        FileUtils.deleteFile(cropPath);
        sysModel.checkImg(sourceUrl, this);
    }

    @Override
    public void onUploadLocalFail(int progress) {
        FileUtils.deleteFile(cropPath);
        dismissProgress();
    }

    @Override
    public void onUploading(double desVolume) {
    }

    @Override
    public void onCheckImg(String sourceUrl, int state) {
        dismissProgress();
        // State 1 accepts the image, shows it as a circle and lets checkFull re-evaluate; state -1
        // offers a re-upload through the head dialog; any other state only dismisses progress,
        // leaving an earlier approved avatar in place.
        if (state == 1) {
            selectHeadPath = sourceUrl;
            viewBinding.head.setPadding(0, 0, 0, 0);
            viewBinding.iv.setVisibility(View.GONE);
            GlideUtil.loadCircle(getContext(), selectHeadPath, UIUtil.dip2px(113), viewBinding.head);

            checkFull();
        } else if (state == -1) {
            new Alert2Dialog(getContext())
                    .setTitle("抱歉您的照片不是真人或者质量不高未能通过审核，请重新上传")
                    .setNegativeButton(getString(R.string.mCancel), getResources().getColor(R.color.color_txt_title), null)
                    .setPositiveButton("重新上传", getResources().getColor(R.color.color_txt_warning), v -> headSelectDialog.show())
                    .show();
        }
    }

    @Override
    public void registerSuc(LoginBean bean) {
        // Marks the session as a newly registered user before opening the main screen.
        Const.isRegisterUser = true;
        dismissProgress();
        LoginModeActivity.startMain(getContext());
    }

    @Override
    public void registerFail() {
        dismissProgress();
    }

    @Override
    protected void dealBaseHandlerMsg(Message msg) {
    }
}
