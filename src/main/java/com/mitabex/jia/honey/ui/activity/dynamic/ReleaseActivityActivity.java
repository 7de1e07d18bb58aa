/*
 * Collects an event-style post (title, content, photos or a single video, event place, time,
 * contact and labels), then uploads the media and submits the post. The publish button checks the
 * fields in order and shows progress. Images go through sysModel.uploadLocalImg, whose result
 * arrives in onUploadLocalList. A video is handled on a background thread: its first frame and
 * display size are read, then video and frame are uploaded separately, and onUploadLocalSuc
 * submits once both URLs are in videoMap. Both paths add the shared fields through addPublicParams
 * before dynamicModel.releaseDynamic, whose outcome onReleaseDynamic handles. Labels are kept in
 * step across selTagAdapter (shown), labelIds (sent) and hotLabels (last batch), with the static
 * Const.releaseLabel holding labels that cannot be removed.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.app.Const;
import com.mitabex.jia.honey.base.activity.ToolbarBaseActivity;
import com.mitabex.jia.honey.commot.bean.dynamic.DynamicLabelBean;
import com.mitabex.jia.honey.commot.help.BDLocationHelp;
import com.mitabex.jia.honey.commot.help.LuBanHelp;
import com.mitabex.jia.honey.commot.help.MatisseHelp;
import com.mitabex.jia.honey.commot.help.PickerHelp;
import com.mitabex.jia.honey.commot.utils.AndroidBug5497Workaround;
import com.mitabex.jia.honey.commot.utils.CollectionUtils;
import com.mitabex.jia.honey.commot.utils.FileUtils;
import com.mitabex.jia.honey.commot.utils.LocationUtils;
import com.mitabex.jia.honey.commot.utils.ToastUtils;
import com.mitabex.jia.honey.commot.utils.conversion.StringUtils;
import com.mitabex.jia.honey.databinding.ActivityReleaseActivityBinding;
import com.mitabex.jia.honey.databinding.LayoutDynamicReleaseTagBinding;
import com.mitabex.jia.honey.model.DynamicModel;
import com.mitabex.jia.honey.model.SysModel;
import com.mitabex.jia.honey.model.callback.dynamic.ReleaseDynamicCallBack;
import com.mitabex.jia.honey.model.callback.sys.UploadFileCallBack;
import com.mitabex.jia.honey.model.callback.sys.UploadFilesCallBack;
import com.mitabex.jia.honey.model.impl.DynamicModelImpl;
import com.mitabex.jia.honey.model.impl.SysModelImpl;
import com.mitabex.jia.honey.ui.activity.VideoPlayActivity;
import com.mitabex.jia.honey.ui.adapter.OnTextWatcherAdapter;
import com.mitabex.jia.honey.ui.adapter.dynamic.DynamicPhotoAdapter;
import com.mitabex.jia.honey.ui.listener.OnClickListenerEx;
import com.mitabex.jia.honey.widget.edittext.SolveEditTextScrollClash;
import com.mitabex.jia.honey.widget.flowlayout.FlowLayout;
import com.mitabex.jia.honey.widget.flowlayout.TagAdapter;
import com.mitabex.jia.honey.widget.pickerview.view.TimePickerView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.internal.entity.Item;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * * 发布动态
 **/
public class ReleaseActivityActivity extends ToolbarBaseActivity<ActivityReleaseActivityBinding> implements UploadFilesCallBack, UploadFileCallBack, ReleaseDynamicCallBack {

    /**
     * 当前地址
     **/
    private String curAddress = null;
    /**
     * Set from the address-picker result and used only to decide whether curAddress is shown; the
     * submitted lng and lat come from Const.LONGITUDE and Const.LATITUDE instead.
     */
    private String curLng,curLat;
    /**
     * Items from the last Matisse result, passed back when the picker reopens so earlier choices
     * stay selected; onChange drops one each time a photo is removed from the grid.
     */
    private List<Item> selItems = null;
    /**
     * Original-size flag read from the picker result and handed back on the next picker open.
     */
    private boolean isOriginal = false;
    private DynamicPhotoAdapter adapter;
    private SysModel sysModel;
    private DynamicModel dynamicModel;
    private TagAdapter<DynamicLabelBean> selTagAdapter;
    /**
     * Labels added by the last batch (type 2) label result, kept apart so the next batch can
     * replace them and take their ids out of labelIds first.
     */
    private ArrayList<DynamicLabelBean> hotLabels = new ArrayList<>();
    /**
     * Ids joined into the "label" parameter; publishing is refused while this list is empty.
     */
    private ArrayList<Integer> labelIds = new ArrayList<>();
    /**
     * Created fresh on each video publish, given width and height on the worker thread, then the
     * two upload URLs by onUploadLocalSuc.
     */
    private LinkedHashMap<String, Object> videoMap;

