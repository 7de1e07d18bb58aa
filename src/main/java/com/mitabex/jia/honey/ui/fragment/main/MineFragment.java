package com.mitabex.jia.honey.ui.fragment.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.app.App;
import com.mitabex.jia.honey.app.Const;
import com.mitabex.jia.honey.base.activity.ToolbarBaseActivity;
import com.mitabex.jia.honey.base.fragment.BaseFragment;
import com.mitabex.jia.honey.commot.bean.CertificationCenterBean;
import com.mitabex.jia.honey.commot.bean.EditUserInfoBean;
import com.mitabex.jia.honey.commot.bean.UserSimInfo;
import com.mitabex.jia.honey.commot.bean.event.ChangedData;
import com.mitabex.jia.honey.commot.bean.event.OpenVip;
import com.mitabex.jia.honey.commot.dp.UserSp;
import com.mitabex.jia.honey.commot.help.PowerHelp;
import com.mitabex.jia.honey.commot.utils.CollectionUtils;
import com.mitabex.jia.honey.commot.utils.EventBusUtils;
import com.mitabex.jia.honey.commot.utils.UIUtil;
import com.mitabex.jia.honey.commot.utils.conversion.NumberUtils;
import com.mitabex.jia.honey.commot.utils.conversion.StringUtils;
import com.mitabex.jia.honey.commot.utils.glide.GlideUtil;
import com.mitabex.jia.honey.databinding.FragmentMineBinding;
import com.mitabex.jia.honey.model.UserModel;
import com.mitabex.jia.honey.model.callback.user.CertificationCenterCallBack;
import com.mitabex.jia.honey.model.callback.user.EditUserInfoCallBack;
import com.mitabex.jia.honey.model.callback.user.UserSimInfoCallBack;
import com.mitabex.jia.honey.model.impl.UserModelImpl;
import com.mitabex.jia.honey.ui.activity.MainActivity;
import com.mitabex.jia.honey.ui.activity.dynamic.DynamicListActivity;
import com.mitabex.jia.honey.ui.activity.mine.EditDataActivity;
import com.mitabex.jia.honey.ui.activity.mine.FeedbackActivity;
import com.mitabex.jia.honey.ui.activity.mine.MyCoinActivity;
import com.mitabex.jia.honey.ui.activity.mine.PrivateSpaceActivity;
import com.mitabex.jia.honey.ui.activity.mine.SettingActivity;
import com.mitabex.jia.honey.ui.activity.mine.VideoAuthActivity;
import com.mitabex.jia.honey.ui.dialog.Alert2Dialog;
import com.mitabex.jia.honey.ui.listener.OnClickListenerEx;
import com.mitabex.jia.honey.widget.PhotoListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment<FragmentMineBinding> implements EditUserInfoCallBack, CertificationCenterCallBack, UserSimInfoCallBack {

    private UserModel userModel;
    private Alert2Dialog reviewDialog;

    @Override
    protected FragmentMineBinding setContentLayout(LayoutInflater inflater, ViewGroup container) {

        return FragmentMineBinding.inflate(inflater);
    }

    @Override
    protected void initView() {

        EventBusUtils.register(this);
        userModel = new UserModelImpl();
    }

    /**
     * Each granted request code triggers the next request, so the codes 2, 3 and 6 must match the
     * ones used in the realRl handler and in each other.
     */
    @Override
    protected void authorizationSuccess(int requestCode) {
        // 依次申请相机、存储、录音权限，全部通过后进入视频认证
        if (requestCode == camera) {
            requestPermissions(external, externals);
        } else if (external == requestCode) {
            requestPermissions(recordAudio, recordAudios);
        } else if (recordAudio == requestCode) {
            VideoAuthActivity.startThis(getContext());
        }
    }

    @Override
    protected void obtainData() {
        setVip();
    }

    @Override
    protected void dealBaseHandlerMsg(Message msg) {

    }

    /**
     * Refreshes profile, summary and certification data each time the page becomes visible to the
     * user; userModel and viewBinding may still be null before initView.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (userModel != null) {
                userModel.getEditUserInfo(this);
                userModel.getUserSimInfo(this);
                userModel.certificationCenter(this);
            }
            if (viewBinding != null) {

                Const.goldSwitchStatus(viewBinding.myCoin);
            }
        }
    }

    /**
     * onResume triggers the same three requests, so they can run twice when both callbacks fire
     * together.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (userModel != null) {
            userModel.getEditUserInfo(this);
            userModel.getUserSimInfo(this);
            userModel.certificationCenter(this);
        }
    }

    @Override
    protected void initEvent() {

        viewBinding.head.setOnClickListener(new OnClickListenerEx() {
            @Override
            public void onOverClick(View v) {

            }
        });

        viewBinding.infoProgress.setOnClickListener(new OnClickListenerEx() {
            @Override
            public void onOverClick(View v) {
                EditDataActivity.startThis(getContext());
            }
        });

        viewBinding.vipBg.setOnClickListener(new OnClickListenerEx() {
            @Override
            public void onOverClick(View v) {
                PowerHelp.getPowerManager().startVip(-1);
            }
        });

        viewBinding.myDynamic.setOnClickListener(new OnClickListenerEx() {
            @Override
            public void onOverClick(View v) {
                String userid = Const.USER_USERID;
                DynamicListActivity.startThis(getContext(), userid);
            }
        });

        viewBinding.realRl.setOnClickListener(new OnClickListenerEx() {
            @Override
            public void onOverClick(View v) {
                // The tag is set only by setStatus when a "check_manually" entry arrives; a click
                // before that finds no tag and is ignored.
                CertificationCenterBean tag = (CertificationCenterBean) v.getTag();
                if (tag == null) {
                    return;
                }
                // Status 0 shows the pending-review dialog, 2 and 3 restart the permission chain
                // toward video auth, and 1 or any other value does nothing.
                int approveStatus = NumberUtils.toInt(tag.approveStatus);
                if (approveStatus == 0) {
                    // The dialog is built once and reused on later taps while the status stays 0.
                    if (reviewDialog == null) {
                        reviewDialog = new Alert2Dialog(getContext())
                                .setTitle("审核中...")
                                .setCenterButtonMin(UIUtil.dip2px(135), UIUtil.dip2px(58))
                                .setTopImg(R.mipmap.ic_liaotian_shenhezhong)
                                .setMessage("为确保资料的真实性和审核的准确性，识别资料将由AI审核和人工审核同时进行审核，请耐心等待审核结果")
                                .setCenterButton("知道啦", R.drawable.round_black_8border, null);
                    }
                    reviewDialog.show();
                } else if (approveStatus == 2) {
                    // Request code camera starts the camera, storage, audio chain handled in
                    // authorizationSuccess; changing it means changing the codes there too.
                    requestPermissions(camera, cameras);
                } else if (approveStatus == 3) {
                    requestPermissions(camera, cameras);
                }
            }
        });

        viewBinding.photo.setOnClickListener(new OnClickListenerEx() {
            @Override
            public void onOverClick(View v) {
                EditDataActivity.startThis(getContext());
            }
        });

        //我的私聊箱
        viewBinding.privateSpaceLayout.setOnClickListener(new OnClickListenerEx() {
            @Override
            public void onOverClick(View v) {
                Intent intent = new Intent(getContext(), PrivateSpaceActivity.class);
                startActivity(intent);
                viewBinding.privateSpaceUnRead.setVisibility(View.GONE);
            }
        });

        //我的金币
        viewBinding.myCoin.setOnClickListener(new OnClickListenerEx() {
            @Override
            public void onOverClick(View v) {
                MyCoinActivity.startActivity(getContext());
            }
        });

        //意见反馈
        viewBinding.feedback.setOnClickListener(new OnClickListenerEx() {
            @Override
            public void onOverClick(View v) {
                startActivity(FeedbackActivity.class);
            }
        });

        //设置
        viewBinding.setting.setOnClickListener(new OnClickListenerEx() {
            @Override
            public void onOverClick(View v) {
                startActivity(SettingActivity.class);
            }
        });
    }

    /**
     * Unregisters the subscription made in initView so events stop reaching this fragment.
     */
    @Override
    public void destroy() {

        EventBusUtils.unregister(this);
    }

    @Override
    public void getEditUserInfoFail() {

    }

    @Override
    public void getEditUserInfo(EditUserInfoBean bean) {
        // Callbacks can arrive after the fragment is gone; returning early avoids touching a dead
        // view binding.
        if (isFinishing() || bean == null) {
            return;
        }
        String url = bean.getHeadPortrait();
        String name = bean.getName();
        String userId = bean.getUserId();
        String infoPercent = bean.getInfoPercent();

        // The name view's tag caches the last avatar URL so the head and blurred background are
        // reloaded only when the URL changes, not on every refresh.
        Object tag = viewBinding.name.getTag();
        if (tag == null || !tag.toString().equals(url)) {
            viewBinding.name.setTag(url);
            GlideUtil.loadCircle(getContext(), url, UIUtil.dip2px(101), viewBinding.head);
            // Posted so the blur loads after layout, when the ImageView has a real width and
            // height; read earlier, both could be 0.
            viewBinding.iv.post(() -> {
                // The fragment may finish before the posted runnable runs, so the check repeats
                // here.
                if (isFinishing()) {
                    return;
                }
                int width = viewBinding.iv.getWidth();
                int height = viewBinding.iv.getHeight();
                GlideUtil.loadBlur(getContext(), R.mipmap.img_wode_jiazaizhong, url, width, height, viewBinding.iv);
            });
        }
        viewBinding.name.setText(name);

        // Keeps at most the first 8 characters, e.g. "abcdef1234" becomes "ID:ABCDEF12".
        if (!StringUtils.isEmpty(userId) && userId.length() > 8) {
            userId = userId.substring(0, 8);
        }
        // A null userId passes the check above and throws here.
        userId = userId.toUpperCase();
        userId = "ID:" + userId;
        viewBinding.id.setText(userId);

        if ("100%".equals(infoPercent)) {
            viewBinding.infoProgress.setDrawableLeft(null);
        } else {
            viewBinding.infoProgress.setDrawableLeft(ContextCompat.getDrawable(getContext(), R.mipmap.ic_wode_wanshanziliao));
        }
        viewBinding.infoProgress.setText(String.format("资料完善度: %s\t\t\t\t", infoPercent));

        // The joined life and private photo strings act as a cache key, so the list is rebuilt
        // only when either changes; a null string joins as "null".
        Object tag2 = viewBinding.photoListView.getTag();
        String lifePhotos = bean.getLifePhotos();    //生活照
        String privatePhotos = bean.getPrivatePhotos(); //私密照
        if (tag2 == null || !tag2.toString().equals(lifePhotos + privatePhotos)) {
            viewBinding.photoListView.setTag(lifePhotos + privatePhotos);
            ArrayList<String> photo = null;
            ArrayList<String> photoPrivato = null;
            // An empty or null string leaves that list null rather than empty, and that null is
            // passed to setUserPhoto.
            if (!StringUtils.isEmpty(lifePhotos)) {
                String[] split = lifePhotos.split(",");
                photo = new ArrayList<>(Arrays.asList(split));
            }
            if (!StringUtils.isEmpty(privatePhotos)) {
                String[] split = privatePhotos.split(",");
                photoPrivato = new ArrayList<>(Arrays.asList(split));
            }

            viewBinding.photoListView.setCanLookPrivatePhoto(true);
            viewBinding.photoListView.setEditMaxCount(12);
            viewBinding.photoListView.setUserPhoto(photo, photoPrivato);
            viewBinding.photoListView.setListener(new PhotoListView.OnItemClickListener() {
                @Override
                public void onAdd(int index) {
                    EditDataActivity.startThis(getContext());
                }

                @Override
                public void onLook(List<Uri> uris, List<Uri> uris1, SparseArray<ImageView> imageViews, boolean isDynamic, int index) {

                    // Preview is shown by the current top activity, which may be null, and then
                    // the tap is ignored.
                    ToolbarBaseActivity baseActivity = App.getCurActivity();
                    if (baseActivity != null) {
                        baseActivity.showPhoto(index, uris, imageViews);
                    }
                }
            });
        }
    }

    @Override
    public void getCertificationCenter(List<CertificationCenterBean> list) {

        if (isFinishing() || CollectionUtils.isEmpty(list)) {
            return;
        }
        // Only the "check_manually" entry is shown here; the other codes map to types 1 to 4 that
        // no case uses, and unknown codes stay at -1.
        for (int i = 0, size = list.size(); i < size; i++) {
            CertificationCenterBean bean = list.get(i);

            int type = -1;
            // Switching on a String throws if approveCode is null.
            switch (bean.approveCode) {
                case "car_check":
                    type = 3;
                    break;
                case "education_check":
                    type = 1;
                    break;
                case "check_manually":
                    type = 0;
                    break;
                case "estate_check":
                    type = 2;
                    break;
                case "enterprise_check":
                    type = 4;
                    break;
            }

            switch (type) {
                case 0:
                    setStatus(viewBinding.realRl, bean);
                    break;
            }
        }
    }

    /**
     * Tags the container with the bean so the realRl click handler can read approveStatus back
     * from the view; the status label is assumed to be child index 1 and an AppCompatTextView.
     */
    private void setStatus(ViewGroup vg, CertificationCenterBean bean) {

        vg.setTag(bean);
        AppCompatTextView view = (AppCompatTextView) vg.getChildAt(1);
        // "1" certified, "2" rejected, "0" pending; anything else, null included, reads as not
        // certified.
        if (TextUtils.equals("1", bean.approveStatus)) {
            view.setText("已认证");
            view.setTextColor(0xFF34B5FF);
        } else if (TextUtils.equals("2", bean.approveStatus)) {
            view.setText("审核未通过");
            view.setTextColor(0xFFFF3D78);
        } else if (TextUtils.equals("0", bean.approveStatus)) {
            view.setText("审核中");
            view.setTextColor(0xFFFFA031);
        } else {
            view.setText("未认证");
            view.setTextColor(getResourceColor(R.color.color_txt_content));
        }
    }

    private void setVip() {
        // The VIP state comes from the local store, not from the UserSimInfo bean, so the banner
        // reflects whatever was last saved there.
        int vipStatus = UserSp.getSingleton().readVIPStatus();//获取VIP状态：1.已开通VIP,2.完成认证未开通,其他都是未认证
        if (vipStatus == 1) {
            viewBinding.vipTitle.setText("VIP会员");
            viewBinding.vipTitle.setDrawableLeftWH(getResources().getDimensionPixelOffset(R.dimen.dp20), getResources().getDimensionPixelOffset(R.dimen.dp14));
            viewBinding.vipTitle.setDrawableLeft(R.mipmap.ic_wode_huiyuan);
            viewBinding.vipContent.setText("专属身份标示，更多心动次数等10项权益");
            viewBinding.vipState.setText("已开通");
        } else if (vipStatus == 2) {
            viewBinding.vipTitle.setText("您已完成旦旦认证");
            int dp17 = getResources().getDimensionPixelOffset(R.dimen.dp17);
            viewBinding.vipTitle.setDrawableLeftWH(dp17, dp17);
            viewBinding.vipTitle.setDrawableLeft(R.mipmap.ic_wode_renzheng);
            viewBinding.vipContent.setText("成为VIP会员您将获取查看社交账号等10项权益");
            viewBinding.vipState.setText("升级VIP");
        } else {
            viewBinding.vipTitle.setText("完成旦旦认证");
            int dp17 = getResources().getDimensionPixelOffset(R.dimen.dp17);
            viewBinding.vipTitle.setDrawableLeftWH(dp17, dp17);
            viewBinding.vipTitle.setDrawableLeft(R.mipmap.ic_wode_renzheng);
            viewBinding.vipContent.setText("认证后将开启聊天功能，增加心动权限... ");
        }
    }

    @Override
    public void getUserSimInfo(UserSimInfo bean) {
        if (isFinishing() || bean == null) {
            return;
        }

        String infoPercent = bean.infoPercent;
        if ("100%".equals(infoPercent)) {
            viewBinding.infoProgress.setDrawableLeft(null);
        } else {
            viewBinding.infoProgress.setDrawableLeft(ContextCompat.getDrawable(getContext(), R.mipmap.ic_wode_wanshanziliao));
        }
        viewBinding.infoProgress.setText(String.format("资料完善度: %s\t\t\t\t", infoPercent));

        // A value other than 1 counts as false.
        boolean vip = bean.isVip == 1; //是否是vip; true, 1为是;
        viewBinding.vip.loadVipGif(vip);
        boolean approve = bean.isApprove == 1; //是否旦旦认证; true, 1为是
        viewBinding.certification.setVisibility(approve ? View.VISIBLE : View.GONE);
        int dynamicUnRead = bean.dynamicUnRead; //动态未读总数
        if (dynamicUnRead > 0) {
            viewBinding.dynamicUnRead.setVisibility(View.VISIBLE);
            viewBinding.dynamicUnRead.setText(dynamicUnRead + "条未读消息");
        } else {
            viewBinding.dynamicUnRead.setVisibility(View.GONE);
        }

        int unReadNum = bean.unReadNum; //私信未读总数
        if (unReadNum > 0) {
            viewBinding.privateSpaceUnRead.setVisibility(View.VISIBLE);
            viewBinding.privateSpaceUnRead.setText(unReadNum + "条未读消息");
        } else {
            viewBinding.privateSpaceUnRead.setVisibility(View.GONE);
        }
        // The combined dynamic and private-message count goes to the host's badge only when hosted
        // by MainActivity.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setMeNum(dynamicUnRead + unReadNum);
        }
        setVip();
    }

    /**
     * userModel is set in initView, which also registers for events, so it is non-null once events
     * arrive.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccess(OpenVip event) {
        userModel.getUserSimInfo(this);
    }

    //资料变更后稍作等待再刷新用户简要信息
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void changedData(ChangedData data) {
        try {
            // The 500 ms pause gives the changed data time to take effect before asking for it
            // again.
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        userModel.getUserSimInfo(this);
    }
}
