/*
 * Lets the signed-in user edit their profile: avatar, public and private photo grids, an optional
 * private video, basic facts and extended facts. The getEditUserInfo callback fills every section.
 * Each row view keeps its machine value in its tag and shows a formatted label as text, so
 * completeness checks and saving read tags, not text. Saving runs as a chain: an optional avatar
 * upload and image check, then uploads of new photos and the video, each setting a completion
 * flag. Every upload callback calls save, which builds two JSON parameter objects and submits them
 * only once all four flags are set.
 */
package com.mitabex.jia.honey.ui.activity.mine;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.app.Const;
import com.mitabex.jia.honey.base.activity.ToolbarBaseActivity;
import com.mitabex.jia.honey.commot.bean.EditUserInfoBean;
import com.mitabex.jia.honey.commot.bean.LabelBean;
import com.mitabex.jia.honey.commot.dp.UserSp;
import com.mitabex.jia.honey.commot.help.AlertHelp;
import com.mitabex.jia.honey.commot.help.LuBanHelp;
import com.mitabex.jia.honey.commot.help.MatisseHelp;
import com.mitabex.jia.honey.commot.utils.AndroidBug5497Workaround;
import com.mitabex.jia.honey.commot.utils.CollectionUtils;
import com.mitabex.jia.honey.commot.utils.FileUtils;
import com.mitabex.jia.honey.commot.utils.StatusBarUtils;
import com.mitabex.jia.honey.commot.utils.ToastUtils;
import com.mitabex.jia.honey.commot.utils.conversion.NumberUtils;
import com.mitabex.jia.honey.commot.utils.conversion.StringUtils;
import com.mitabex.jia.honey.commot.utils.glide.GlideUtil;
import com.mitabex.jia.honey.databinding.ActivityEditDataBasisBinding;
import com.mitabex.jia.honey.databinding.ActivityEditDataBinding;
import com.mitabex.jia.honey.databinding.ActivityEditDataPhotoBinding;
import com.mitabex.jia.honey.databinding.ActivityEditDataSeniorBinding;
import com.mitabex.jia.honey.model.SysModel;
import com.mitabex.jia.honey.model.UserModel;
import com.mitabex.jia.honey.model.callback.sys.CheckImgCallBack;
import com.mitabex.jia.honey.model.callback.sys.UploadFileCallBack;
import com.mitabex.jia.honey.model.callback.sys.UploadFilesCallBack;
import com.mitabex.jia.honey.model.callback.user.EditUserInfoCallBack;
import com.mitabex.jia.honey.model.callback.user.FastSaveUserInfoCallBack;
import com.mitabex.jia.honey.model.impl.SysModelImpl;
import com.mitabex.jia.honey.model.impl.UserModelImpl;
import com.mitabex.jia.honey.ui.activity.SelectAddressActivity;
import com.mitabex.jia.honey.ui.activity.VideoPlayActivity;
import com.mitabex.jia.honey.ui.adapter.mine.PhotosEditAdapter;
import com.mitabex.jia.honey.ui.dialog.Alert2Dialog;
import com.mitabex.jia.honey.ui.dialog.EditAccountDialog;
import com.mitabex.jia.honey.ui.dialog.EditDialog;
import com.mitabex.jia.honey.ui.listener.OnClickListenerEx;
import com.mitabex.jia.honey.widget.flowlayout.FlowLayout;
import com.mitabex.jia.honey.widget.flowlayout.TagAdapter;
import com.mitabex.jia.honey.widget.pickerview.builder.OptionsPickerBuilder;
import com.mitabex.jia.honey.widget.pickerview.builder.TimePickerBuilder;
import com.mitabex.jia.honey.widget.pickerview.view.OptionsPickerView;
import com.mitabex.jia.honey.widget.pickerview.view.TimePickerView;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Set;

/**
 * 编辑资料
 */