    /**
     * labelBean may be null, in which case obtainData adds no label from the intent.
     */
    public static void startThis(Context context, DynamicLabelBean labelBean) {
        Intent intent = new Intent(context, ReleaseActivityActivity.class);
        intent.putExtra("labelBean", labelBean);
        context.startActivity(intent);
    }

    @Override
    protected ActivityReleaseActivityBinding setContentLayout() {
        return ActivityReleaseActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        AndroidBug5497Workaround.assistActivity(this);
        setBaseTitle("");
        baseBinding.baseBack.setImageResource(R.mipmap.ic_guanbi_hei);
        // The toolbar's right text view is turned into a padded publish button with its own
        // enabled-state colors and background.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) baseBinding.baseRightTv.getLayoutParams();
        params.height = (int) getDimension(R.dimen.dp27);
        params.setMarginEnd((int) getDimension(R.dimen.dp15));
        baseBinding.baseRightTv.setEnabled(true);
        baseBinding.baseRightTv.setVisibility(View.VISIBLE);
        baseBinding.baseRightTv.setText("发布");
        baseBinding.baseRightTv.setPadding((int) getDimension(R.dimen.dp15), 0, (int) getDimension(R.dimen.dp15), 0);
        baseBinding.baseRightTv.setTextColor(getResources().getColorStateList(R.color.enable_release));
        baseBinding.baseRightTv.setBackgroundResource(R.drawable.enable_release);

        // Chosen media are shown three per row in a grid that does not scroll on its own, so the
        // page scrolls as a whole.
        viewBinding.photos.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new DynamicPhotoAdapter(getContext(), new ArrayList<>(), 2);
        viewBinding.photos.setAdapter(adapter);
        viewBinding.photos.setNestedScrollingEnabled(false);

        sysModel = new SysModelImpl();
        dynamicModel = new DynamicModelImpl();
        // Each chosen label becomes a tag view inflated for selLabel without being attached, since
        // the flow layout adds it itself.
        selTagAdapter = new TagAdapter<DynamicLabelBean>() {
            @Override
            public View getView(FlowLayout parent, int position, DynamicLabelBean item) {
                LayoutDynamicReleaseTagBinding binding = LayoutDynamicReleaseTagBinding.inflate(LayoutInflater.from(getContext()), viewBinding.selLabel, false);
                binding.getRoot().setText(item.getLabel());
                return binding.getRoot();
            }
        };
        viewBinding.selLabel.setAdapter(selTagAdapter);
    }

    @Override
    protected void obtainData() {
        // A label from the intent is appended to the shared Const.releaseLabel list, which is
        // created if null; every entry then becomes a shown tag and a sent id.
        DynamicLabelBean labelBean = getIntent().getParcelableExtra("labelBean");
        if (labelBean != null) {
            if (Const.releaseLabel == null) {
                Const.releaseLabel = new ArrayList<>();
            }
            Const.releaseLabel.add(labelBean);
        }
        if (!CollectionUtils.isEmpty(Const.releaseLabel)) {
            for (DynamicLabelBean bean : Const.releaseLabel) {
                selTagAdapter.addItem(bean);
                labelIds.add(bean.getLabelId());
                checkLabel();
            }
        }
    }

