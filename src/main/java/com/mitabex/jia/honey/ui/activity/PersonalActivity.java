/*
 * Shows one user's profile page, keyed by the user id passed to startThis. initView reads that id
 * and registers the page in Const.activityMap under "Personal-" plus the id, so a newer page for
 * the same user finishes the older one. obtainData then builds the two-page ViewPager and its tab
 * navigator, and initEvent wires the scroll, menu, chat, account, like and page listeners. When
 * getUserInfo is called with a UserDetailsBean, it fills the header and stores the bean, which the
 * menu, chat and like handlers need before they act. Blocking posts an AddBlack event that closes
 * any registered page for that user, and destroy reports how long a non-own profile was viewed.
 */
package com.mitabex.jia.honey.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.app.Const;
import com.mitabex.jia.honey.base.activity.ToolbarBaseActivity;
import com.mitabex.jia.honey.commot.bean.UserDetailsBean;
import com.mitabex.jia.honey.commot.bean.event.AddBlack;
import com.mitabex.jia.honey.commot.developers.rong.SealManager;
import com.mitabex.jia.honey.commot.dp.RongUserSp;
import com.mitabex.jia.honey.commot.help.PowerHelp;
import com.mitabex.jia.honey.commot.network.OkHttpUtils;
import com.mitabex.jia.honey.commot.utils.EventBusUtils;
import com.mitabex.jia.honey.commot.utils.StatusBarUtils;
import com.mitabex.jia.honey.commot.utils.UIUtil;
import com.mitabex.jia.honey.commot.utils.conversion.NumberUtils;
import com.mitabex.jia.honey.commot.utils.conversion.StringUtils;
import com.mitabex.jia.honey.commot.utils.glide.GlideUtil;
import com.mitabex.jia.honey.databinding.ActivityPersonalBinding;
import com.mitabex.jia.honey.model.UserModel;
import com.mitabex.jia.honey.model.impl.UserModelImpl;
import com.mitabex.jia.honey.ui.activity.mine.VideoAuthActivity;
import com.mitabex.jia.honey.ui.adapter.FragmentAdapter;
import com.mitabex.jia.honey.ui.dialog.ActionSheetDialog;
import com.mitabex.jia.honey.ui.dialog.Alert2Dialog;
import com.mitabex.jia.honey.ui.fragment.mine.personal.DynamicFragment;
import com.mitabex.jia.honey.ui.fragment.mine.personal.InfoFragment;
import com.mitabex.jia.honey.ui.listener.OnClickListenerEx;
import com.mitabex.jia.honey.widget.tab.NormalTab;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人主页
 */

public class PersonalActivity extends ToolbarBaseActivity<ActivityPersonalBinding> {
    private UserModel userModel;
    private String userId;
    /**
     * True when the id equals Const.USER_USERID; it hides the action views in initView and skips
     * the view-time report in destroy.
     */
    private boolean isMySelf;
    /**
     * Stays null until getUserInfo receives a non-null bean; the menu, chat and like handlers
     * return early until then.
     */
    private UserDetailsBean userDetailsBean;
    private AppCompatImageView mRightButton;
    private ActionSheetDialog actionSheetDialog;
    /**
     * Set only by the block callback; while true, the action sheet leaves out the block item.
     */
    private boolean isOnBlack = false;

    @Override
    protected ActivityPersonalBinding setContentLayout() {
        return ActivityPersonalBinding.inflate(getLayoutInflater());
    }