public class EditDataActivity extends ToolbarBaseActivity<ActivityEditDataBinding> implements EditUserInfoCallBack,
        UploadFileCallBack, UploadFilesCallBack, FastSaveUserInfoCallBack, CheckImgCallBack {

    /**
     * Both models are created in initView, which must run before obtainData uses userModel to load
     * the profile. userModel later also submits it. sysModel handles every upload and the avatar
     * image check.
     */
    private UserModel userModel;
    private SysModel sysModel;

    /**
     * Profile loaded from the server, null until getEditUserInfo runs. While it is null, every
     * set*Data method, save and the save button do nothing. It also supplies the full aim and
     * wanted label lists that the selected flow positions index into.
     */
    private EditUserInfoBean editUserInfo;

    //编辑字段的dialog
    private EditDialog editNikeName;
    /**
     * Each edit dialog is created lazily on the first click of its row and then reused. Its text
     * callback keeps the binding captured when it was created, and the current tag prefills it on
     * every open.
     */
    private EditDialog editSelfIntroduction;
    private EditDialog editJob;

    /**
     * Built in setSeniorData once the profile arrives; until then a click on the social account
     * row does nothing. Its dismiss listener refreshes the icons and the required-field tag, and
     * save reads the three accounts straight from it.
     */
    private EditAccountDialog editAccountDialog;

    //基本资料的选择器
    private OptionsPickerView<String> pvHeight;
    /**
     * Pickers are built on first use and cached. The option list and the initial selection are set
     * only once, and later opens keep whatever the user last picked.
     */
    private OptionsPickerView<String> pvWeight;
    private OptionsPickerView<String> pvAnnualIncome;
    private OptionsPickerView<String> pvEducation;
    //高级资料的选择器
    private OptionsPickerView<String> pvMarriage;
    private OptionsPickerView<String> pvDrink;
    private OptionsPickerView<String> pvSmoking;
    //其他
    private TimePickerView pvBirthday;

    //图片适配器
    private PhotosEditAdapter publicPhotoAdapter;
    private PhotosEditAdapter privatePhotoAdapter;

    //当前选择的图片类型
    private int photoModel;
    //头像路径
    private String selectHeadPath;
    /**
     * Output path returned by MatisseHelp.startUCrop for the avatar. It becomes selectHeadPath
     * only when the crop result arrives, so selectHeadPath always names a cropped file this screen
     * created. That is why onActivityResult and destroy delete it.
     */
    private String cropPath;
    //私密视频路径
    private String priVideoPath;
    /**
     * Set only by a successful video upload (type 2). save sends it only when it starts with http
     * and ends with .mp4; otherwise it sends an empty privateVideo. priVideoPath above is the
     * local file picked this session, and the delete button clears it.
     */
    private String priVideoUrl;
    //用户是否已有私密视频
    private boolean isHavePriVideo;

    //头像、公共照片、私密照片的url
    private String headUrl;
    /**
     * Uploaded URL lists for the public and private grids, filled by onUploadLocalList. While a
     * list is still null or empty, save sends an empty string for that photo field.
     */
    private List<String> publicUrl;
    private List<String> privateUrl;

    //各自的上传标志
    private boolean uploadHeadEnd = false;
    /**
     * Completion flags for the four upload branches. checkPhoto and uploadPhoto set a flag false
     * when they start that upload, or true when there is nothing to upload. Each callback sets its
     * flag true, and save proceeds only when all four are true, so whichever branch finishes last
     * triggers the submit.
     */
    private boolean uploadPublicPhotoEnd = false;
    private boolean uploadPrivatePhotoEnd = false;
    private boolean uploadPrivateVideoEnd = false;

    //记录标签选中的数量
    private int tagTabCount;
    /**
     * Kept in step with the number of selected tags by setSeniorData and the flow select
     * listeners. The completeness check and save read the flow selections directly, not these
     * counts.
     */
    private int friendTabCount;

    /**
     * @param type 0.默认 1.打开后滚动到高级资料
     */
    public static void startThis(Context from, int type) {
        Intent mIntent = new Intent(from, EditDataActivity.class);
        mIntent.putExtra("type", type);
        from.startActivity(mIntent);
    }

    public static void startThis(Context from) {
        startThis(from, 0);
    }

    public static void startFromAccount(Context from) {
        startThis(from, 1);
    }

    @Override
    protected ActivityEditDataBinding setContentLayout() {
        return ActivityEditDataBinding.inflate(this.getLayoutInflater());
    }

    @Override
    protected void initView() {
        //解决布局问题
        AndroidBug5497Workaround.assistActivity(this);
        setBaseTitle("编辑资料");
        baseBinding.baseRightTv.setText("保存");
        baseBinding.baseRightTv.setTextColor(getResourceColor(R.color.color_txt_title));
        // The three init methods only wire listeners, adapters and visibility; the rows get their
        // values later, when getEditUserInfo arrives.
        userModel = new UserModelImpl();
        sysModel = new SysModelImpl();
        initPhotoLayout();
        initBasisLayout();
        initSeniorLayout();
    }

    @Override
    protected void obtainData() {
        //跳转到高级资料
        int intentType = getIntent().getIntExtra("type", 0);
        if (intentType == 1) {
            // The scroll is posted so it runs after layout. Before the first layout pass getTop
            // would still be 0 and the scroll would go nowhere.
            viewBinding.seniorLayout.getRoot().post(() -> {
                int top = viewBinding.seniorLayout.getRoot().getTop();
                viewBinding.scrollView.smoothScrollTo(0, top);
            });
        }
        // Asynchronous load; the result arrives in getEditUserInfo, which fills all three
        // sections.
        userModel.getEditUserInfo(this);
    }

    @Override
    protected void initEvent() {
        baseBinding.baseRightTv.setOnClickListener(new OnClickListenerEx() {
            @Override
            public void onOverClick(View v) {
                // The button does nothing until the profile has loaded.
                if (editUserInfo != null) {
                    ActivityEditDataPhotoBinding photoLayout = viewBinding.photoLayout;
                    ActivityEditDataBasisBinding basisLayout = viewBinding.basisLayout;
                    ActivityEditDataSeniorBinding seniorLayout = viewBinding.seniorLayout;
                    // True if any required item is missing. getItemCount() minus one is treated as
                    // the photo count, so a grid whose count is 1 or less counts as empty. The
                    // video counts only when video is enabled, and only through its delete
                    // button's visibility. Every other row is judged by its tag, not its text; for
                    // example, the empty social account tag that setAccount writes when all three
                    // accounts are blank makes this true.
                    boolean isEditNull = EditDataActivity.this.publicPhotoAdapter.getItemCount() - 1 <= 0
                            || EditDataActivity.this.privatePhotoAdapter.getItemCount() - 1 <= 0
                            || (Const.isCanVideo && photoLayout.delVideo.getVisibility() != View.VISIBLE)
                            || TextUtils.isEmpty(StringUtils.getViewTag(basisLayout.name))
                            || TextUtils.isEmpty(StringUtils.getViewTag(basisLayout.birthday))
                            || TextUtils.isEmpty(StringUtils.getViewTag(basisLayout.height))
                            || TextUtils.isEmpty(StringUtils.getViewTag(basisLayout.weight))
                            || TextUtils.isEmpty(StringUtils.getViewTag(basisLayout.income))
                            || TextUtils.isEmpty(StringUtils.getViewTag(basisLayout.schooling))
                            || TextUtils.isEmpty(StringUtils.getViewTag(basisLayout.address))
                            || TextUtils.isEmpty(StringUtils.getViewTag(seniorLayout.socialAccountTv))
                            || TextUtils.isEmpty(StringUtils.getViewTag(seniorLayout.smoke))
                            || TextUtils.isEmpty(StringUtils.getViewTag(seniorLayout.drink))
                            || TextUtils.isEmpty(StringUtils.getViewTag(seniorLayout.personalMarriage))
                            || CollectionUtils.isEmpty(seniorLayout.tagFlow.getSelectedList())
                            || CollectionUtils.isEmpty(seniorLayout.friendFlow.getSelectedList())
                            || TextUtils.isEmpty(StringUtils.getViewTag(seniorLayout.hobby))
                            || TextUtils.isEmpty(StringUtils.getViewTag(seniorLayout.job))
                            || TextUtils.isEmpty(StringUtils.getViewTag(seniorLayout.introduction));
                    // Both branches reach the same checkPhoto chain. In the incomplete case a
                    // confirmation dialog comes first, with checkPhoto wired as the listener
                    // passed to it.
                    if (isEditNull) {
                        //提示有未完善的资料
                        AlertHelp.showTitleDialogNeg("你有未完善的资料，是否狠心离开？", "暂时离开", "留下完善",
                                dialogView -> EditDataActivity.this.checkPhoto());
                    } else {
                        //保存
                        EditDataActivity.this.checkPhoto();
                    }
                }
            }
        });
        //选择头像
        viewBinding.head.setOnClickListener(view -> {
            // Mode 1 ends in the crop branch of onActivityResult rather than in a direct upload.
            startPhoto(1);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are acted on only with RESULT_OK, apart from the crop error below; a cancelled
        // picker or crop leaves the previous state untouched.
        if (resultCode == RESULT_OK) {
            // Picker result, read through Matisse. photoModel, saved in startPhoto, decides
            // whether the files are grid photos to compress, a video to preview, or an avatar to
            // crop.
            if (requestCode == 6553) {
                if (photoModel == 2 || photoModel == 3) {
                    //模型是公共照片或者私人照片的，对选取的图片进行压缩
                    LuBanHelp.start(getContext(), Matisse.obtainPathResult(data), new LuBanHelp.OnCompressListListener() {
                        @Override
                        public void onStart() {
                            showProgress("", false, false);
                        }

                        @Override
                        public void onSuccess(List<String> filesList) {
                            dismissProgress();
                            if (photoModel == 2) {
                                for (String file : filesList) {
                                    publicPhotoAdapter.insertItem(file);
                                }
                            } else if (photoModel == 3) {
                                for (String file : filesList) {
                                    privatePhotoAdapter.insertItem(file);
                                }
                            }
                        }
                    });
                } else if (photoModel == 4) {
                    ActivityEditDataPhotoBinding photoLayout = viewBinding.photoLayout;
                    List<String> filesList = Matisse.obtainPathResult(data);
                    // Only the first picked file is used as the video. The preview loads from that
                    // local path and the delete button becomes visible, which also satisfies the
                    // video part of the save completeness check.
                    priVideoPath = filesList.get(0);
                    GlideUtil.loadRound(getContext(), priVideoPath, (int) getDimension(R.dimen.dp100), photoLayout.video);
                    photoLayout.videoIv.setVisibility(View.VISIBLE);
                    photoLayout.delVideo.setVisibility(View.VISIBLE);
                } else {
                    // Avatar mode: the first picked image goes to the crop screen, and its output
                    // path is kept in cropPath until the crop result comes back.
                    List<Uri> filesList = Matisse.obtainResult(data);
                    cropPath = MatisseHelp.startUCrop(EditDataActivity.this, true, filesList.get(0));
                }
            } else if (requestCode == 6551) {
                //头像裁剪后的回调
                FileUtils.deleteFile(selectHeadPath);
                selectHeadPath = cropPath;
                viewBinding.head.setPadding(0, 0, 0, 0);
                GlideUtil.loadCircle(getContext(), selectHeadPath, viewBinding.head.getWidth(), viewBinding.head);
            } else if (requestCode == 1) {
                // Address result from SelectAddressActivity. A missing id defaults to -1, and the
                // tag keeps the ids as country, province and city separated by single spaces, the
                // form save splits. Example: ids 5, 12 and -1 give the tag "5 12 -1".
                if (data != null) {
                    int cId = data.getIntExtra("countriesId", -1);
                    int pId = data.getIntExtra("provinceId", -1);
                    int cityId = data.getIntExtra("cityId", -1);
                    ActivityEditDataBasisBinding basisLayout = viewBinding.basisLayout;
                    basisLayout.address.setTag(cId + " " + pId + " " + cityId);
                    basisLayout.address.setText(Html.fromHtml("工作所在地<br/><font color='#1a1a1a'>" + data.getStringExtra("selectAddress") + "</font>"));
                }
            } else if (requestCode == 228) {
                if (data != null) {
                    ActivityEditDataSeniorBinding seniorLayout = viewBinding.seniorLayout;
                    String ids = data.getStringExtra("hobbyIds");
                    // An empty id string marks the row as not filled, but the tag is stored either
                    // way, so the completeness check sees the empty value.
                    if (TextUtils.isEmpty(ids)) {
                        seniorLayout.hobby.setText(Html.fromHtml("兴趣爱好<br/><font color='#fd456e'>未填写</font>"));
                    } else {
                        seniorLayout.hobby.setText(Html.fromHtml("兴趣爱好<br/><font color='#1a1a1a'>已选择</font>"));
                    }
                    seniorLayout.hobby.setTag(ids);
                }
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            // Crop errors are reported only for the crop request code, and only when UCrop returns
            // an error object.
            if (requestCode == 6551) {
                Throwable err = UCrop.getError(data);
                if (err != null) {
                    ToastUtils.show(err.getMessage());
                }
            }
        }
    }

    @Override
    protected void authorizationSuccess(int requestCode) {
        // camera and external are the camera and storage permission request codes from
        // startPhoto. Retrying resumes the same picker mode. recordAudio, audio for video, is not
        // retried here.
        if (requestCode == camera || requestCode == external) {
            startPhoto(photoModel);
        }
    }

    @Override
    public void destroy() {
        //销毁的过程中删除裁剪的图片
        FileUtils.deleteFile(selectHeadPath);
    }

    @Override
    protected void dealBaseHandlerMsg(Message msg) {

    }

    //---------------------------------------------------------------------------------照片资料初始化↓
    private void initPhotoLayout() {
        ActivityEditDataPhotoBinding photoLayout = this.viewBinding.photoLayout;
        publicPhotoAdapter = new PhotosEditAdapter(this.getContext(), new ArrayList<>());
        // Three-column grid. Nested scrolling is off so the grid moves with the outer scroll view
        // instead of scrolling by itself.
        photoLayout.publicPhotoList.setLayoutManager(new GridLayoutManager(this.getContext(), 3));
        photoLayout.publicPhotoList.setAdapter(publicPhotoAdapter);
        photoLayout.publicPhotoList.setNestedScrollingEnabled(false);
        publicPhotoAdapter.setOnPhotosListener(new PhotosEditAdapter.OnPhotosListener() {
            @Override
            public void onAdd(int position) {
                // The add tile opens the picker in public-photo mode, where startPhoto caps the
                // pick count by the current grid size.
                EditDataActivity.this.startPhoto(2);
            }

            @Override
            public void onLook(String path, int position) {
                // Empty entries in the adapter's list are skipped when building the viewer list,
                // while the clicked position is passed through unchanged.
                List<Uri> data = new ArrayList<>();
                for (String url : EditDataActivity.this.publicPhotoAdapter.getDataList()) {
                    if (!url.equals("")) {
                        data.add(Uri.parse(url));
                    }
                }
                EditDataActivity.this.showPhoto(position, data, EditDataActivity.this.publicPhotoAdapter.getImageViewSparseArray());
            }
        });

        privatePhotoAdapter = new PhotosEditAdapter(this.getContext(), new ArrayList<>());
        photoLayout.privatePhotoList.setLayoutManager(new GridLayoutManager(this.getContext(), 3));
        photoLayout.privatePhotoList.setAdapter(privatePhotoAdapter);
        photoLayout.privatePhotoList.setNestedScrollingEnabled(false);
        privatePhotoAdapter.setOnPhotosListener(new PhotosEditAdapter.OnPhotosListener() {
            @Override
            public void onAdd(int position) {
                EditDataActivity.this.startPhoto(3);
            }

            @Override
            public void onLook(String path, int position) {
                List<Uri> data = new ArrayList<>();
                for (String url : EditDataActivity.this.privatePhotoAdapter.getDataList()) {
                    if (!url.equals("")) {
                        data.add(Uri.parse(url));
                    }
                }
                EditDataActivity.this.showPhoto(position, data, EditDataActivity.this.privatePhotoAdapter.getImageViewSparseArray());
            }
        });

        // With video disabled, the video row is hidden at once; setPhotoData hides it again when
        // data arrives.
        if (!Const.isCanVideo) {
            photoLayout.line3.setVisibility(View.GONE);
            photoLayout.tv4.setVisibility(View.GONE);
            photoLayout.video.setVisibility(View.GONE);
            photoLayout.videoIv.setVisibility(View.GONE);
            photoLayout.delVideo.setVisibility(View.GONE);
        }
    }

    private void setPhotoData() {
        if (editUserInfo == null) {
            return;
        }
        final ActivityEditDataPhotoBinding photoLayout = viewBinding.photoLayout;
        // Photos arrive as one comma-separated string, and each piece is appended to the grid in
        // order; for example "a,b" inserts two items. Nothing is cleared first, so every call adds
        // to what the grid already holds.
        String publics = editUserInfo.getLifePhotos();
        if (!StringUtils.isEmpty(publics)) {
            String[] split = publics.split(",");
            for (String publicStr : split) {
                publicPhotoAdapter.insertItem(publicStr);
            }
        }
        String privates = editUserInfo.getPrivatePhotos();
        if (!StringUtils.isEmpty(privates)) {
            String[] split = privates.split(",");
            for (String privateStr : split) {
                privatePhotoAdapter.insertItem(privateStr);
            }
        }
        if (Const.isCanVideo) {
            photoLayout.line.setVisibility(View.VISIBLE);
            photoLayout.tv4.setVisibility(View.VISIBLE);
            photoLayout.video.setVisibility(View.VISIBLE);
            //验证：只能是mp4的网络地址
            String priVideoStr = editUserInfo.getPrivateVideo();
            // Only a value that starts with http and ends with mp4 counts as an existing video;
            // anything else shows the add placeholder.
            isHavePriVideo = !TextUtils.isEmpty(priVideoStr) && priVideoStr.endsWith("mp4") && priVideoStr.startsWith("http");
            if (isHavePriVideo) {
                GlideUtil.loadRound(getContext(), priVideoStr, (int) getDimension(R.dimen.dp100), photoLayout.video);
                photoLayout.videoIv.setVisibility(View.VISIBLE);
                photoLayout.delVideo.setVisibility(View.VISIBLE);
            } else {
                photoLayout.video.setImageResource(R.drawable.bg_add_photo);
                photoLayout.videoIv.setVisibility(View.GONE);
                photoLayout.delVideo.setVisibility(View.GONE);
            }
            // Deleting clears both the locally picked video and the profile's video, so the next
            // save sends no video unless a new one is picked.
            photoLayout.delVideo.setOnClickListener(view -> {
                priVideoPath = null;
                editUserInfo.setPrivateVideo(null);
                photoLayout.video.setImageResource(R.drawable.bg_add_photo);
                photoLayout.videoIv.setVisibility(View.GONE);
                photoLayout.delVideo.setVisibility(View.GONE);
            });
            photoLayout.video.setOnClickListener(new OnClickListenerEx() {
                @Override
                public void onOverClick(View view) {
                    // Prefers the video picked this session and falls back to the profile's video
                    // only if it passed the http and mp4 test. With neither, the click opens the
                    // video picker instead of playing.
                    String videoUrl = null;
                    if (TextUtils.isEmpty(priVideoPath)) {
                        if (isHavePriVideo) {
                            videoUrl = editUserInfo.getPrivateVideo();
                        }
                    } else {
                        videoUrl = priVideoPath;
                    }
                    if (TextUtils.isEmpty(videoUrl)) {
                        startPhoto(4);
                    } else {
                        // The cover image is the local video path for a new pick, or the profile
                        // picture for an existing remote video.
                        String imgUrl = TextUtils.isEmpty(priVideoPath) ? editUserInfo.getPicture() : priVideoPath;
                        VideoPlayActivity.startThis(getContext(), imgUrl, videoUrl, photoLayout.video);
                    }
                }
            });
        } else {
            photoLayout.line3.setVisibility(View.GONE);
            photoLayout.tv4.setVisibility(View.GONE);
            photoLayout.video.setVisibility(View.GONE);
            photoLayout.videoIv.setVisibility(View.GONE);
            photoLayout.delVideo.setVisibility(View.GONE);
        }
    }
    //---------------------------------------------------------------------------------照片资料初始化↑

    //---------------------------------------------------------------------------------基本资料初始化↓
    private void initBasisLayout() {
        ActivityEditDataBasisBinding basisLayout = this.viewBinding.basisLayout;
        // Nickname: the tag holds the trimmed text and prefills the dialog the next time it opens.
        basisLayout.name.setOnClickListener(view -> {
            if (editNikeName == null) {
                editNikeName = new EditDialog(getContext(), text -> {
                    basisLayout.name.setText(Html.fromHtml("昵称<br/><font color='#1a1a1a'>" + text.trim() + "</font>"));
                    basisLayout.name.setTag(text.trim());
                }).setTitleRes("编辑昵称");
            }
            editNikeName.setEditContent(StringUtils.getViewTag(basisLayout.name), "请输入你的昵称", true, 8);
            editNikeName.show();
        });
        basisLayout.birthday.setOnClickListener(this::showBirthday);
        // Passes the current space-separated id tag so the address screen can start from it; the
        // result comes back under request code 1.
        basisLayout.address.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), SelectAddressActivity.class);
            intent.putExtra("selectAddressId", StringUtils.getViewTag(basisLayout.address));
            startActivityForResult(intent, 1);
        });
        basisLayout.height.setOnClickListener(this::showHeight);
        basisLayout.income.setOnClickListener(this::showIncome);
        basisLayout.weight.setOnClickListener(this::showWeight);
        basisLayout.schooling.setOnClickListener(this::showEducation);
    }

    private void setBasisData() {
        if (editUserInfo == null) {
            return;
        }
        ActivityEditDataBasisBinding basisLayout = viewBinding.basisLayout;
        //昵称
        basisLayout.name.setText(Html.fromHtml("昵称<br/><font color='#1a1a1a'>" + editUserInfo.getName() + "</font>"));
        basisLayout.name.setTag(editUserInfo.getName());
        //生日
        basisLayout.birthday.setText(Html.fromHtml("生日<br/><font color='#1a1a1a'>" + editUserInfo.getBirthday() + "</font>"));
        basisLayout.birthday.setTag(editUserInfo.getBirthday());
        //身高
        if (editUserInfo.getHeight() > 0) {
            basisLayout.height.setTag(editUserInfo.getHeight());
            basisLayout.height.setText(Html.fromHtml("身高<br/><font color='#1a1a1a'>" + editUserInfo.getHeight() + "cm</font>"));
        } else {
            basisLayout.height.setText(Html.fromHtml("身高<br/><font color='#fd456e'>未填写</font>"));
        }
        //年收入
        int incomeLow = editUserInfo.getAnnualIncomeLow();
        int incomeHigh = editUserInfo.getAnnualIncomeHigh();
        if (incomeHigh <= 0) {
            basisLayout.income.setTag("");
        } else {
            if (incomeHigh <= 10) {
                basisLayout.income.setTag(getString(R.string.income_low));
            } else {
                if (incomeLow >= 300) {
                    basisLayout.income.setTag(getString(R.string.income_high));
                } else {
                    basisLayout.income.setTag(incomeLow + "~" + incomeHigh + getString(R.string.income_unit));
                }
            }
        }
        basisLayout.income.setText(Html.fromHtml("年收入<br/><font color='#1a1a1a'>" + StringUtils.getViewTag(basisLayout.income) + "</font>"));
        //工作所在地
        String countryStr = editUserInfo.getCountry();
        String provinceStr = editUserInfo.getProvince();
        String cityStr = editUserInfo.getCity();
        // The id tag is filled even when the names are empty. The display joins the non-empty
        // names with a middle dot, so a country and city with no province give "country·city".
        basisLayout.address.setTag(editUserInfo.getCountryId() + " " + editUserInfo.getProvinceId() + " " + editUserInfo.getCityId());
        StringBuilder address = new StringBuilder();
        if (!StringUtils.isEmpty(countryStr)) {
            address.append(countryStr);
        }
        if (!StringUtils.isEmpty(provinceStr)) {
            address.append("·").append(provinceStr);
        }
        if (!StringUtils.isEmpty(cityStr)) {
            address.append("·").append(cityStr);
        }
        basisLayout.address.setText(Html.fromHtml("工作所在地<br/><font color='#1a1a1a'>" + address.toString() + "</font>"));
        //体重
        if (editUserInfo.getWeight() > 0) {
            basisLayout.weight.setTag(editUserInfo.getWeight());
            basisLayout.weight.setText(Html.fromHtml("体重<br/><font color='#1a1a1a'>" + editUserInfo.getWeight() + "kg</font>"));
        } else {
            basisLayout.weight.setText(Html.fromHtml("体重<br/><font color='#fd456e'>未填写</font>"));
        }
        //教育程度
        String education = editUserInfo.getEducation();
        if (!TextUtils.isEmpty(education)) {
            //用于验证的数据
            basisLayout.schooling.setTag(education);

            //显示的数据
            List<String> educationData = Const.getEducationList(getContext());
            int index = NumberUtils.toInt(education);
            if (educationData.size() <= index) {
                index = 0;
            }
            String educationTxt = educationData.get(index);
            basisLayout.schooling.setText(Html.fromHtml("学历<br/><font color='#1a1a1a'>" + educationTxt + "</font>"));
        } else {
            basisLayout.schooling.setText(Html.fromHtml("学历<br/><font color='#fd456e'>未填写</font>"));
        }
    }
    //---------------------------------------------------------------------------------基本资料初始化↑

    //---------------------------------------------------------------------------------高级资料初始化↓
    private void initSeniorLayout() {
        ActivityEditDataSeniorBinding seniorLayout = this.viewBinding.seniorLayout;
        //编辑账号
        seniorLayout.socialAccount.setOnClickListener(view -> {
            if (editAccountDialog != null) {
                editAccountDialog.show();
            }
        });
        //婚姻状况
        seniorLayout.personalMarriage.setOnClickListener(this::showMarriage);
        //喝酒
        seniorLayout.drink.setOnClickListener(this::showDrink);
        //抽烟
        seniorLayout.smoke.setOnClickListener(this::showSmoking);
        //交友目的
        seniorLayout.tag.setOnClickListener(view -> {
            // The row toggles its flow between shown and hidden, and selections survive hiding.
            boolean isVisible = seniorLayout.tagFlow.getVisibility() == View.VISIBLE;
            seniorLayout.tagFlow.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        });
        // Updates the count and the row label on every selection change; zero selected shows the
        // not-filled marker.
        seniorLayout.tagFlow.setOnSelectListener(tabSet -> {
            tagTabCount = tabSet.size();
            String countStr;
            if (tagTabCount > 0) {
                countStr = String.format("已填写%s种", Integer.toString(tagTabCount));
                seniorLayout.tag.setText(Html.fromHtml("交友目的<br/><font color='#1a1a1a'>" + countStr + "</font>"));
            } else {
                seniorLayout.tag.setText(Html.fromHtml("交友目的<br/><font color='#fd456e'>未填写</font>"));
            }
        });
        //期望获得
        seniorLayout.friend.setOnClickListener(view -> {
            boolean isVisible = seniorLayout.friendFlow.getVisibility() == View.VISIBLE;
            seniorLayout.friendFlow.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        });
        seniorLayout.friendFlow.setOnSelectListener(tabSet -> {
            friendTabCount = tabSet.size();
            String countStr;
            if (friendTabCount > 0) {
                countStr = String.format("已填写%s种", Integer.toString(friendTabCount));
                seniorLayout.friend.setText(Html.fromHtml("希望获得<br/><font color='#1a1a1a'>" + countStr + "</font>"));
            } else {
                seniorLayout.friend.setText(Html.fromHtml("希望获得<br/><font color='#fd456e'>未填写</font>"));
            }
        });
        //爱好
        seniorLayout.hobby.setOnClickListener(new OnClickListenerEx() {
            @Override
            public void onOverClick(View view) {
                // Passes the current hobby id tag to the hobby screen; its result returns through
                // request code 228.
                HobbyActivity.startThis(EditDataActivity.this, StringUtils.getViewTag(seniorLayout.hobby));
            }
        });
        //职业
        seniorLayout.job.setOnClickListener(view -> {
            if (editJob == null) {
                editJob = new EditDialog(getContext(), false, text -> {
                    // The trimmed text is stored even when empty, which keeps the completeness
                    // check and the next prefill in step with the label.
                    text = text.trim();
                    if (!text.equals("")) {
                        seniorLayout.job.setText(Html.fromHtml("职业<br/><font color='#1a1a1a'>" + text + "</font>"));
                    } else {
                        seniorLayout.job.setText(Html.fromHtml("职业<br/><font color='#fd456e'>未填写</font>"));
                    }
                    seniorLayout.job.setTag(text);
                }).setTitleRes("编辑职业");
            }
            editJob.setEditContent(StringUtils.getViewTag(seniorLayout.job), "请输入你的职业", true, 10);
            editJob.show();
        });
        //自我介绍
        seniorLayout.introduction.setOnClickListener(view -> {
            if (editSelfIntroduction == null) {
                editSelfIntroduction = new EditDialog(getContext(), false, text -> {
                    text = text.trim();
                    seniorLayout.introduction.setTag(text);
                    if (TextUtils.isEmpty(text)) {
                        seniorLayout.introduction.setText(Html.fromHtml("自我介绍<br/><font color='#fd456e'>未填写</font>"));
                    } else {
                        // Line breaks become HTML breaks because Html.fromHtml renders the label
                        // and would otherwise collapse them.
                        seniorLayout.introduction.setText(Html.fromHtml("自我介绍<br/><font color='#1a1a1a'>" + text.replaceAll("\n", "<br/>") + "</font>"));
                    }
                }).setTitleRes("编辑自我介绍");
            }
            editSelfIntroduction.setEditContent(StringUtils.getViewTag(seniorLayout.introduction), "介绍一下你自己…");
            editSelfIntroduction.show();
        });
    }

    private void setSeniorData() {
        if (editUserInfo == null) {
            return;
        }
        final ActivityEditDataSeniorBinding seniorLayout = viewBinding.seniorLayout;
        //编辑账号
        editAccountDialog = new EditAccountDialog(getContext());
        String wechat = editUserInfo.getWechat();
        String facebook = editUserInfo.getFacebook();
        String qq = editUserInfo.getQq();
        editAccountDialog.setAccountTag(wechat, facebook, qq);
        setAccount(seniorLayout, wechat, facebook, qq);
        // However the dialog is dismissed, the icons and the required tag are refreshed from what
        // it now holds.
        editAccountDialog.setOnDismissListener(dialogInterface -> {
            String weChatStr = editAccountDialog.getWeChat();
            String facebookStr = editAccountDialog.getFacebook();
            String qqStr = editAccountDialog.getQQ();
            setAccount(seniorLayout, weChatStr, facebookStr, qqStr);
        });

        //婚姻状况
        String married = editUserInfo.getMaritalStatus();
        if (!TextUtils.isEmpty(married)) {
            //用于验证的数据
            seniorLayout.personalMarriage.setTag(married);

            //显示的数据
            List<String> marriageData = Const.getMarriageList(getContext());
            // Same index fallback as education: the raw value stays in the tag, and an
            // out-of-range index shows label 0.
            int index = NumberUtils.toInt(married);
            if (marriageData.size() <= index) {
                index = 0;
            }
            String extractMoneyStr = marriageData.get(index);
            seniorLayout.personalMarriage.setText(Html.fromHtml("婚姻状况<br/><font color='#1a1a1a'>" + extractMoneyStr + "</font>"));
        } else {
            seniorLayout.personalMarriage.setText(Html.fromHtml("婚姻状况<br/><font color='#fd456e'>未填写</font>"));
        }

        //喝酒
        String drinkStr = editUserInfo.getDrink();
        if (!TextUtils.isEmpty(drinkStr)) {
            //用于验证的数据
            seniorLayout.drink.setTag(drinkStr);

            //显示的数据
            List<String> drinkData = Const.getDrinkList(getContext());
            int index = NumberUtils.toInt(drinkStr);
            if (drinkData.size() <= index) {
                index = 0;
            }
            String extractMoneyStr = drinkData.get(index);
            seniorLayout.drink.setText(Html.fromHtml("是否喝酒<br/><font color='#1a1a1a'>" + extractMoneyStr + "</font>"));
        } else {
            seniorLayout.drink.setText(Html.fromHtml("是否喝酒<br/><font color='#fd456e'>未填写</font>"));
        }
        //抽烟
        String smokeStr = editUserInfo.getSmoke();
        if (!TextUtils.isEmpty(smokeStr)) {
            //用于验证的数据
            seniorLayout.smoke.setTag(smokeStr);

            //显示的数据
            List<String> smokeData = Const.getSmokeList(getContext());
            int index = NumberUtils.toInt(smokeStr);
            if (smokeData.size() <= index) {
                index = 0;
            }
            String extractMoneyStr = smokeData.get(index);
            seniorLayout.smoke.setText(Html.fromHtml("是否吸烟<br/><font color='#1a1a1a'>" + extractMoneyStr + "</font>"));
        } else {
            seniorLayout.smoke.setText(Html.fromHtml("是否吸烟<br/><font color='#fd456e'>未填写</font>"));
        }
        //交友目的
        final List<LabelBean> aimData = editUserInfo.getAimList();
        // A null selected list counts as zero. The full aim list feeds the flow, and setSelected
        // marks the entries whose aim id appears in the user's list, so matching is by id, not by
        // position.
        tagTabCount = aimData == null ? 0 : aimData.size();
        List<LabelBean> allAimData = editUserInfo.getAllAimList();
        String countStr;
        if (tagTabCount > 0) {
            countStr = String.format("已填写%s种", Integer.toString(tagTabCount));
            seniorLayout.tag.setText(Html.fromHtml("交友目的<br/><font color='#1a1a1a'>" + countStr + "</font>"));
        } else {
            seniorLayout.tag.setText(Html.fromHtml("交友目的<br/><font color='#fd456e'>未填写</font>"));
        }
        seniorLayout.tagFlow.setAdapter(new TagAdapter<LabelBean>(allAimData) {
            @Override
            public View getView(FlowLayout parent, int position, LabelBean labelBean) {
                TextView tv = (TextView) LayoutInflater.from(EditDataActivity.this.getContext()).inflate(R.layout.layout_tv2, seniorLayout.tagFlow, false);
                tv.setText(labelBean.getValue());
                return tv;
            }

            @Override
            public boolean setSelected(int position, LabelBean labelBean) {
                if (aimData == null) {
                    return false;
                }
                // Each label is checked against every selected entry by aim id, returning at the
                // first match.
                for (LabelBean target : aimData) {
                    if (target.getAimId().equals(labelBean.getAimId())) {
                        return true;
                    }
                }
                return false;
            }
        });
        //希望获得
        final List<LabelBean> wantedData = editUserInfo.getWantedList();
        friendTabCount = wantedData == null ? 0 : wantedData.size();
        List<LabelBean> allWantedData = editUserInfo.getAllWantedList();
        if (friendTabCount > 0) {
            countStr = String.format("已填写%s种", Integer.toString(friendTabCount));
            seniorLayout.friend.setText(Html.fromHtml("希望获得<br/><font color='#1a1a1a'>" + countStr + "</font>"));
        } else {
            seniorLayout.friend.setText(Html.fromHtml("希望获得<br/><font color='#fd456e'>未填写</font>"));
        }
        seniorLayout.friendFlow.setAdapter(new TagAdapter<LabelBean>(allWantedData) {
            @Override
            public View getView(FlowLayout parent, int position, LabelBean labelBean) {
                TextView tv = (TextView) LayoutInflater.from(EditDataActivity.this.getContext()).inflate(R.layout.layout_tv2, seniorLayout.friendFlow, false);
                tv.setText(labelBean.getValue());
                return tv;
            }

            @Override
            public boolean setSelected(int position, LabelBean labelBean) {
                if (wantedData == null) {
                    return false;
                }
                for (LabelBean target : wantedData) {
                    if (target.getAimId().equals(labelBean.getAimId())) {
                        return true;
                    }
                }
                return false;
            }
        });
        //兴趣
        String newHobbyStr = editUserInfo.getNewHobby();
        if (TextUtils.isEmpty(newHobbyStr)) {
            seniorLayout.hobby.setText(Html.fromHtml("兴趣爱好<br/><font color='#fd456e'>未填写</font>"));
        } else {
            seniorLayout.hobby.setText(Html.fromHtml("兴趣爱好<br/><font color='#1a1a1a'>已选择</font>"));
        }
        // The hobby tag is set whatever its value, so an empty or null string marks the row as
        // missing.
        seniorLayout.hobby.setTag(newHobbyStr);
        //职业
        String jobStr = editUserInfo.getJob();
        if (TextUtils.isEmpty(jobStr)) {
            seniorLayout.job.setText(Html.fromHtml("职业<br/><font color='#fd456e'>未填写</font>"));
        } else {
            seniorLayout.job.setText(Html.fromHtml("职业<br/><font color='#1a1a1a'>" + jobStr + "</font>"));
        }
        seniorLayout.job.setTag(jobStr);
        //自我介绍
        String introductionStr = editUserInfo.getSelfIntroduction();
        seniorLayout.introduction.setTag(introductionStr);
        if (TextUtils.isEmpty(introductionStr)) {
            seniorLayout.introduction.setText(Html.fromHtml("自我介绍<br/><font color='#fd456e'>未填写</font>"));
        } else {
            seniorLayout.introduction.setText(Html.fromHtml("自我介绍<br/><font color='#1a1a1a'>" + introductionStr.replaceAll("\n", "<br/>") + "</font>"));
        }
    }

    /**
     * An empty account dims its icon to 30% opacity. Only when all three are empty is the tag set
     * to "", which the save button's completeness check reads as missing; any one account sets
     * "1".
     */
    private void setAccount(ActivityEditDataSeniorBinding seniorLayout, String weChatStr, String facebookStr, String qqStr) {
        //微信
        boolean isWeChatNull = TextUtils.isEmpty(weChatStr);
        seniorLayout.weChat.setAlpha(isWeChatNull ? 0.3f : 1f);
        //facebook
        boolean isFacebookNull = TextUtils.isEmpty(facebookStr);
        seniorLayout.facebook.setAlpha(isFacebookNull ? 0.3f : 1f);
        //QQ
        boolean isQQNull = TextUtils.isEmpty(qqStr);
        seniorLayout.qq.setAlpha(isQQNull ? 0.3f : 1f);
        //提交保存判定以及是否填写提示
        if (isWeChatNull && isFacebookNull && isQQNull) {
            seniorLayout.socialAccountTv.setText(Html.fromHtml("社交账号      <font color='#ff6b3d'>未填写</font>"));
            seniorLayout.socialAccountTv.setTag("");
        } else {
            seniorLayout.socialAccountTv.setText("社交账号");
            seniorLayout.socialAccountTv.setTag("1");
        }
    }
    //---------------------------------------------------------------------------------高级资料初始化↑

    //---------------------------------------------------------------------------------选择器的操作↓
    /**
     * 打开图片或视频选择器
     *
     * @param model 1.头像 2.公共 3.私密 4.私密视频
     */
    public void startPhoto(int model) {
        // Stored first because the picker result, and any retry after a permission grant, depend
        // on it.
        this.photoModel = model;
        //获取相机权限
        List<String> cameras = getDeniedPermissions(EditDataActivity.this.cameras);
        // Permissions are requested one group at a time: camera, then storage, then audio for
        // video. A non-null denied list triggers a request and stops here, and
        // authorizationSuccess calls this method again with the same mode.
        if (cameras != null) {
            this.requestPermissions(camera, EditDataActivity.this.cameras);
        } else {
            //获取内存读写权限
            List<String> externals = getDeniedPermissions(EditDataActivity.this.externals);
            if (externals != null) {
                this.requestPermissions(external, EditDataActivity.this.externals);
            } else {
                if (model == 4) {
                    //视频选择/录像
                    List<String> recordAudios = getDeniedPermissions(EditDataActivity.this.recordAudios);
                    if (recordAudios != null) {
                        this.requestPermissions(recordAudio, EditDataActivity.this.recordAudios);
                    } else {
                        MatisseHelp.openDynamic(this, null, 2, false);
                    }
                } else {
                    //图片选择
                    int maxSize = 1;
                    if (model == 2) {
                        maxSize = 7 - publicPhotoAdapter.getItemCount();
                    } else if (model == 3) {
                        maxSize = 7 - privatePhotoAdapter.getItemCount();
                    }
                    MatisseHelp.openJPGorPNG(this, maxSize);
                }
            }
        }
    }

    /**
     * @param v 显示结果的控件
     */
    private void showBirthday(View v) {
        // Returns early when there is no context to build the picker on.
        if (this.getContext() == null) {
            return;
        }
        if (pvBirthday == null) {
            // cal1 is the date the picker opens on, cal2 the earliest allowed date and cal3 the
            // latest. cal3 is today with the year reduced by 18, so the newest selectable birthday
            // is exactly 18 years back.
            Calendar cal1 = Calendar.getInstance();
            cal1.set(1990, 0, 1);
            //定义一个Calendar
            Calendar cal2 = Calendar.getInstance();
            cal2.set(1950, 0, 1);
            Calendar cal3 = Calendar.getInstance();
            cal3.set(Calendar.getInstance().get(Calendar.YEAR) - 18,
                    Calendar.getInstance().get(Calendar.MONTH),
                    Calendar.getInstance().get(Calendar.DATE));

            // The confirm callback formats the date with the pattern from the yyyyMMdd string
            // resource and stores that string as the tag. It then calls checkPickerDialog to open
            // the next empty picker. Only the year, month and day columns are enabled.
            pvBirthday = new TimePickerBuilder(getContext(), (date, view) -> {
                String birthdayStr = new SimpleDateFormat(getString(R.string.yyyyMMdd)).format(date);
                TextView tv = (TextView) v;
                tv.setText(Html.fromHtml("生日<br/><font color='#1a1a1a'>" + birthdayStr + "</font>"));
                tv.setTag(birthdayStr);
                checkPickerDialog();
            }).setDate(cal1).setRangDate(cal2, cal3).setTitleText("选择生日").isDialog(true)
                    .setLabel("", "", "", "", "", "")
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .build();
            // This is a time picker, so the options argument is null.
            setPickerDialog(null, pvBirthday);
        }
        pvBirthday.show(v);
    }

    /**
     * @param v 显示结果的控件
     */
    private void showHeight(View v) {
        if (this.getContext() == null) {
            return;
        }
        if (this.pvHeight == null) {
            List<String> heightData = Const.getHeightList();
            pvHeight = new OptionsPickerBuilder(getContext(), (options1, options2, options3, v1) -> {
                // The stored tag drops the cm suffix to match the numeric height the server sends;
                // for example, "170cm" is stored as "170".
                String heightStr = heightData.get(options1);
                TextView tv = (TextView) v;
                tv.setTag(heightStr.replace("cm", ""));
                tv.setText(Html.fromHtml("身高<br/><font color='#1a1a1a'>" + heightStr + "</font>"));
                checkPickerDialog();
            }).isDialog(true).build();
            pvHeight.setTitleText("选择身高");
            pvHeight.setPicker(heightData);
            // The default selection sits five below the middle of the list; for example, index 45
            // for a list of 100 heights.
            pvHeight.setSelectOptions(heightData.size() / 2 - 5);
            setPickerDialog(pvHeight, null);
        }
        pvHeight.show(v);
    }

    /**
     * @param v 显示结果的控件
     */
    private void showWeight(View v) {
        if (this.getContext() == null) {
            return;
        }

        if (pvWeight == null) {
            List<String> weightData = Const.getWeightList();
            pvWeight = new OptionsPickerBuilder(getContext(), (options1, options2, options3, v1) -> {
                String weightStr = weightData.get(options1);
                TextView tv = (TextView) v;
                tv.setTag(weightStr.replace("kg", ""));
                tv.setText(Html.fromHtml("体重<br/><font color='#1a1a1a'>" + weightStr + "</font>"));
                checkPickerDialog();
            }).isDialog(true).build();
            pvWeight.setPicker(weightData);
            pvWeight.setTitleText("选择体重");
            //男生和女生默认选中的位置不同
            boolean isBoy = UserSp.getSingleton().readIsBoy();
            pvWeight.setSelectOptions(isBoy ? 40 : 15);
            setPickerDialog(pvWeight, null);
        }
        pvWeight.show(v);
    }

    /**
     * @param v 显示结果的控件
     */
    private void showIncome(View v) {
        if (this.getContext() == null) {
            return;
        }

        if (pvAnnualIncome == null) {
            List<String> incomeData = Const.getIncomeList(getContext());
            pvAnnualIncome = new OptionsPickerBuilder(getContext(), (options1, options2, options3, v1) -> {
                String incomeStr = incomeData.get(options1);
                TextView tv = (TextView) v;
                // The tag holds the full display label, the same form setBasisData builds and save
                // parses.
                tv.setTag(incomeStr);
                tv.setText(Html.fromHtml("年收入<br/><font color='#1a1a1a'>" + StringUtils.getViewTag(tv) + "</font>"));
                checkPickerDialog();
            }).isDialog(true).build();
            pvAnnualIncome.setPicker(incomeData);
            pvAnnualIncome.setTitleText("选择年收入");
            pvAnnualIncome.setSelectOptions(1);
            setPickerDialog(pvAnnualIncome, null);
        }
        pvAnnualIncome.show(v);
    }

    /**
     * @param v 显示结果的控件
     */
    private void showEducation(View v) {
        if (this.getContext() == null) {
            return;
        }

        if (pvEducation == null) {
            List<String> schoolingData = Const.getEducationList(getContext());
            pvEducation = new OptionsPickerBuilder(getContext(), (options1, options2, options3, v1) -> {
                TextView tv = (TextView) v;
                // The education, marriage, drinking and smoking pickers store the chosen index as
                // an Integer tag, while data loaded from the server is stored as its string. save
                // reads both through getViewTag.
                tv.setTag(options1);
                tv.setText(Html.fromHtml("学历<br/><font color='#1a1a1a'>" + schoolingData.get(options1) + "</font>"));
                checkPickerDialog();
            }).isDialog(true).build();
            pvEducation.setTitleText("选择学历");
            pvEducation.setPicker(schoolingData);
            pvEducation.setSelectOptions(1);
            setPickerDialog(pvEducation, null);
        }
        pvEducation.show(v);
    }

    /**
     * @param v 显示结果的控件
     */
    private void showMarriage(View v) {
        if (this.getContext() == null) {
            return;
        }

        if (pvMarriage == null) {
            List<String> marriageData = Const.getMarriageList(getContext());
            pvMarriage = new OptionsPickerBuilder(getContext(), (options1, options2, options3, v1) -> {
                TextView tv = (TextView) v;
                tv.setTag(options1);
                tv.setText(Html.fromHtml("婚姻状况<br/><font color='#1a1a1a'>" + marriageData.get(options1) + "</font>"));
                checkPickerDialog();
            }).isDialog(true).build();
            pvMarriage.setTitleText("选择婚姻状态");
            pvMarriage.setPicker(marriageData);
            // The marriage, drinking and smoking pickers start on index 0; the income and
            // education pickers start on index 1.
            pvMarriage.setSelectOptions(0);
            setPickerDialog(pvMarriage, null);
        }
        pvMarriage.show(v);
    }

    /**
     * @param v 显示结果的控件
     */
    private void showDrink(View v) {
        if (this.getContext() == null) {
            return;
        }

        if (pvDrink == null) {
            List<String> drinkData = Const.getDrinkList(getContext());
            pvDrink = new OptionsPickerBuilder(getContext(), (options1, options2, options3, v1) -> {
                TextView tv = (TextView) v;
                tv.setTag(options1);
                tv.setText(Html.fromHtml("是否喝酒<br/><font color='#1a1a1a'>" + drinkData.get(options1) + "</font>"));
                checkPickerDialog();
            }).isDialog(true).build();
            pvDrink.setTitleText("是否喝酒");
            pvDrink.setPicker(drinkData);
            pvDrink.setSelectOptions(0);
            setPickerDialog(pvDrink, null);
        }
        pvDrink.show(v);
    }

    /**
     * @param v 显示结果的控件
     */
    private void showSmoking(View v) {
        if (this.getContext() == null) {
            return;
        }
        if (pvSmoking == null) {
            List<String> smokeData = Const.getSmokeList(getContext());
            pvSmoking = new OptionsPickerBuilder(getContext(), (options1, options2, options3, v1) -> {
                TextView tv = (TextView) v;
                tv.setTag(options1);
                tv.setText(Html.fromHtml("是否吸烟<br/><font color='#1a1a1a'>" + smokeData.get(options1) + "</font>"));
                checkPickerDialog();
            }).isDialog(true).build();
            pvSmoking.setTitleText("是否吸烟");
            pvSmoking.setPicker(smokeData);
            pvSmoking.setSelectOptions(0);
            setPickerDialog(pvSmoking, null);
        }

        pvSmoking.show(v);
    }

    private void setPickerDialog(OptionsPickerView<String> optionsPickerView, TimePickerView timePickerView) {
        // Exactly one argument is expected to be non-null. That picker's dialog is restyled as a
        // full-width sheet anchored to the bottom.
        Dialog mDialog = null;
        if (optionsPickerView != null) {
            mDialog = optionsPickerView.getDialog();
        } else if (timePickerView != null) {
            mDialog = timePickerView.getDialog();
        }

        if (mDialog != null) {
            // Full screen width with zero side margins, so the picker spans edge to edge.
            FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(StatusBarUtils.getScreenWidth(this), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params1.leftMargin = 0;
            params1.rightMargin = 0;
            if (optionsPickerView != null) {
                optionsPickerView.getDialogContainerLayout().setLayoutParams(params1);
            } else if (timePickerView != null) {
                timePickerView.getDialogContainerLayout().setLayoutParams(params1);
            }
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.BottomTopDialogAnim);
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setDimAmount(0.5f);
                // A null background removes the window's default frame, so only the picker layout
                // is drawn over the half-dimmed screen.
                dialogWindow.setBackgroundDrawable(null);
            }
        }
    }

    /**
     * 提交信息在选项框弹出判定
     */
    private void checkPickerDialog() {
        //基本信息
        ActivityEditDataBasisBinding basisLayout = viewBinding.basisLayout;
        //高级资料
        ActivityEditDataSeniorBinding seniorLayout = viewBinding.seniorLayout;
        // Called after each picker confirms. It opens the first picker whose row is still empty,
        // in the fixed order birthday, height, weight, income, education, marriage, drinking,
        // smoking. Example: after a birthday is picked, with height set but weight empty, the
        // weight picker opens next. Once all eight are filled nothing opens, and the chain ends.
        if (TextUtils.isEmpty(StringUtils.getViewTag(basisLayout.birthday))) {
            showBirthday(basisLayout.birthday);
        } else if (TextUtils.isEmpty(StringUtils.getViewTag(basisLayout.height))) {
            showHeight(basisLayout.height);
        } else if (TextUtils.isEmpty(StringUtils.getViewTag(basisLayout.weight))) {
            showWeight(basisLayout.weight);
        } else if (TextUtils.isEmpty(StringUtils.getViewTag(basisLayout.income))) {
            showIncome(basisLayout.income);
        } else if (TextUtils.isEmpty(StringUtils.getViewTag(basisLayout.schooling))) {
            showEducation(basisLayout.schooling);
        } else if (TextUtils.isEmpty(StringUtils.getViewTag(seniorLayout.personalMarriage))) {
            showMarriage(seniorLayout.personalMarriage);
        } else if (TextUtils.isEmpty(StringUtils.getViewTag(seniorLayout.drink))) {
            showDrink(seniorLayout.drink);
        } else if (TextUtils.isEmpty(StringUtils.getViewTag(seniorLayout.smoke))) {
            showSmoking(seniorLayout.smoke);
        }
    }
    //---------------------------------------------------------------------------------选择器的操作↑

    //---------------------------------------------------------------------------------保存资料↓

    /**
     * 保存逻辑的判定，当前涉及到头像、公共照片、私密照片的上传
     */
    private void checkPhoto() {
        // The progress dialog stays up for the whole chain. It is dismissed in onFastSaveUserInfo,
        // or when the avatar check rejects the photo.
        showProgress("", false, false);
        // The avatar is uploaded only if a cropped file exists. Its callback goes through the
        // image check before uploadPhoto runs, so photos are never uploaded before the avatar is
        // settled.
        boolean isHaveHead = !TextUtils.isEmpty(selectHeadPath) && new File(selectHeadPath).exists();
        if (isHaveHead) {
            this.uploadHeadEnd = false;
            // Type 0 marks the avatar in onUploadLocalSuc and onUploadLocalFail.
            this.sysModel.uploadFile(selectHeadPath, 0, this);
        } else {
            this.uploadHeadEnd = true;
            this.uploadPhoto();
        }
    }

    /**
     * 上传各种类型的照片
     */
    private void uploadPhoto() {
        // getPathList supplies the entries to upload, type 2 for public and type 3 for private; an
        // empty list counts that branch as done at once.
        List<String> publicLocalPath = publicPhotoAdapter.getPathList();
        if (!CollectionUtils.isEmpty(publicLocalPath)) {
            this.uploadPublicPhotoEnd = false;
            this.sysModel.uploadLocalImg(2, publicLocalPath, this);
        } else {
            this.uploadPublicPhotoEnd = true;
        }

        List<String> privateLocalPath = privatePhotoAdapter.getPathList();
        if (!CollectionUtils.isEmpty(privateLocalPath)) {
            this.uploadPrivatePhotoEnd = false;
            this.sysModel.uploadLocalImg(3, privateLocalPath, this);
        } else {
            this.uploadPrivatePhotoEnd = true;
        }

        // A video is passed to uploadFile with type 2 when one was picked this session or the
        // profile holds an http mp4 URL. The local pick wins when both exist.
        String priVideoStr = editUserInfo.getPrivateVideo();
        boolean isHavePriVideo = !TextUtils.isEmpty(priVideoStr) && priVideoStr.endsWith("mp4") && priVideoStr.startsWith("http");
        String path = null;
        if (!TextUtils.isEmpty(priVideoPath)) {
            path = priVideoPath;
        } else {
            if (isHavePriVideo) {
                path = priVideoStr;
            }
        }
        if (!TextUtils.isEmpty(path)) {
            this.uploadPrivateVideoEnd = false;
            this.sysModel.uploadFile(path, 2, this);
        } else {
            this.uploadPrivateVideoEnd = true;
        }

        // save is called here as well as from every callback. If nothing needed uploading, all
        // flags are already true and the submit happens now; otherwise this call returns and the
        // last callback submits.
        save();
    }

    /**
     * 数据保存
     */
    private void save() {
        if (editUserInfo == null) {
            return;
        }
        // Fields go into two objects, userSaveParams and userOtherSaveParams, both passed to
        // fastSaveUserInfo.
        if (this.uploadHeadEnd && this.uploadPublicPhotoEnd && this.uploadPrivatePhotoEnd && this.uploadPrivateVideoEnd) {
            ActivityEditDataBasisBinding basisLayout = viewBinding.basisLayout;
            ActivityEditDataSeniorBinding seniorLayout = viewBinding.seniorLayout;
            JSONObject userSaveParams = new JSONObject();
            JSONObject userOtherSaveParams = new JSONObject();
            //昵称生日
            userSaveParams.put("name", StringUtils.getViewTag(basisLayout.name));
            userSaveParams.put("birthdayStr", StringUtils.getViewTag(basisLayout.birthday));

            // Splits the space-separated id tag, where -1 means not chosen. Example: "5 12 -1"
            // sends country 5, province 12 and an empty city. Country and province are left out
            // only when they equal -1; a missing part is sent as an empty string.
            String[] addresses = StringUtils.getViewTag(basisLayout.address).split(" ");
            String countryId = addresses.length >= 1 ? addresses[0] : "";
            String provinceId = addresses.length >= 2 ? addresses[1] : "";
            String cityId = addresses.length >= 3 ? addresses[2] : "";
            if (!"-1".equals(countryId)) {
                userSaveParams.put("country", countryId);
            }
            if (!"-1".equals(provinceId)) {
                userSaveParams.put("province", provinceId);
            }
            if (!"-1".equals(cityId) && !TextUtils.isEmpty(cityId)) {
                userSaveParams.put("city", cityId);
            } else {
                userSaveParams.put("city", "");
            }
            userSaveParams.put("height", StringUtils.getViewTag(basisLayout.height));
            userSaveParams.put("weight", StringUtils.getViewTag(basisLayout.weight));

            //年收入
            String incomeStr = StringUtils.getViewTag(basisLayout.income);
            // Turns the income label back into bounds. The low-band string gives 0 to 10 and the
            // high-band string gives 300 to 9999. Any other label has every "w" removed and is
            // split on "~", so "20~50w" gives 20 and 50. An empty tag sends no income.
            if (!StringUtils.isEmpty(incomeStr)) {
                int incomeLow = 0;
                int incomeHigh = 0;
                if (incomeStr.equals(getString(R.string.income_low))) {
                    incomeHigh = 10;
                } else if (incomeStr.equals(getString(R.string.income_high))) {
                    incomeLow = 300;
                    incomeHigh = 9999;
                } else {
                    incomeStr = incomeStr.replace("w", "");
                    String[] incomes = incomeStr.split("~");
                    incomeLow = NumberUtils.toInt(incomes[0]);
                    incomeHigh = NumberUtils.toInt(incomes[1]);
                }
                userOtherSaveParams.put("annualIncomeLow", incomeLow);
                userOtherSaveParams.put("annualIncomeHigh", incomeHigh);
            }

            //社交账号
            if (editAccountDialog != null) {
                userOtherSaveParams.put("wechat", editAccountDialog.getWeChat());
                userOtherSaveParams.put("facebook", editAccountDialog.getFacebook());
                userOtherSaveParams.put("qq", editAccountDialog.getQQ());
            }

            //交友目的
            StringBuilder aim = new StringBuilder();
            List<LabelBean> allData1 = editUserInfo.getAllAimList();
            // Selected positions index into the full aim list, and their ids are joined with
            // commas. Example: positions 0 and 2 over ids 4, 7 and 9 give "4,9". The comma is
            // added only once the builder already holds text.
            Set<Integer> t1 = seniorLayout.tagFlow.getSelectedList();
            if (!CollectionUtils.isEmpty(t1)) {
                //循环选择的集合
                for (Integer integer : t1) {
                    //获取选择的集合的对应的坐标所在的元素
                    LabelBean tabBean = allData1.get(integer);
                    if (!aim.toString().equals("")) {
                        aim.append(',');
                    }
                    aim.append(tabBean.getAimId());
                }
            }
            userSaveParams.put("aimId", aim.toString());

            // Same joining as the aim ids, over the full wanted list; the ids come from getAimId
            // as well.
            StringBuilder wanted = new StringBuilder();
            List<LabelBean> allData2 = editUserInfo.getAllWantedList();
            Set<Integer> t2 = seniorLayout.friendFlow.getSelectedList();
            if (!CollectionUtils.isEmpty(t2)) {
                //循环选择的集合
                for (Integer integer : t2) {
                    //获取选择的集合的对应的坐标所在的元素
                    LabelBean tabBean = allData2.get(integer);
                    if (!wanted.toString().equals("")) {
                        wanted.append(',');
                    }
                    wanted.append(tabBean.getAimId());
                }
            }
            userSaveParams.put("wantedId", wanted.toString());

            //自我介绍
            userSaveParams.put("selfIntroduction", StringUtils.getViewTag(seniorLayout.introduction));

            //职业/兴趣/学历
            userOtherSaveParams.put("job", StringUtils.getViewTag(seniorLayout.job));
            userOtherSaveParams.put("newHobby", StringUtils.getViewTag(seniorLayout.hobby));
            userOtherSaveParams.put("education", StringUtils.getViewTag(basisLayout.schooling));//学历
            userOtherSaveParams.put("maritalStatus", StringUtils.getViewTag(seniorLayout.personalMarriage));//婚姻
            userOtherSaveParams.put("drink", StringUtils.getViewTag(seniorLayout.drink));//饮酒
            userOtherSaveParams.put("smoke", StringUtils.getViewTag(seniorLayout.smoke));//吸烟
            //处理文件
            //头像
            if (!TextUtils.isEmpty(headUrl)) {
                userSaveParams.put("headPortrait", headUrl);
            }
            //公共照片
            if (!CollectionUtils.isEmpty(publicUrl)) {
                // Only non-empty http URLs are kept, joined by commas. An upload list holding a
                // URL, an empty entry and another URL yields the two URLs separated by one comma.
                StringBuilder stringBuilder = new StringBuilder();
                for (String url : publicUrl) {
                    if (!StringUtils.isEmpty(url) && url.startsWith("http")) {
                        if (!stringBuilder.toString().equals("")) {
                            stringBuilder.append(",");
                        }
                        stringBuilder.append(url);
                    }
                }
                userSaveParams.put("lifePhotos", stringBuilder.toString());
            } else {
                userSaveParams.put("lifePhotos", "");
            }
            //私密照片
            if (!CollectionUtils.isEmpty(privateUrl)) {
                // Private photos go into userOtherSaveParams, while public photos went into
                // userSaveParams.
                StringBuilder stringBuilder = new StringBuilder();
                for (String url : privateUrl) {
                    if (!StringUtils.isEmpty(url) && url.startsWith("http")) {
                        if (!stringBuilder.toString().equals("")) {
                            stringBuilder.append(",");
                        }
                        stringBuilder.append(url);
                    }
                }
                userOtherSaveParams.put("privatePhotos", stringBuilder.toString());
            } else {
                userOtherSaveParams.put("privatePhotos", "");
            }

            //私密视频
            if (!TextUtils.isEmpty(priVideoUrl)
                    && priVideoUrl.startsWith("http")
                    && priVideoUrl.endsWith(".mp4")) {
                userOtherSaveParams.put("privateVideo", priVideoUrl);
            } else {
                userOtherSaveParams.put("privateVideo", "");
            }
            // The result arrives in onFastSaveUserInfo.
            this.userModel.fastSaveUserInfo(userSaveParams, userOtherSaveParams, this);
        }
    }

    @Override
    public void getEditUserInfo(EditUserInfoBean bean) {
        // Ignored once the screen is finishing or when no profile came back. editUserInfo is
        // assigned before the set*Data calls because each of them returns early while it is null.
        if (isFinishing() || bean == null) {
            return;
        }
        editUserInfo = bean;
        //头像
        String headPortrait = bean.getHeadPortrait();
        // The avatar is loaded only when a URL exists and lacks that marker substring; otherwise
        // the view keeps its layout default.
        if (!TextUtils.isEmpty(headPortrait) && !headPortrait.contains("img_morentouxiang")) {
            viewBinding.head.setPadding(0, 0, 0, 0);
            GlideUtil.loadCircle(getContext(), bean.getHeadPortrait(), viewBinding.head.getWidth(), viewBinding.head);
        }
        String infoPercent = bean.getInfoPercent();
        viewBinding.infoProgress.setText(String.format("资料完善度: %s", infoPercent));
        // The percent text is shown as it is, and its number drives a bar with a maximum of 100;
        // for example, "85%" sets 85.
        float infoPercentFloat = NumberUtils.toFloat(infoPercent.replace("%", ""));
        viewBinding.progress.setMaxCount(100f);
        viewBinding.progress.setCurrentCount(infoPercentFloat);
        //---------------------------------------基础图片数据
        setPhotoData();
        //---------------------------------------基础信息数据
        setBasisData();
        //---------------------------------------高级资料数据
        setSeniorData();
    }

    @Override
    public void getEditUserInfoFail() {

    }

    @Override
    public void onUploading(double bytesWritten) {

    }

    @Override
    public void onUploadLocalSuc(String url, int type) {
        // Type 0, the avatar: the URL goes to the image check, whose callback continues with
        // uploadPhoto, so save is not called here. Type 2, the video: the URL is kept and save is
        // tried.
        if (type == 0) {
            uploadHeadEnd = true;
            sysModel.checkImg(url, this);
        } else if (type == 2) {
            uploadPrivateVideoEnd = true;
            priVideoUrl = url;
            save();
        }
    }

    @Override
    public void onUploadLocalFail(int type) {
        if (type == 0) {
            //头像上传失败时跳过验证，继续上传其他照片
            uploadHeadEnd = true;
            // An empty headUrl keeps the avatar out of the save request.
            headUrl = "";
            uploadPhoto();
        } else if (type == 2) {
            // A failed video upload still marks its branch done, so save proceeds and sends an
            // empty privateVideo.
            uploadPrivateVideoEnd = true;
            save();
        }
    }

    @Override
    public void onUploadings(double bytesWritten) {

    }

    @Override
    public void onUploadLocalList(int type, List<String> urlList) {
        // Both grids report here, told apart by type. Each arrival tries save, which submits only
        // when the last branch has finished.
        if (type == 2) {
            uploadPublicPhotoEnd = true;
            publicUrl = urlList;
        } else if (type == 3) {
            uploadPrivatePhotoEnd = true;
            privateUrl = urlList;
        }
        save();
    }

    @Override
    public void onFastSaveUserInfo(boolean isSuccess) {
        // The progress dialog closes on either outcome. Only success shows the toast, returns
        // RESULT_OK and closes the screen, so a failure leaves the user on the form with their
        // edits.
        dismissProgress();
        if (isSuccess) {
            ToastUtils.show("保存成功");
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onCheckImg(String url, int type) {
        // Type 1 accepts the avatar URL and continues with the photos.
        if (type == 1) {
            headUrl = url;
            uploadPhoto();
        } else if (type == -1) {
            // Rejected photo: the chain stops without calling uploadPhoto, so nothing is saved.
            // The dialog's re-upload button restarts the avatar picker.
            dismissProgress();
            headUrl = "";
            new Alert2Dialog(getContext()).setTitle("抱歉您的照片不是真人或者质量不高未能通过审核，请重新上传").
                    setNegativeButton(getString(R.string.mCancel), getResources().getColor(R.color.color_txt_title), null).
                    setPositiveButton("重新上传", getResources().getColor(R.color.color_txt_warning), view -> {
                        startPhoto(1);
                    }).show();
        } else {
            // Any other result clears headUrl and continues, saving everything except the new
            // avatar.
            headUrl = "";
            uploadPhoto();
        }
    }
    //---------------------------------------------------------------------------------保存资料↑

}
