/*
 * Lets the user report another user: it loads report reasons from the server, takes the chosen
 * reason or, for the last reason, a typed description, requires at least one evidence photo,
 * uploads the photos and then posts the report. The reasons live in two index-aligned lists,
 * reportIds here and the display strings in reportReasonsAdapter, so one check index selects both.
 * Submission runs in two steps: submit() validates and starts the image upload through sysModel,
 * and the upload callback onUploadLocalList() sends the report with the uploaded image references
 * and closes the screen on success.
 */
package com.mitabex.jia.honey.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.text.Html;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.mitabex.jia.honey.base.activity.ToolbarBaseActivity;
import com.mitabex.jia.honey.commot.help.LuBanHelp;
import com.mitabex.jia.honey.commot.help.MatisseHelp;
import com.mitabex.jia.honey.commot.network.OkHttpUtils;
import com.mitabex.jia.honey.commot.utils.AndroidBug5497Workaround;
import com.mitabex.jia.honey.commot.utils.CollectionUtils;
import com.mitabex.jia.honey.commot.utils.ToastUtils;
import com.mitabex.jia.honey.commot.utils.conversion.StringUtils;
import com.mitabex.jia.honey.databinding.ActivityReportReasonsBinding;
import com.mitabex.jia.honey.model.SysModel;
import com.mitabex.jia.honey.model.callback.sys.UploadFilesCallBack;
import com.mitabex.jia.honey.model.impl.SysModelImpl;
import com.mitabex.jia.honey.ui.adapter.ReportReasonsAdapter;
import com.mitabex.jia.honey.ui.adapter.mine.PhotosEditAdapter;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Implements UploadFilesCallBack so that sysModel.uploadLocalImg() can hand the uploaded image
 * list back to this screen.
 */
public class ReportReasonsActivity extends ToolbarBaseActivity<ActivityReportReasonsBinding> implements UploadFilesCallBack {

    private ReportReasonsAdapter reportReasonsAdapter;
    private PhotosEditAdapter photosAdapter;
    private SysModel sysModel;

    private String userId;
    /**
     * Set in submit() and read later in onUploadLocalList(), so it must be filled before the
     * upload starts.
     */
    private String reportReasons;

    /**
     * Server ids of the reasons, appended in the same order as the adapter's items, so index i
     * here matches adapter position i.
     */
    private List<String> reportIds = new ArrayList<>();
    /**
     * Id of the selected reason, looked up from reportIds at submit time and sent with the report.
     */
    private String reportKeyId;