    /**
     * 启动本Activity
     */
    public static void startThis(Context context, String userId) {
        // A null or empty id starts nothing, so the page never opens without an id.
        if (!TextUtils.isEmpty(userId)) {
            Intent intent = new Intent(context, PersonalActivity.class);
            intent.putExtra("userId", userId);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // NEW_TASK allows starting from a non-Activity context, and CLEAR_TOP reuses an
            // instance already in the task, clearing those above it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * lastIsDark and lastVerticalOffset cache the previous scroll state so the offset listener
     * only acts on changes; startTime feeds the stopTime value sent in destroy.
     */
    private boolean lastIsDark;
    private int lastVerticalOffset;
    private long startTime;

    @Override
    protected void initView() {
        EventBusUtils.register(this);
        startTime = System.currentTimeMillis();
        UIUtil.setDarkStatusIcon(this, false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The toolbar grows by the status bar height on KitKat and later, which also enlarges
            // the toolbar height subtracted in the scroll listener.
            viewBinding.toolbar.getLayoutParams().height += StatusBarUtils.getStatusHeight(getContext());
        }
        setBaseTitle("");
        mRightButton = baseBinding.baseRightIv;
        mRightButton.setImageResource(R.mipmap.ic_gerenzhuye_gengduo);
        baseBinding.baseBack.setImageResource(R.mipmap.ic_gerenzhuye_fanhui);
        int paddingDp = 8;
        // The back icon gets 8 dp top and bottom padding; the base content area then loses its
        // BELOW rule, so it is no longer placed under its anchor sibling.
        baseBinding.baseBack.setPadding(baseBinding.baseBack.getPaddingLeft(), UIUtil.dip2px(paddingDp),
                baseBinding.baseBack.getPaddingRight(), UIUtil.dip2px(paddingDp));
        ((RelativeLayout.LayoutParams) baseBinding.baseContentRl.getLayoutParams()).removeRule(RelativeLayout.BELOW);
        userModel = new UserModelImpl();
        userId = getIntent().getStringExtra("userId");
        // equals is called on the constant, so a missing id yields false instead of throwing.
        isMySelf = Const.USER_USERID.equals(userId);
        // For the own profile or this one fixed id, root children 1 to 4 are hidden by position,
        // so reordering the layout changes which views disappear.
        if (isMySelf || "honey61d5d2446829e77d44c317f3311".equals(userId)) {
            viewBinding.getRoot().getChildAt(1).setVisibility(View.GONE);
            viewBinding.getRoot().getChildAt(2).setVisibility(View.GONE);
            viewBinding.getRoot().getChildAt(3).setVisibility(View.GONE);
            viewBinding.getRoot().getChildAt(4).setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the button's space in the toolbar.
            mRightButton.setVisibility(View.INVISIBLE);
        }
        // Finishes any earlier page for the same user and puts this one in its place; the older
        // page's destroy checks that the entry is still itself, so it cannot remove this newer
        // entry.
        final String tag = "Personal-" + userId;
        if (Const.activityMap.containsKey(tag)) {
            Activity a = Const.activityMap.get(tag);
            if (a != null) {
                if (!a.isFinishing()) {
                    a.finish();
                }
            }
            Const.activityMap.remove(tag);
        }
        Const.activityMap.put(tag, this);
    }

    @Override
    protected void dealBaseHandlerMsg(Message msg) {
    }

    @Override
    protected void obtainData() {

        // tabs and fragments are parallel lists: the title at index i labels the fragment at index
        // i, and the navigator reads titles by that index.
        List<String> tabs = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        tabs.add("资料");
        fragments.add(InfoFragment.getInstance(userId));
        tabs.add("动态");
        fragments.add(DynamicFragment.getInstance(userId));

        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        viewBinding.viewPager.setAdapter(adapter);
        // A limit equal to the page count (2) keeps both fragments alive when switching tabs.
        viewBinding.viewPager.setOffscreenPageLimit(fragments.size());


        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdjustMode(false);
        commonNavigator.setRightPadding(0);
        commonNavigator.setLeftPadding(0);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                // Each title captures its index i, so tapping it selects the matching pager page.
                NormalTab normalTab = new NormalTab.Builder().setPadding(UIUtil.dip2px(15))
                        .setScaleValue(0.25f)
                        .setNormalColor(getResourceColor(R.color.color_txt_content))
                        .setSelectedColor(getResourceColor(R.color.color_txt_title))
                        .setYOffice(UIUtil.dip2px(9))
                        .setTextSize(16)
                        .setTitle(tabs.get(i), i)
                        .builder(getContext());
                normalTab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewBinding.viewPager.setCurrentItem(i);
                    }
                });
                return normalTab;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(4));
                indicator.setLineWidth(UIUtil.dip2px(21));
                indicator.setRoundRadius(UIUtil.dip2px(2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1f));
                // 0x00FFFFFF has zero alpha, so the indicator line is drawn fully transparent.
                indicator.setColors(0x00FFFFFF);
                return indicator;
            }
        });
        // The navigator is not tied to the pager here; the pager's events are forwarded to
        // tabLayout by the page listener in initEvent.
        viewBinding.tabLayout.setNavigator(commonNavigator);
    }

    /**
     * Permissions are requested one after another: camera leads to external, external leads to
     * recordAudio, and only after all of them are granted does the video verification screen open.
     */
    @Override
    protected void authorizationSuccess(int requestCode) {
        if (requestCode == camera) {
            requestPermissions(external, externals);
        } else if (external == requestCode) {
            requestPermissions(recordAudio, recordAudios);
        } else if (recordAudio == requestCode) {
            VideoAuthActivity.startThis(getContext());
        }
    }

    @Override
    protected void initEvent() {
        //AppBar 滚动时渐变工具栏背景，并切换状态栏图标颜色
        viewBinding.appBar.addOnOffsetChangedListener((AppBarLayout appBarLayout, int verticalOffset) -> {
            // Repeated callbacks with the same offset are skipped.
            if (lastVerticalOffset != verticalOffset) {
                lastVerticalOffset = verticalOffset;
                // height is the scroll distance until only the toolbar remains. Example: app bar
                // 600 px, toolbar 150 px gives 450; offset -225 gives alpha 127 and offset -450
                // gives 255.
                int height = appBarLayout.getHeight() - viewBinding.toolbar.getHeight();
                int alpha = (int) (Math.abs((float) verticalOffset) / (float) height * 255.0F);
                if (alpha < 0) {
                    alpha = 0;
                } else if (alpha > 255) {
                    alpha = 255;
                }
                // Status bar icons turn dark only at full opacity; lastIsDark limits
                // setDarkStatusIcon calls to actual changes.
                final boolean isDark = alpha == 255;
                if (lastIsDark != isDark) {
                    lastIsDark = isDark;
                    UIUtil.setDarkStatusIcon(this, isDark);
                }
                viewBinding.toolbar.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
            }
        });
        mRightButton.setOnClickListener((View v) -> {
            if (userDetailsBean == null) {
                return;
            }
            // A new sheet is built on each tap so its items match the current isOnBlack value.
            actionSheetDialog = new ActionSheetDialog(getContext());
            if (!isOnBlack) {
                actionSheetDialog.addItem("拉黑", (View item) -> {
                    new Alert2Dialog(getContext()).setTitle("拉黑后，将不会再推荐中看到对方，你们将互相不能收到对方消息")
                            .setPositiveButton("确定拉黑", getResources().getColor(R.color.color_txt_warning), (View view) -> {
                                // On success, the flag is set and AddBlack is posted; the
                                // subscriber at the end of this class then finishes this page as
                                // well.
                                SealManager.getInstance().addBlack(userId, () -> {
                                    isOnBlack = true;
                                    EventBusUtils.postEvent(new AddBlack(userId));
                                });
                            })
                            .setNegativeButton(getString(R.string.mCancel), getResources().getColor(R.color.color_txt_content), null).show();
                });
            }
            actionSheetDialog.addItem("举报",
                    (View item) -> {
                        // The reported name comes from the stored bean, which the null check above
                        // guarantees is loaded.
                        ReportReasonsActivity.startThis(getContext(), userId, userDetailsBean.getUser().getName());
                    });
            actionSheetDialog.show();
        });
        viewBinding.account.setOnClickListener((View v) -> {
            PowerHelp.getPowerManager().lookAccount(userId, null);
        });
        viewBinding.chat.setOnClickListener(new OnClickListenerEx() {
            @Override
            public void onOverClick(View v) {
                if (userDetailsBean != null) {
                    UserDetailsBean.UserBean userBean = userDetailsBean.getUser();
                    // The chat is opened with the user's ryId and name, not with userId.
                    Const.startPrivateChat(userBean.getRyId(), userBean.getName());
                }
            }
        });
        viewBinding.like.setOnClickListener((View v) -> {
            setLike();
        });
        viewBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                viewBinding.tabLayout.onPageScrolled(position, positionOffset, positionOffsetPixels);

            }

            @Override
            public void onPageSelected(int position) {
                viewBinding.tabLayout.onPageSelected(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                viewBinding.tabLayout.onPageScrollStateChanged(state);

            }
        });
    }

    @Override
    public void destroy() {
        // Unregistering here pairs with the register call in initView.
        EventBusUtils.unregister(this);
        // The entry is removed only if it still refers to this instance, as a newer page for the
        // same user may have replaced it.
        if (Const.activityMap.get("Personal-" + userId) == this) {
            Const.activityMap.remove("Personal-" + userId);
        }
        if (!isMySelf) {
            LinkedHashMap<String, Object> parameter = new LinkedHashMap<>();
            parameter.put("seeUserId", userId);
            // stopTime is whole elapsed minutes plus one, so it is at least 1. Example: 30 s gives
            // 0 + 1 = 1, and 150 s gives 2 + 1 = 3.
            parameter.put("stopTime", (System.currentTimeMillis() - startTime) / 1000 / 60 + 1);
            OkHttpUtils.postJson("honey/user/addSeeInfo", parameter, null);
        }
    }

    /**
     * Toggles the like state on the server and, after a successful reply, updates the button's
     * selection and count locally.
     */
    private void setLike() {
        if (userDetailsBean == null) {
            return;
        }
        if (userDetailsBean.getUser() == null) {
            return;
        }
        // The button stays disabled until a reply arrives, which blocks duplicate requests from
        // repeated taps.
        viewBinding.like.setEnabled(false);
        // isDeleted is 1 when the button is currently selected, asking the server to remove the
        // like; otherwise 0 adds it.
        int isDeleted = viewBinding.like.isSelected() ? 1 : 0;
        LinkedHashMap<String, Object> parameter = new LinkedHashMap<>();
        parameter.put("likeUserId", userId);
        parameter.put("isDeleted", isDeleted);
        OkHttpUtils.postJson(true, "honey/user/isLike", parameter, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // A reply arriving after the page started finishing leaves the views untouched.
                if (isFinishing()) {
                    return;
                }
                viewBinding.like.setEnabled(true);
                boolean selected = !viewBinding.like.isSelected();
                viewBinding.like.setSelected(selected);
                // The new count comes from the button's own text, not from the bean. Example: text
                // "12" becoming selected shows "13", and deselected shows "11".
                int num = NumberUtils.toInt(StringUtils.getTextStringTrim(viewBinding.like));
                if (selected) {
                    num++;
                } else {
                    num--;
                }
                viewBinding.like.setText(String.valueOf(num));
            }

            @Override
            public void onFailure(int code, String message) {
                if (isFinishing()) {
                    return;
                }
                // On failure, the button is only re-enabled; its selection and count keep their
                // earlier values.
                viewBinding.like.setEnabled(true);
            }
        });
    }

    /**
     * Returns early if the page is finishing or the bean is null. Otherwise it stores the bean,
     * caches the user's avatar, name and nickname in RongUserSp, and fills the header views.
     */
    public void getUserInfo(UserDetailsBean userBeans) {
        if (isFinishing()) {
            return;
        }
        if (userBeans == null) {
            return;
        }
        this.userDetailsBean = userBeans;
        UserDetailsBean.UserBean userBean = userDetailsBean.getUser();
        RongUserSp.getSingleton().putAll(userBean.getUserId(), userBean.getHeadPortrait(), userBean.getName(),
                userBean.getNickname());
        GlideUtil.loadCircle(getContext(), userBean.getHeadPortrait(), UIUtil.dip2px(92),
                viewBinding.head);

        if (!TextUtils.isEmpty(userBean.getHeadPortrait())) {
            // The cover is loaded only for a non-empty portrait URL, while the round avatar above
            // is requested in either case.
            Glide.with(getContext()).load(userBean.getHeadPortrait()).apply(new RequestOptions().centerCrop()).into(viewBinding.cover);
        }
        viewBinding.name.setText(userBean.getName());
        boolean isVip = userBean.getIsVip() == 1;
        viewBinding.vip.loadVipGif(isVip);
        viewBinding.certification.setVisibility(userBean.getIsApprove() == 1 ? View.VISIBLE : View.GONE);
        viewBinding.introduce.setText(userBean.getSelfIntroduction());
        // Like state is matched against the string "1", while the VIP and approval flags are
        // compared as integers.
        boolean isLiked = "1".equals(userBean.getIsLiked());
        viewBinding.like.setSelected(isLiked);
        viewBinding.like.setText(String.valueOf(userBean.getLikedNum()));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addBlack(AddBlack addBlack) {
        // Any registered page whose userId matches the blocked id closes, including the one that
        // posted the event.
        if (userId.equals(addBlack.userId)) {
            finish();
        }
    }
}
