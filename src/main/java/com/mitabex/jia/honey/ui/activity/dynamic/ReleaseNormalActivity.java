/*
 * Lets the user compose and publish a post made of images or a single video, with labels and an
 * optional location, in one of three modes chosen by the intent's type. initView sets up the
 * screen for the mode, and obtainData seeds fixed label chips from the shared Const.releaseLabel
 * list and the intent. The publish button validates the input and then takes one of two upload
 * paths. Images go through uploadLocalImg into onUploadLocalList. A lone .mp4 is uploaded with a
 * captured frame, and both URLs are joined in onUploadLocalSuc. Both paths end in releaseDynamic
 * and onReleaseDynamic, while labelIds stays in step with the chip adapter throughout.
 */
package com.mitabex.jia.honey.ui.activity.dynamic;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.app.Const;
import com.mitabex.jia.honey.base.activity.ToolbarBaseActivity;
import com.mitabex.jia.honey.commot.bean.dynamic.DynamicLabelBean;
import com.mitabex.jia.honey.commot.help.BDLocationHelp;
import com.mitabex.jia.honey.commot.help.LuBanHelp;
import com.mitabex.jia.honey.commot.help.MatisseHelp;
import com.mitabex.jia.honey.commot.utils.AndroidBug5497Workaround;
import com.mitabex.jia.honey.commot.utils.CollectionUtils;
import com.mitabex.jia.honey.commot.utils.FileUtils;
import com.mitabex.jia.honey.commot.utils.LocationUtils;
import com.mitabex.jia.honey.commot.utils.ToastUtils;
import com.mitabex.jia.honey.commot.utils.conversion.StringUtils;
import com.mitabex.jia.honey.databinding.ActivityReleaseNormalBinding;
import com.mitabex.jia.honey.databinding.LayoutDynamicReleaseTagBinding;
import com.mitabex.jia.honey.model.DynamicModel;
import com.mitabex.jia.honey.model.SysModel;
import com.mitabex.jia.honey.model.UserModel;
import com.mitabex.jia.honey.model.callback.dynamic.ReleaseDynamicCallBack;
import com.mitabex.jia.honey.model.callback.sys.UploadFileCallBack;
import com.mitabex.jia.honey.model.callback.sys.UploadFilesCallBack;
import com.mitabex.jia.honey.model.impl.DynamicModelImpl;
import com.mitabex.jia.honey.model.impl.SysModelImpl;
import com.mitabex.jia.honey.model.impl.UserModelImpl;
import com.mitabex.jia.honey.ui.activity.VideoPlayActivity;
import com.mitabex.jia.honey.ui.adapter.OnTextWatcherAdapter;
import com.mitabex.jia.honey.ui.adapter.dynamic.DynamicPhotoAdapter;
import com.mitabex.jia.honey.ui.listener.OnClickListenerEx;
import com.mitabex.jia.honey.widget.edittext.SolveEditTextScrollClash;
import com.mitabex.jia.honey.widget.flowlayout.FlowLayout;
import com.mitabex.jia.honey.widget.flowlayout.TagAdapter;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.internal.entity.Item;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ReleaseNormalActivity extends ToolbarBaseActivity<ActivityReleaseNormalBinding> implements UploadFilesCallBack, UploadFileCallBack, ReleaseDynamicCallBack {
    /**
     * curAddress holds the poi text from the location result. curLat and curLng only decide
     * whether the address view shows it, because the published coordinates are read from Const in
     * addPublicParams.
     */
    private String curAddress = null, curLat, curLng;
    private DynamicPhotoAdapter adapter;
    /**
     * Items from the last Matisse result, passed back to MatisseHelp.openDynamic so the picker
     * reopens with them selected; onChange trims an entry when a local item is removed.
     */
    private List<Item> selItems = null;
    private SysModel sysModel;
    /**
     * Mode taken from the intent: 0 is a normal post, while 1 and 2 set the private photo and
     * private video titles, disable the text field and change the published content and
     * dynamicType.
     */
    private int type = 0;
    private TagAdapter<DynamicLabelBean> selTagAdapter;
    private DynamicModel dynamicModel;
    private UserModel userModel;
    /**
     * Labels last delivered as a whole list in a request 10001 result (type 2), kept so the next
     * list can replace exactly these chips and their ids.
     */
    private final ArrayList<DynamicLabelBean> hotLabels = new ArrayList<>();
    /**
     * Ids of the labels currently shown as chips, kept in step with selTagAdapter. Publishing
     * needs at least one, and they are comma-joined into the label parameter.
     */
    private final ArrayList<Integer> labelIds = new ArrayList<>();
    /**
     * Created on the upload thread before either upload starts. It collects wide/high, then the
     * video and videoCapture URLs from two separate callbacks.
     */
    private LinkedHashMap<String, Object> videoMap;
    /**
     * Count of remote (http) photos in the adapter: set from getPrivatePhotos, lowered when one is
     * removed, and passed to the picker so it knows how many slots remote photos already take.
     */
    private int httpUrlSize = 0;

    /**
     * A non-null bean becomes a preselected label chip in obtainData, unless its id equals the
     * special label added for private modes.
     */
    public static void startThis(Context context, int type, DynamicLabelBean bean) {
        Intent intent = new Intent(context, ReleaseNormalActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("labelBean", bean);
        context.startActivity(intent);
    }

    @Override
    protected ActivityReleaseNormalBinding setContentLayout() {
        return ActivityReleaseNormalBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        AndroidBug5497Workaround.assistActivity(this);
        setBaseTitle("");
        baseBinding.baseBack.setImageResource(R.mipmap.ic_guanbi_hei);

        // Turns the toolbar's right text view into the publish button, sized with dimension
        // resources and given an enabled-state colour list and background.
        ConstraintLayout.LayoutParams myFanParams = (ConstraintLayout.LayoutParams) baseBinding.baseRightTv.getLayoutParams();
        myFanParams.height = (int) getDimension(R.dimen.dp27);
        myFanParams.setMarginEnd((int) getDimension(R.dimen.dp15));
        baseBinding.baseRightTv.setEnabled(true);
        baseBinding.baseRightTv.setVisibility(View.VISIBLE);
        baseBinding.baseRightTv.setText("发布");
        baseBinding.baseRightTv.setPadding((int) getDimension(R.dimen.dp15), 0, (int) getDimension(R.dimen.dp15), 0);
        baseBinding.baseRightTv.setTextColor(getResources().getColorStateList(R.color.enable_release));
        baseBinding.baseRightTv.setBackgroundResource(R.drawable.enable_release);

        // Three-column media grid; nested scrolling is off so the grid moves with its scrolling
        // parent instead of scrolling on its own.
        viewBinding.photos.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new DynamicPhotoAdapter(getContext(), new ArrayList<>(), 1);
        viewBinding.photos.setAdapter(adapter);
        viewBinding.photos.setNestedScrollingEnabled(false);

        sysModel = new SysModelImpl();
        dynamicModel = new DynamicModelImpl();
        userModel = new UserModelImpl();

        int intExtra = getIntent().getIntExtra("type", 0);
        this.type = intExtra;
        // Private photo mode caps the grid at 6 photos and loads the existing private photos from
        // the server. Progress stays up until the callback, and httpUrlSize records how many of
        // them are remote.
        if (intExtra == 1) {
            adapter.setMaxPhotosNum(6);
            baseBinding.baseTitle.setText("私密照片");
            showProgress("", false, false);
            userModel.getPrivatePhotos(data -> {
                dismissProgress();
                if (!CollectionUtils.isEmpty(data)) {
                    httpUrlSize = data.size();
                    adapter.replaceData(data);
                } else {
                    httpUrlSize = 0;
                }
            });
            // private media needs no text; a hidden placeholder lets the content check pass
            viewBinding.content.setText("1");
            viewBinding.content.setVisibility(View.INVISIBLE);
        } else if (intExtra == 2) {
            baseBinding.baseTitle.setText("私密视频");
            // Private video mode uses the same hidden placeholder text but sets no photo limit.
            viewBinding.content.setText("1");
            viewBinding.content.setVisibility(View.INVISIBLE);
        }

        // In either private mode the disabled field collapses to wrap content, so the placeholder
        // cannot be edited and takes little space.
        if (type != 0) {
            ViewGroup.LayoutParams layoutParams = viewBinding.content.getLayoutParams();
            layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            viewBinding.content.setLayoutParams(layoutParams);
            viewBinding.content.setEnabled(false);
            viewBinding.content.setTextSize(16);
        }

        // One tag view is inflated per label, showing its label text; it is not attached to the
        // flow layout here.
        selTagAdapter = new TagAdapter<DynamicLabelBean>() {
            @Override
            public View getView(FlowLayout parent, int position, DynamicLabelBean bean) {
                LayoutDynamicReleaseTagBinding tagBinding = LayoutDynamicReleaseTagBinding.inflate(LayoutInflater.from(ReleaseNormalActivity.this.getContext()), viewBinding.selLabel, false);
                tagBinding.getRoot().setText(bean.getLabel());
                return tagBinding.getRoot();
            }
        };
        viewBinding.selLabel.setAdapter(selTagAdapter);
    }

    @Override
    protected void obtainData() {
        // -1 means no special label. For private modes the label from Const.getNormalLabel is
        // appended to the static Const.releaseLabel, and its id is kept so the intent label is not
        // added twice.
        int labelId = -1;
        if (type == 1 || type == 2) {
            if (Const.releaseLabel == null) Const.releaseLabel = new ArrayList<>();
            final DynamicLabelBean specialLabel = Const.getNormalLabel();
            Const.releaseLabel.add(specialLabel);
            labelId = specialLabel.getLabelId();
        }

        DynamicLabelBean labelDetailBean = getIntent().getParcelableExtra("labelBean");
        // For mode 0 labelId stays -1, so any intent label is added unless its own id is -1.
        if (labelDetailBean != null && labelDetailBean.getLabelId() != labelId) {
            if (Const.releaseLabel == null) Const.releaseLabel = new ArrayList<>();
            Const.releaseLabel.add(labelDetailBean);
        }

        // Every label in Const.releaseLabel becomes both a chip and an id. The tag click listener
        // treats these same labels as fixed and will not remove them.
        if (!CollectionUtils.isEmpty(Const.releaseLabel)) {
            for (DynamicLabelBean labelBean : Const.releaseLabel) {
                selTagAdapter.addItem(labelBean);
                labelIds.add(labelBean.getLabelId());
                checkLabel();
            }
        }
    }

    @Override
    protected void initEvent() {
        baseBinding.baseRightTv.setOnClickListener(new OnClickListenerEx() {
            @Override
            public void onOverClick(View v) {
                // Checks run in order: an unchanged private photo set, empty text (the placeholder
                // passes in private modes), no media, then no labels. Each failure shows a toast
                // and returns before the progress dialog appears.
                if (type == 1 && !adapter.isChanged()) {
                    ToastUtils.show("您本次未对照片做修改，请修改后发表");
                    return;
                }
                if (TextUtils.isEmpty(StringUtils.getTextStringTrim(viewBinding.content))) {
                    ToastUtils.show("请输入内容");
                    return;
                }
                List<String> photos = adapter.getPhotos();
                if (CollectionUtils.isEmpty(photos)) {
                    ToastUtils.show("请添加照片或视频");
                    return;
                }
                if (CollectionUtils.isEmpty(labelIds)) {
                    ToastUtils.show("至少选择一个标签");
                    return;
                }
                showProgress("", false, false);
                // A single .mp4 path is treated as a video. Anything else is uploaded as images,
                // with the resulting URLs arriving in onUploadLocalList.
                boolean isVideo = photos.size() == 1 && photos.get(0).endsWith(".mp4");
                if (!isVideo) {
                    sysModel.uploadLocalImg(1, photos, ReleaseNormalActivity.this);
                } else {
                    // Video preparation runs off the main thread. It grabs the sync frame at or
                    // before 1 microsecond as a JPEG at quality 100 and reads the rotation and
                    // stored dimensions.
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            try {
                                videoMap = new LinkedHashMap<>();
                                String path = photos.get(0);
                                MediaMetadataRetriever media = new MediaMetadataRetriever();
                                media.setDataSource(path);
                                Bitmap bitmap = media.getFrameAtTime(1, MediaMetadataRetriever.OPTION_PREVIOUS_SYNC);
                                ByteArrayOutputStream out = new ByteArrayOutputStream();
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                byte[] videoCapture = out.toByteArray();
                                String fileFormat = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                                String videoWidth = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                                String videoHeight = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                                // Rotation 90 or 270 swaps the stored dimensions. For example, a
                                // stream stored as 1920x1080 with rotation 90 is sent as
                                // wide=1080, high=1920.
                                if ("90".equals(fileFormat) || "270".equals(fileFormat)) {
                                    //视频为竖屏录制
                                    videoMap.put("wide", videoHeight);
                                    videoMap.put("high", videoWidth);//宽高颠倒
                                } else {
                                    videoMap.put("wide", videoWidth);
                                    videoMap.put("high", videoHeight);//正常宽高
                                }
                                // The two uploads are independent. Their results reach
                                // onUploadLocalSuc with type 2 for the video and 1 for the frame,
                                // in either order, and publishing waits for both.
                                sysModel.uploadFile(path, 2, ReleaseNormalActivity.this);
                                sysModel.uploadFile(videoCapture, 1, ReleaseNormalActivity.this);
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtils.show(e.getMessage());
                                runOnUiThread(ReleaseNormalActivity.this::dismissProgress);
                            }
                        }
                    }.start();
                }
            }
        });

        viewBinding.content.addTextChangedListener(new OnTextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence string, int size) {
            }
        });
        viewBinding.content.setOnTouchListener(new SolveEditTextScrollClash(viewBinding.content));
        viewBinding.content.fixMaxCount();

        viewBinding.address.setOnClickListener(v -> {
            // A coordinate of exactly 0.0 is taken to mean no fix yet. In that case location
            // permission is requested first (location), and the flow continues in
            // authorizationSuccess.
            if (Const.LATITUDE != 0.0 && Const.LONGITUDE != 0.0) {
                SelectAddressActivity.startThis(this, curAddress);
            } else requestPermissions(location, locations);
        });
        // Opens the label screen with the current ids so it can show which labels are already
        // chosen.
        viewBinding.addLabel.setOnClickListener(new OnClickListenerEx() {
            @Override
            public void onOverClick(View v) {
                LabelActivity.startThis(ReleaseNormalActivity.this, labelIds);
            }
        });

        // onAdd goes through startPhoto's permission chain, onLook previews images, and onVideo
        // plays the clip with a fade transition.
        adapter.setOnPhotosListener(new DynamicPhotoAdapter.OnPhotosListener() {
            @Override
            public void onAdd(int position) {
                startPhoto();
            }

            @Override
            public void onLook(List<Uri> paths, int index) {
                showPhoto(index, paths, adapter.getImages());
            }

            @Override
            public void onVideo(String path, View view) {
                VideoPlayActivity.startThis(getContext(), null, path, view);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }

            @Override
            public void onChange(int index, boolean add, String itemPath, int sectionIndex) {
                // When an item is removed, a remote item only lowers httpUrlSize. For a local
                // item, the loop finds the first local path at position i before index and drops
                // selItems entry sectionIndex - i, so the picker will not reselect it. For
                // example, with the first local item at 1 and sectionIndex 3, entry 2 goes. If no
                // local item comes before index, nothing is dropped.
                if (!add) {
                    if (itemPath.startsWith("http")) httpUrlSize--;
                    else {
                        if (!CollectionUtils.isEmpty(selItems)) {
                            if (!itemPath.startsWith("http")) {
                                // keep the picker selection in step with the removed local item
                                for (int i = 0; i < index; i++) {
                                    String previewPath = adapter.getItem(i);
                                    if (!previewPath.startsWith("http")) {
                                        selItems.remove(sectionIndex - i);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });

        // Tapping a chip removes it, its id and any matching hotLabels entry, unless the id
        // matches a label in Const.releaseLabel. Those seeded labels stay fixed. Integer.valueOf
        // makes remove drop the value rather than the element at that position.
        viewBinding.selLabel.setOnTagClickListener((view, position, parent) -> {
            DynamicLabelBean labelDetailBean = selTagAdapter.getItem(position);
            final int labelId = labelDetailBean.getLabelId();
            boolean isSpecialType = false;
            if (!CollectionUtils.isEmpty(Const.releaseLabel)) {
                for (DynamicLabelBean bean : Const.releaseLabel) {
                    if (labelId == bean.getLabelId()) {
                        isSpecialType = true;
                        break;
                    }
                }
            }
            if (!isSpecialType) {
                selTagAdapter.remove(position);
                labelIds.remove(Integer.valueOf(labelId));
                hotLabels.remove(labelDetailBean);
            }
            checkLabel();
            return false;
        });
    }

    /**
     * Original-quality flag from the last picker result, passed back when the picker is reopened.
     */
    private boolean isOriginal = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; a cancelled screen leaves all state as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // A single .mp4 replaces the whole list, remote photos included. Otherwise every
                // local path is removed, walking backwards so earlier indexes stay valid, while
                // http items stay. The full new selection is then compressed and inserted, which
                // avoids doubling earlier picks because selItems already holds them.
                case 6553:
                    isOriginal = Matisse.obtainOriginalState(data);
                    selItems = Matisse.obtainItemResult(data);
                    List<String> photoPaths = Matisse.obtainPathResult(data);
                    if (photoPaths.size() == 1 && photoPaths.get(0).endsWith(".mp4")) {
                        adapter.replaceData(photoPaths);
                    } else {
                        for (int i = adapter.getItemCount() - 1; i >= 0; i--) {
                            String path = adapter.getItem(i);
                            if (!TextUtils.isEmpty(path) && !path.startsWith("http")) {
                                adapter.removeItem(i);
                            }
                        }
                        LuBanHelp.start(getContext(), photoPaths, new LuBanHelp.OnCompressListListener() {
                            @Override
                            public void onStart() {
                                showProgress("", false, false);
                            }

                            @Override
                            public void onSuccess(List<String> list) {
                                dismissProgress();
                                for (String s : list) adapter.insertItem(s);
                            }
                        });
                    }
                    break;
                // Reads lat, lng and poi; a null intent clears all three. When either coordinate
                // is empty a fixed text is shown instead of the poi, and the view switches to the
                // filled style either way.
                case 11:
                    if (data != null) {
                        curLat = data.getStringExtra("lat");
                        curLng = data.getStringExtra("lng");
                        curAddress = data.getStringExtra("poi");
                    } else {
                        curAddress = curLat = curLng = null;
                    }
                    if (TextUtils.isEmpty(curLat) || TextUtils.isEmpty(curLng)) {
                        viewBinding.address.setText("不显示位置");
                    } else viewBinding.address.setText(curAddress);
                    viewBinding.address.setTextColor(getResourceColor(R.color.color_txt_title));
                    viewBinding.address.setDrawableLeft(R.mipmap.ic_address_black);
                    break;
                // Type 1 adds or removes one label. On removal the first matching chip goes and
                // the method returns; if no chip matches, the id is still removed but checkLabel
                // is not run.
                case 10001:
                    int type = data.getIntExtra("type", 0);
                    if (type == 1) {
                        int labelId = data.getIntExtra("labelId", 0);
                        if (data.getBooleanExtra("isRemove", false)) {
                            labelIds.remove(Integer.valueOf(labelId));
                            for (int i = 0, size = selTagAdapter.getCount(); i < size; i++) {
                                if (labelId == selTagAdapter.getItem(i).getLabelId()) {
                                    selTagAdapter.remove(i);
                                    checkLabel();
                                    return;
                                }
                            }
                        } else {
                            DynamicLabelBean selLabel = data.getParcelableExtra("bean");
                            selTagAdapter.addItem(selLabel);
                            labelIds.add(labelId);
                            checkLabel();
                        }
                    } else if (type == 2) {
                        ArrayList<DynamicLabelBean> list = data.getParcelableArrayListExtra("list");
                        if (list == null) return;
                        ArrayList<Integer> ids = data.getIntegerArrayListExtra("labelIds");
                        if (ids == null) return;
                        for (DynamicLabelBean labelBean : hotLabels) labelIds.remove(Integer.valueOf(labelBean.getLabelId()));
                        selTagAdapter.replace(hotLabels, list);
                        hotLabels.clear();
                        hotLabels.addAll(list);
                        labelIds.addAll(ids);
                        checkLabel();
                    }
                    break;
            }
        }
    }

    @Override
    protected void authorizationSuccess(int requestCode) {
        switch (requestCode) {
            case camera:
            case external:
                startPhoto();
                break;
            case location:
                if (LocationUtils.isGpsEnabled(this) || LocationUtils.isLocationEnabled(this)) {
                    showProgress("", false, false);
                    BDLocationHelp help = BDLocationHelp.getInstance(this);
                    help.setOnBDCallBack(() -> {
                        dismissProgress();
                        help.setOnBDCallBack(null);
                        SelectAddressActivity.startThis(ReleaseNormalActivity.this, curAddress);
                    });
                    help.doLocation();
                } else permissionManager(locationService);
                break;
        }
    }

    /**
     * Runs after each chip change: hides the chip row when it is empty and switches the add-label
     * colour and icon between the empty and filled styles.
     */
    private void checkLabel() {
        boolean isNull = selTagAdapter.getCount() == 0;
        viewBinding.selLabel.setVisibility(isNull ? View.GONE : View.VISIBLE);
        viewBinding.addLabel.setTextColor(getResourceColor(isNull ? R.color.color_txt_content : R.color.color_txt_title));
        viewBinding.addLabel.setDrawableLeft(isNull ? R.mipmap.ic_tag_transparent : R.mipmap.ic_tag_black);
    }

    /**
     * Asks for one permission group at a time: camera, then storage, then audio. Only when none is
     * denied does the picker open with the current selection, mode, remote photo count and
     * original flag.
     */
    public void startPhoto() {
        if (getDeniedPermissions(cameras) != null) requestPermissions(camera, cameras);
        else if (getDeniedPermissions(externals) != null) requestPermissions(external, externals);
        else if (getDeniedPermissions(recordAudios) != null) requestPermissions(recordAudio, recordAudios);
        else MatisseHelp.openDynamic(this, selItems, type, httpUrlSize, isOriginal);
    }

    @Override
    public void onUploadings(double progress) {

    }

    @Override
    public void onUploading(double progress) {

    }

    /**
     * A null or empty URL list counts as failure. Otherwise list.toString() is stripped of
     * brackets and spaces to make a comma list, so [a.jpg, b.jpg] becomes a.jpg,b.jpg.
     */
    @Override
    public void onUploadLocalList(int type, List<String> list) {
        if (CollectionUtils.isEmpty(list)) {
            ToastUtils.show("图片上传失败");
            dismissProgress();
        } else {
            String picture = list.toString().replaceAll(" ", "").replace("[", "").replace("]", "");
            LinkedHashMap<String, Object> params = new LinkedHashMap<>();
            params.put("picture", picture);
            addPublicParams(params, false);
            dynamicModel.releaseDynamic(params, this);
        }
    }

    @Override
    protected void dealBaseHandlerMsg(Message msg) {

    }

    /**
     * Called once per finished video-path upload. Release fires on the call that completes the
     * pair, when both videoCapture and video are present.
     */
    @Override
    public void onUploadLocalSuc(String url, int type) {
        if (type == 1) videoMap.put("videoCapture", url);
        else if (type == 2) videoMap.put("video", url);
        if (videoMap.containsKey("videoCapture") && videoMap.containsKey("video")) {
            addPublicParams(videoMap, true);
            dynamicModel.releaseDynamic(videoMap, this);
        }
    }

    /**
     * Private modes send empty content with dynamicType 5 or 6, so the placeholder is never
     * published. Mode 0 sends the trimmed text with 3 for video or 2 for images. Ids are
     * comma-joined, so [3,8,12] gives 3,8,12, and the StringBuilder itself is stored. location may
     * be null.
     */
    private void addPublicParams(LinkedHashMap<String, Object> params, boolean isVideo) {
        if (type == 1) {
            params.put("content", "");//特殊动态内容为空
            params.put("dynamicType", 5);
        } else if (type == 2) {
            params.put("content", "");//特殊动态内容为空
            params.put("dynamicType", 6);
        } else {
            params.put("content", StringUtils.getTextStringTrim(viewBinding.content));
            params.put("dynamicType", isVideo ? 3 : 2);
        }
        params.put("lng", Const.LONGITUDE);
        params.put("lat", Const.LATITUDE);
        params.put("location", curAddress);
        if (!CollectionUtils.isEmpty(labelIds)) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int id : labelIds) {
                if (!stringBuilder.toString().equals("")) stringBuilder.append(",");
                stringBuilder.append(id);
            }
            params.put("label", stringBuilder);
        }
    }

    /**
     * A failed upload only closes the progress dialog, leaving the screen as it was so the user
     * can publish again.
     */
    @Override
    public void onUploadLocalFail(int type) {
        dismissProgress();
    }

    /**
     * Progress closes either way. On success a toast is shown and the screen finishes; on failure
     * it stays open.
     */
    @Override
    public void onReleaseDynamic(boolean success) {
        dismissProgress();
        if (success) {
            ToastUtils.show("动态发布成功,请到个人中心我的动态进行查看");
            finish();
        }
    }

    /**
     * Clears the static label list so the next screen starts without these labels, and empties the
     * folder from FileUtils.getImgFiles on a background thread.
     */
    @Override
    public void destroy() {
        Const.releaseLabel = null;
        new Thread() {
            @Override
            public void run() {
                super.run();
                FileUtils.getFileObj().deleteFolderFile(FileUtils.getImgFiles().getPath(), false);
            }
        }.start();
    }
}