    /**
     * Both extras are read back in obtainData(): userId is sent as the reported user and userName
     * fills the heading.
     */
    public static void startThis(Context context, String userId, String userName) {
        Intent intent = new Intent(context, ReportReasonsActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("userName", userName);
        context.startActivity(intent);
    }

    @Override
    protected ActivityReportReasonsBinding setContentLayout() {
        return ActivityReportReasonsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        setBaseTitle("举报原因");
        AndroidBug5497Workaround.assistActivity(this);
        sysModel = new SysModelImpl();
        //总原因
        viewBinding.rrList.setLayoutManager(new LinearLayoutManager(getContext()));
        reportReasonsAdapter = new ReportReasonsAdapter(getContext(), new ArrayList<>());
        viewBinding.rrList.setAdapter(reportReasonsAdapter);
        viewBinding.rrList.setNestedScrollingEnabled(false);
        // The free-text box starts hidden and only appears once the last reason is picked.
        viewBinding.rrDescribe.setVisibility(View.GONE);

        //凭证照片
        viewBinding.tip.setText(Html.fromHtml("请上传凭证图片，以便核实<font color='#f8145b'>（必填）</font>"));
        viewBinding.photos.setLayoutManager(new GridLayoutManager(getContext(), 3));
        photosAdapter = new PhotosEditAdapter(getContext(), new ArrayList<>());
        viewBinding.photos.setAdapter(photosAdapter);
        viewBinding.photos.setNestedScrollingEnabled(false);
    }

    @Override
    protected void obtainData() {
        userId = getIntent().getStringExtra("userId");
        String userName = getIntent().getStringExtra("userName");
        viewBinding.rrTitle.setText(String.format("请选择您举报%s的原因", userName));
        //请求
        OkHttpUtils.get("honey/user/getReportContent", null, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // Each array element must carry reportId and value; both lists grow in the same
                // loop, so their positions stay aligned.
                JSONArray resultArr = JSON.parseArray(response);
                for (int i = 0; i < resultArr.size(); i++) {
                    JSONObject resultObj = resultArr.getJSONObject(i);
                    String reportId = resultObj.getString("reportId");
                    reportIds.add(reportId);
                    String value = resultObj.getString("value");
                    reportReasonsAdapter.insertItem(value);
                }
            }

            @Override
            public void onFailure(int resultCode, String errorMessage) {
                // On failure a single fallback reason is offered, its id added alongside it so the
                // lists stay aligned; being the last item, selecting it also opens the description
                // box.
                reportIds.add("7");
                reportReasonsAdapter.insertItem("其他");
            }
        });
    }

    @Override
    protected void initEvent() {
        //选中的item
        reportReasonsAdapter.setOnRecyclerItemListener((holder, position) -> {
            reportReasonsAdapter.setCheckIndex(position);
            // The last position is the free-text reason: choosing it shows the description box,
            // any other choice hides it again, and submit() decides by that visibility.
            if (position == reportReasonsAdapter.getItemCount() - 1) {
                viewBinding.rrDescribe.setVisibility(View.VISIBLE);
            } else {
                viewBinding.rrDescribe.setVisibility(View.GONE);
            }
        });
        viewBinding.rrSure.setOnClickListener(v -> submit());
        photosAdapter.setOnPhotosListener(new PhotosEditAdapter.OnPhotosListener() {
            @Override
            public void onAdd(int loc) {
                startPhoto();
            }

            @Override
            public void onLook(String path, int loc) {
                List<Uri> list = new ArrayList<>();
                for (String e : photosAdapter.getDataList()) {
                    // Empty entries in the adapter's data list are skipped, so only real image
                    // paths become Uris for the viewer.
                    if (!e.equals("")) {
                        list.add(Uri.parse(e));
                    }
                }
                showPhoto(loc, list, photosAdapter.getImageViewSparseArray());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Request code 6553 is handled as a return from the image picker: the picked paths are
            // compressed with LuBanHelp and the resulting files are appended to the photo grid.
            if (requestCode == 6553) {
                //压缩图片
                LuBanHelp.start(getContext(), Matisse.obtainPathResult(data), new LuBanHelp.OnCompressListListener() {
                    @Override
                    public void onStart() {
                        showProgress("", false, false);
                    }

                    @Override
                    public void onSuccess(List<String> fileList) {
                        dismissProgress();
                        for (String path : fileList) {
                            photosAdapter.insertItem(path);
                        }

                    }
                });
            }
        }
    }


    @Override
    protected void authorizationSuccess(int requestCode) {
        // camera and external match the camera and storage permission requests in startPhoto, so
        // granting either retries the pick flow.
        if (requestCode == camera || requestCode == external) {
            startPhoto();
        }
    }

    public void startPhoto() {
        // Camera permission is checked before storage; a missing one is requested, and
        // authorizationSuccess() calls this method again once it is granted.
        if (getDeniedPermissions(cameras) != null) {
            requestPermissions(camera, cameras);
        } else if (getDeniedPermissions(externals) != null) {
            requestPermissions(external, externals);
        } else {
            // The picker limit is what remains of 7 after the adapter's current items, e.g. 3
            // items already shown allow 4 more.
            int num = 7 - photosAdapter.getItemCount();
            MatisseHelp.openJPGorPNG(this, num);
        }
    }

    @Override
    protected void dealBaseHandlerMsg(Message msg) {

    }

    private void submit() {
        // A visible description box means the last reason is selected, so the trimmed typed text
        // becomes the reason, and an empty one shows the box's hint as a toast instead.
        if (viewBinding.rrDescribe.getVisibility() == View.VISIBLE) {
            reportReasons = StringUtils.getTextStringTrim(viewBinding.rrDescribe);
            if (reportReasons.equals("")) {
                ToastUtils.show(viewBinding.rrDescribe.getHint());
                return;
            }
        } else {
            if (reportReasonsAdapter.getCheckIndex() == -1) {
                ToastUtils.show("请选择一个举报原因");
                return;
            }
            reportReasons = reportReasonsAdapter.getItem(reportReasonsAdapter.getCheckIndex());
        }

        // Both branches leave a valid check index here, so it picks the matching server id from
        // reportIds.
        reportKeyId = reportIds.get(reportReasonsAdapter.getCheckIndex());

        List<String> imgList = photosAdapter.getPathList();
        // At least one photo is required before anything is sent.
        if (CollectionUtils.isEmpty(imgList)) {
            ToastUtils.show("请添加举报图片");
            return;
        }
        showProgress("", false, false);
        // The progress dialog stays up until the addReport request in onUploadLocalList()
        // finishes, whether it succeeds or fails.
        sysModel.uploadLocalImg(4, imgList, this);
    }

    @Override
    public void onUploadings(double doubleValue) {
    }

    @Override
    public void onUploadLocalList(int id, List<String> imgList) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // The reportId key carries the reported user's id, while the chosen reason's id goes in
        // reportKeyId.
        params.put("reportId", userId);
        params.put("reasons", reportReasons);
        params.put("reportKeyId", reportKeyId);
        if (!CollectionUtils.isEmpty(imgList)) {
            // List.toString() gives "[a, b]"; removing every space and both brackets yields "a,b",
            // a comma-separated string.
            params.put("screenshot", imgList.toString().replaceAll(" ", "").replace("[", "").replace("]", ""));
        }
        OkHttpUtils.postJson(true, "honey/user/addReport", params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                dismissProgress();
                ToastUtils.show("举报成功");
                finish();
            }

            @Override
            public void onFailure(int resultCode, String errorMessage) {
                dismissProgress();
            }
        });
    }
}