    @Override
    protected void initEvent() {
        baseBinding.baseRightTv.setOnClickListener(new OnClickListenerEx() {
            @Override
            public void onOverClick(View v) {
                // Checks run in order: title, content, media, event place, time, contact, labels.
                // The first empty one shows a toast and returns, so progress and uploads start
                // only when all are filled.
                String title = StringUtils.getTextStringTrim(viewBinding.title);
                if (TextUtils.isEmpty(title)) {
                    ToastUtils.show(viewBinding.title.getHint());
                    return;
                }
                String content = StringUtils.getTextStringTrim(viewBinding.content);
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.show("请输入内容");
                    return;
                }
                List<String> photos = adapter.getPhotos();
                if (CollectionUtils.isEmpty(photos)) {
                    ToastUtils.show("请添加照片或视频");
                    return;
                }
                if (TextUtils.isEmpty(StringUtils.getTextStringTrim(viewBinding.activityAddress))) {
                    ToastUtils.show("请输入活动地点");
                    return;
                }
                if (TextUtils.isEmpty(StringUtils.getTextStringTrim(viewBinding.activityTime))) {
                    ToastUtils.show("请选择活动时间");
                    return;
                }
                if (TextUtils.isEmpty(StringUtils.getTextStringTrim(viewBinding.activityContact))) {
                    ToastUtils.show("请输入联系方式");
                    return;
                }
                if (CollectionUtils.isEmpty(labelIds)) {
                    ToastUtils.show("至少选择一个标签");
                    return;
                }
                showProgress("", false, false);
                // A single path ending in ".mp4" counts as a video; any other list, e.g. three
                // .jpg paths, is uploaded as images and answered in onUploadLocalList.
                boolean isVideo = photos.size() == 1 && photos.get(0).endsWith(".mp4");
                if (!isVideo) {
                    sysModel.uploadLocalImg(1, photos, ReleaseActivityActivity.this);
                } else {
                    // Frame extraction and JPEG compression run off the UI thread.
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            try {
                                videoMap = new LinkedHashMap<>();
                                String videoPath = photos.get(0);
                                MediaMetadataRetriever retr = new MediaMetadataRetriever();
                                retr.setDataSource(videoPath);
                                // The time is in microseconds; OPTION_PREVIOUS_SYNC takes the sync
                                // frame at or before 1 µs, which is the opening keyframe.
                                Bitmap bitmap = retr.getFrameAtTime(1, MediaMetadataRetriever.OPTION_PREVIOUS_SYNC);//获得第一帧图片
                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                // The frame is compressed at full JPEG quality into memory, and
                                // those bytes are uploaded as the cover.
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                                byte[] bytes = baos.toByteArray();
                                String degree = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                                String width = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                                String height = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                                // Rotation 90 or 270 means the video is shown turned, so stored
                                // width and height swap: a 1920x1080 video with rotation 90 is
                                // sent as wide 1080, high 1920.
                                if ("90".equals(degree) || "270".equals(degree)) {
                                    videoMap.put("wide", height);
                                    videoMap.put("high", width);
                                } else {
                                    videoMap.put("wide", width);
                                    videoMap.put("high", height);
                                }
                                // The video is sent with type 2 and the cover with type 1;
                                // onUploadLocalSuc uses these types to pick the map key, so either
                                // upload may finish first.
                                sysModel.uploadFile(videoPath, 2, ReleaseActivityActivity.this);
                                sysModel.uploadFile(bytes, 1, ReleaseActivityActivity.this);
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtils.show(e.getMessage());
                                runOnUiThread(() -> dismissProgress());
                            }
                        }
                    }.start();
                }
            }
        });


        viewBinding.title.addTextChangedListener(new OnTextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int count) {
                // The current count from OnTextWatcherAdapter is shown against the title's limit
                // of 10.
                viewBinding.titleCount.setText(count + "/10");
            }
        });

        viewBinding.content.addTextChangedListener(new OnTextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int count) {
                // The content counter is shown out of 50.
                viewBinding.contentCount.setText(count + "/50");
            }
        });

        // The touch listener lets the multi-line content field scroll inside the scrolling page.
        viewBinding.content.setOnTouchListener(new SolveEditTextScrollClash(viewBinding.content));
        viewBinding.content.fixMaxCount();

        viewBinding.address.setOnClickListener(v -> {
            // A zero latitude or longitude is treated as no fix yet; location permission is
            // requested, and authorizationSuccess locates the device before the address screen
            // opens.
            if (Const.LATITUDE != 0 && Const.LONGITUDE != 0) {
                SelectAddressActivity.startThis(this, curAddress);
            } else {
                requestPermissions(location, locations);
            }
        });

        viewBinding.addLabel.setOnClickListener(new OnClickListenerEx() {
            @Override
            public void onOverClick(View v) {
                // The current ids are passed so the label screen knows what is chosen; its answer
                // comes back under request code 10001.
                LabelActivity.startThis(ReleaseActivityActivity.this, labelIds);
            }
        });

        viewBinding.activityTime.setOnClickListener(new OnClickListenerEx() {
            // The time picker is built on first click and reused on later clicks.
            private TimePickerView activityTime;

            @Override
            public void onOverClick(View v) {
                if (activityTime == null) {
                    activityTime = PickerHelp.showDynamicActivities(getContext(), "活动时间", (date, v1) -> {
                        // The chosen date is formatted with the pattern held in the
                        // R.string.yyyyMMdd resource.
                        SimpleDateFormat simple = new SimpleDateFormat(getString(R.string.yyyyMMdd));
                        String dateStr = simple.format(date);
                        viewBinding.activityTime.setText(dateStr);
                    });
                }
                activityTime.show(v);
            }
        });

        adapter.setOnPhotosListener(new DynamicPhotoAdapter.OnPhotosListener() {
            @Override
            public void onAdd(int maxCount) {
                startPhoto();
            }

            @Override
            public void onLook(List<Uri> photos, int position) {
                // Tapping a photo opens the viewer at that position over the grid's image list.
                showPhoto(position, photos, adapter.getImages());
            }

            @Override
            public void onVideo(String filePath, View view) {
                VideoPlayActivity.startThis(ReleaseActivityActivity.this.getContext(), null, filePath, view);
                ReleaseActivityActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }

            @Override
            public void onChange(int selCount, boolean add, String image, int position) {
                // add is false when a photo was removed from the grid, and only then is the
                // matching picker item dropped so selItems stays in step with the grid.
                if (!add) {
                    if (!CollectionUtils.isEmpty(selItems)) {
                        selItems.remove(position);
                    }
                }
            }
        });

        // A tapped tag is removed from all three label stores unless its id matches a label in
        // Const.releaseLabel; in either case checkLabel refreshes the label row.
        viewBinding.selLabel.setOnTagClickListener((view, position, parent) -> {
            DynamicLabelBean item = selTagAdapter.getItem(position);
            int labelId = item.getLabelId();
            // labels passed in at start cannot be removed
            boolean isFixed = false;
            if (!CollectionUtils.isEmpty(Const.releaseLabel)) {
                for (DynamicLabelBean bean : Const.releaseLabel) {
                    if (labelId == bean.getLabelId()) {
                        isFixed = true;
                        break;
                    }
                }
            }
            if (!isFixed) {
                selTagAdapter.remove(position);
                labelIds.remove(Integer.valueOf(labelId));
                // Dropping it from hotLabels too keeps that list limited to labels still shown.
                hotLabels.remove(item);
            }
            checkLabel();
            return false;
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave all state unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 6553:
                    isOriginal = Matisse.obtainOriginalState(data);
                    selItems = Matisse.obtainItemResult(data);
                    List<String> paths = Matisse.obtainPathResult(data);
                    // Uses the same ".mp4" rule as publishing to tell a single video from photos.
                    boolean isVideo = paths.size() == 1 && paths.get(0).endsWith(".mp4");
                    if (!isVideo) {
                        // Walks backwards so removals do not shift indices still to visit; every
                        // local path goes, since the picker result is the full new selection,
                        // while entries starting with "http" are kept.
                        for (int i = adapter.getItemCount() - 1; i >= 0; i--) {
                            String picture = adapter.getItem(i);
                            if (!TextUtils.isEmpty(picture) && !picture.startsWith("http")) {
                                adapter.removeItem(i);
                            }
                        }
                        // New photos are compressed first, with progress shown while it runs, and
                        // the compressed paths are then inserted into the grid.
                        LuBanHelp.start(getContext(), paths, new LuBanHelp.OnCompressListListener() {
                            @Override
                            public void onStart() {
                                showProgress("", false, false);
                            }

                            @Override
                            public void onSuccess(List<String> fileList) {
                                dismissProgress();
                                for (String str : fileList) {
                                    adapter.insertItem(str);
                                }
                            }
                        });
                    } else {
                        // A video replaces the whole grid with its single path.
                        adapter.replaceData(paths);
                    }
                    break;
                case 11:
                    // With no data, all three location values are cleared and the no-location text
                    // is shown.
                    if (data != null) {
                        curLat = data.getStringExtra("lat");
                        curLng = data.getStringExtra("lng");
                        curAddress = data.getStringExtra("poi");
                    } else {
                        curLat = null;
                        curLng = null;
                        curAddress = null;
                    }
                    if (!TextUtils.isEmpty(curLat) && !TextUtils.isEmpty(curLng)) {
                        viewBinding.address.setText(curAddress);
                    } else {
                        viewBinding.address.setText("不显示位置");
                    }
                    viewBinding.address.setTextColor(getResourceColor(R.color.color_txt_title));
                    viewBinding.address.setDrawableLeft(R.mipmap.ic_address_black);
                    break;
                case 10001:
                    // Type 1 adds or removes one label by labelId; type 2 sends a whole batch as a
                    // list plus its ids.
                    int type = data.getIntExtra("type", 0);
                    if (type == 1) {
                        int labelId = data.getIntExtra("labelId", 0);
                        boolean isRemove = data.getBooleanExtra("isRemove", false);
                        if (isRemove) {
                            labelIds.remove(Integer.valueOf(labelId));
                            int count = selTagAdapter.getCount();
                            // Only the first tag with a matching id is removed; the loop stops
                            // there.
                            for (int i = 0; i < count; i++) {
                                if (labelId == selTagAdapter.getItem(i).getLabelId()) {
                                    selTagAdapter.remove(i);
                                    checkLabel();
                                    break;
                                }
                            }
                        } else {
                            DynamicLabelBean labelBean = data.getParcelableExtra("bean");
                            selTagAdapter.addItem(labelBean);
                            labelIds.add(labelId);
                            checkLabel();
                        }
                    } else if (type == 2) {
                        ArrayList<DynamicLabelBean> beans = data.getParcelableArrayListExtra("list");
                        // A missing list or id list ends handling here without touching any label
                        // state.
                        if (beans == null) {
                            return;
                        }
                        ArrayList<Integer> ids = data.getIntegerArrayListExtra("labelIds");
                        if (ids == null) {
                            return;
                        }
                        // The previous batch's ids come out of labelIds before its tags are
                        // swapped: with hotLabels {3,5} and a new batch {5,7}, labelIds loses 3
                        // and 5, then gains 5 and 7.
                        for (DynamicLabelBean bean : hotLabels) {
                            labelIds.remove(Integer.valueOf(bean.getLabelId()));
                        }
                        selTagAdapter.replace(hotLabels, beans);
                        hotLabels.clear();
                        hotLabels.addAll(beans);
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
            // After a camera or storage grant, startPhoto runs again and asks for the next missing
            // permission.
            case camera:
            case external:
                startPhoto();
                break;
            case location:
                // Location only works with at least one provider on; if both are off, the flow
                // goes to permissionManager(locationService) instead.
                if (!LocationUtils.isGpsEnabled(this) && !LocationUtils.isLocationEnabled(this)) {
                    permissionManager(locationService);
                } else {
                    showProgress("", false, false);
                    // The callback is cleared after it first fires, so later location fixes do not
                    // open the address screen again.
                    BDLocationHelp locationHelp = BDLocationHelp.getInstance(this);
                    locationHelp.setOnBDCallBack(() -> {
                        dismissProgress();
                        locationHelp.setOnBDCallBack(null);
                        SelectAddressActivity.startThis(this, curAddress);
                    });
                    locationHelp.doLocation();
                }
                break;
        }
    }

    private void checkLabel() {
        // With no tags, the tag row is hidden and the add-label text and icon switch to their
        // empty look.
        boolean isEmpty = selTagAdapter.getCount() == 0;
        viewBinding.selLabel.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        viewBinding.addLabel.setTextColor(getResourceColor(isEmpty ? R.color.color_txt_content : R.color.color_txt_title));
        viewBinding.addLabel.setDrawableLeft(isEmpty ? R.mipmap.ic_tag_transparent : R.mipmap.ic_tag_black);
    }

    /**
     * Asks for camera, then storage, then audio permission, one at a time; the picker opens only
     * once all three are granted. Grants for camera and external call back here, but recordAudio
     * does not.
     */
    public void startPhoto() {
        if (getDeniedPermissions(cameras) != null) {
            requestPermissions(camera, cameras);
        } else if (getDeniedPermissions(externals) != null) {
            requestPermissions(external, externals);
        } else if (getDeniedPermissions(recordAudios) != null) {
            requestPermissions(recordAudio, recordAudios);
        } else {
            // Passing selItems and isOriginal reopens the picker with the earlier selection and
            // size choice.
            MatisseHelp.openDynamic(this, selItems, 0, isOriginal);
        }
    }

    /**
     * Progress callbacks are ignored; the dialog stays indeterminate until a result arrives.
     */
    @Override
    public void onUploading(double progress) {

    }

    @Override
    public void onUploadings(double progress) {

    }

    @Override
    public void onUploadLocalList(int type, List<String> urlLists) {
        if (CollectionUtils.isEmpty(urlLists)) {
            ToastUtils.show("图片上传失败");
            dismissProgress();
            return;
        }
        // List.toString gives "[u1, u2]"; removing spaces and brackets leaves the comma list
        // "u1,u2".
        String picture = urlLists.toString().replaceAll(" ", "").replace("[", "").replace("]", "");
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("picture", picture);
        // dynamicType is 1 on both the image and the video path.
        map.put("dynamicType", 1);
        addPublicParams(map);
        dynamicModel.releaseDynamic(map, this);
    }

    @Override
    public void onUploadLocalSuc(String uRL, int type) {
        // Called once for each uploadFile call, with the type it was started with.
        if (type == 1) {
            videoMap.put("videoCapture", uRL);
        } else if (type == 2) {
            videoMap.put("video", uRL);
        }
        // Whichever of the two uploads finishes second finds both keys present and submits.
        if (videoMap.containsKey("videoCapture") && videoMap.containsKey("video")) {
            videoMap.put("dynamicType", 1);
            addPublicParams(videoMap);
            dynamicModel.releaseDynamic(videoMap, this);
        }
    }

    /**
     * Adds the fields shared by both paths to the map: text, coordinates from Const, curAddress
     * (which may be null), labels and the four event fields.
     */
    private void addPublicParams(LinkedHashMap<String, Object> map) {
        map.put("content", StringUtils.getTextStringTrim(viewBinding.content));
        map.put("lng", Const.LONGITUDE);
        map.put("lat", Const.LATITUDE);
        map.put("location", curAddress);
        if (!CollectionUtils.isEmpty(labelIds)) {
            StringBuilder lb = new StringBuilder();
            for (Integer id : labelIds) {
                // A comma goes before every id but the first, so [4, 9, 12] becomes "4,9,12"; the
                // map holds the StringBuilder itself.
                if (!lb.toString().equals("")) {
                    lb.append(',');
                }
                lb.append(id);
            }
            map.put("label", lb);
        }
        String title = StringUtils.getTextStringTrim(viewBinding.title);
        String activityAddress = StringUtils.getTextStringTrim(viewBinding.activityAddress);
        String activityTime = StringUtils.getTextStringTrim(viewBinding.activityTime);
        String activityContact = StringUtils.getTextStringTrim(viewBinding.activityContact);
        map.put("title", title);
        map.put("eventLocation", activityAddress);
        map.put("activityTime", activityTime);
        map.put("contactInformation", activityContact);
    }

    @Override
    public void onUploadLocalFail(int type) {
        dismissProgress();
    }

    @Override
    protected void dealBaseHandlerMsg(Message msg) {

    }

    @Override
    public void onReleaseDynamic(boolean isRelease) {
        dismissProgress();
        // Only a successful release shows the toast and closes the screen; otherwise the form
        // stays open.
        if (isRelease) {
            ToastUtils.show("动态发布成功,请到个人中心我的动态进行查看");
            finish();
        }
    }


    @Override
    public void destroy() {
        // Clearing the shared list means a later visit starts with only the label from its own
        // intent.
        Const.releaseLabel = null;
        //删除无用图片
        new Thread() {
            @Override
            public void run() {
                super.run();
                // Image files under FileUtils.getImgFiles() are deleted on a background thread so
                // closing is not delayed.
                FileUtils.getFileObj().deleteFolderFile(FileUtils.getImgFiles().getPath(), false);
            }
        }.start();
    }
}
