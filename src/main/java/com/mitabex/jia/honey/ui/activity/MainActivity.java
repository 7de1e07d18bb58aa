/*
 * Hosts the app's five main pages in a ViewPager (home, hot, the private conversation list, mine
 * and dynamic) and keeps the bottom tabs in step with the selected page. Intents, both at launch
 * and through onNewIntent, can open a web page or pick a page. They can also lead into a private
 * chat once the RongIM connection reports success. One badge sums RongIM's unread private-message
 * count with like and view counts pushed in by other code. The base handler's messages 1 to 4
 * drive connection retries and a first-run guide overlay, and back presses move the task behind
 * the home screen instead of closing it.
 */
package com.mitabex.jia.honey.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.app.Const;
import com.mitabex.jia.honey.base.activity.ToolbarBaseActivity;
import com.mitabex.jia.honey.commot.bean.event.HomeTab;
import com.mitabex.jia.honey.commot.dp.SysSp;
import com.mitabex.jia.honey.commot.dp.UserSp;
import com.mitabex.jia.honey.commot.help.NotificationHelp;
import com.mitabex.jia.honey.commot.network.OkHttpUtils;
import com.mitabex.jia.honey.commot.utils.EventBusUtils;
import com.mitabex.jia.honey.commot.utils.FileUtils;
import com.mitabex.jia.honey.commot.utils.ToastUtils;
import com.mitabex.jia.honey.databinding.ActivityMainBinding;
import com.mitabex.jia.honey.databinding.LayoutGuideReleaseDynamicBinding;
import com.mitabex.jia.honey.model.SysModel;
import com.mitabex.jia.honey.model.UserModel;
import com.mitabex.jia.honey.model.callback.user.ConnectRongIMCallBack;
import com.mitabex.jia.honey.model.impl.SysModelImpl;
import com.mitabex.jia.honey.model.impl.UserModelImpl;
import com.mitabex.jia.honey.ui.adapter.FragmentAdapter;
import com.mitabex.jia.honey.ui.adapter.OnPageChangeAdapter;
import com.mitabex.jia.honey.ui.dialog.ReleaseDynamicDialog;
import com.mitabex.jia.honey.ui.fragment.chat.ConversationListFragmentEx;
import com.mitabex.jia.honey.ui.fragment.main.DynamicFragment;
import com.mitabex.jia.honey.ui.fragment.main.HomeFragment;
import com.mitabex.jia.honey.ui.fragment.main.HotFragment;
import com.mitabex.jia.honey.ui.fragment.main.MineFragment;
import com.mitabex.jia.honey.widget.guide.StackGuideView;

import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends ToolbarBaseActivity<ActivityMainBinding> implements ConnectRongIMCallBack, IUnReadMessageObserver {
    /**
     * Opens the main screen on page pos; intent() reads the extra and ignores values below 0.
     */
    public static void startThis(Context context, int pos) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("pos", pos);
        context.startActivity(intent);
    }

    private SysModel sysModel;
    private UserModel userModel;
    private ReleaseDynamicDialog releaseDynamicDialog;
    /**
     * Tri-state: null until the release tab is first shown in this instance, then the stored guide
     * flag, set to false once the guide is dismissed. The preference is therefore read at most
     * once per instance.
     */
    private Boolean isReleaseDynamicGuide = null;
    /**
     * Time of the last back press that showed the exit toast; because it starts at 0, the first
     * press always shows the toast.
     */
    private long mExitTime = 0;
    /**
     * The badge total is countChanged (RongIM unread) plus likeMeCount and seeMeCount. Each source
     * updates only its own part before the sum is recomputed, so neither update wipes out the
     * other.
     */
    private int countChanged = 0;
    private int likeMeCount = 0, seeMeCount = 0;

    private StackGuideView stackGuideView;
    private ConversationListFragmentEx conversationListFragment;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        intent(intent);
    }

    /**
     * Runs from initEvent, after the page listener is attached so a page change here also updates
     * the tabs, and again for every new intent. A chat request without a sender selects the
     * conversation list page (index 2). When a sender is present, opening the chat is left to
     * onConnectSuc.
     */
    private void intent(Intent intent) {
        if (intent != null) {
            String toUrl = intent.getStringExtra("toUrl");
            if (!TextUtils.isEmpty(toUrl)) WebActivity.startThis(this, toUrl);

            int pos = intent.getIntExtra("pos", -1);
            if (pos >= 0) {
                viewBinding.viewPager.setCurrentItem(pos, false);
            }

            if (intent.getBooleanExtra("isGoConversation", false) && TextUtils.isEmpty(intent.getStringExtra("senderId"))) {
                viewBinding.viewPager.setCurrentItem(2, false);
            }

            NotificationHelp.clickNotify(this, intent.getStringExtra("SugarJG"));
        }
    }

    @Override
    protected ActivityMainBinding setContentLayout() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        EventBusUtils.register(this);
        // Token and user id are loaded into Const here, before obtainData issues the first
        // requests.
        OkHttpUtils.tokenFailureLogin = true;
        Const.USER_TOKEN = UserSp.getSingleton().readToken();
        Const.USER_USERID = UserSp.getSingleton().readUserId();

        sysModel = new SysModelImpl();
        userModel = new UserModelImpl();

        // List order fixes the page indices used throughout this class: 0 home, 1 hot, 2
        // conversations, 3 mine, 4 dynamic.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new HomeFragment());
        fragmentList.add(new HotFragment());
        conversationListFragment = new ConversationListFragmentEx();
        Uri uri = Uri.parse("rong://" + getContext().getPackageName()).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(),
                        "false").build();
        conversationListFragment.setUri(uri);
        fragmentList.add(conversationListFragment);
        fragmentList.add(new MineFragment());
        fragmentList.add(new DynamicFragment());
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
        viewBinding.viewPager.setAdapter(fragmentAdapter);
        // An offscreen limit equal to the page count keeps all five fragments alive while the user
        // switches pages.
        viewBinding.viewPager.setOffscreenPageLimit(fragmentList.size());
        // onPageSelected is not called for the initial page, so the first tab is marked selected
        // by hand.
        viewBinding.tab1.setSelected(true);
    }

    @Override
    protected void obtainData() {
        sysModel.uploadStartInfo();
        sysModel.checkAppUpdate(null);

        userModel.connectRongIM(this); // 开启融云消息通知

        // 清除文件缓存
        new Thread() {
            @Override
            public void run() {
                super.run();
                FileUtils.getFileObj().deleteFolderFile(FileUtils.getImgFiles().getPath(), false);
            }
        }.start();

        // 4: 显示引导页
        if (!SysSp.readShowStackGuide()) sendBaseHandlerMessage(4, 700);
    }

    @Override
    protected void initEvent() {
        // 融云消息监听
        RongIM.getInstance().addUnReadMessageCountChangedObserver(MainActivity.this, Conversation.ConversationType.PRIVATE);

        viewBinding.tab1.setOnClickListener(v -> viewBinding.viewPager.setCurrentItem(0, false));
        viewBinding.tab2.setOnClickListener(v -> viewBinding.viewPager.setCurrentItem(1, false));
        viewBinding.tab3.setOnClickListener(v -> viewBinding.viewPager.setCurrentItem(2, false));
        viewBinding.tab4.setOnClickListener(v -> viewBinding.viewPager.setCurrentItem(3, false));
        // The fifth tab doubles as an action. A tap from another page opens the dynamic page, and
        // a tap while already there opens the release dialog, which is built once and then reused.
        viewBinding.tab5.setOnClickListener(v -> {
            if (viewBinding.viewPager.getCurrentItem() == 4) {
                if (releaseDynamicDialog == null) releaseDynamicDialog = new ReleaseDynamicDialog(getContext());
                releaseDynamicDialog.show();
            } else {
                viewBinding.viewPager.setCurrentItem(4, false);
            }
        });
        viewBinding.viewPager.addOnPageChangeListener(new OnPageChangeAdapter() {
            @Override
            public void onPageSelected(int position) {
                viewBinding.tab1.setSelected(position == 0);
                viewBinding.tab2.setSelected(position == 1);
                viewBinding.tab3.setSelected(position == 2);
                viewBinding.tab4.setSelected(position == 3);
                // Page 4 turns the fifth tab into a release button: new label, no top icon, and
                // the release view shown. Leaving the page restores the dynamic icon and hides
                // that view.
                boolean isReleaseTab = position == 4;
                viewBinding.tab5.setText(isReleaseTab ? "发布" : "动态");
                viewBinding.tab5.setSelected(isReleaseTab);
                if (isReleaseTab) {
                    viewBinding.tab5.setDrawableTop(null);
                    viewBinding.release.setVisibility(View.VISIBLE);

                    // The guide flag is read, and the overlay possibly inflated, only on the first
                    // visit to page 4 in this instance. Tapping the overlay saves the flag, clears
                    // the field and removes the overlay from the root.
                    if (isReleaseDynamicGuide == null) {
                        isReleaseDynamicGuide = SysSp.readReleaseDynamicGuide();
                        if (isReleaseDynamicGuide) {
                            LayoutGuideReleaseDynamicBinding binding = LayoutGuideReleaseDynamicBinding.inflate(
                                    LayoutInflater.from(getContext()), viewBinding.getRoot(), true);
                            binding.getRoot().setOnClickListener(v -> {
                                SysSp.saveReleaseDynamicGuide();
                                isReleaseDynamicGuide = false;
                                viewBinding.getRoot().removeView(binding.getRoot());
                            });
                        }
                    }
                } else {
                    viewBinding.tab5.setDrawableTop(R.mipmap.ic_tab_dongtai);
                    viewBinding.release.setVisibility(View.GONE);
                }
            }
        });
        intent(getIntent());
    }

    @Override
    protected void dealBaseHandlerMsg(Message msg) {
        // Message 1 is posted by onConnectFail with a 3 s delay, so a failing connection is
        // retried every 3 s until it succeeds.
        if (msg.what == 1) { // 重连融云
            userModel.connectRongIM(this); // 开启融云消息通知
        } else if (msg.what == 2) { // 引导第二步
            if (stackGuideView != null) {
                stackGuideView.start2(getBaseHandler());
            }
        } else if (msg.what == 3) { // 结束引导
            if (stackGuideView != null) {
                viewBinding.getRoot().removeView(stackGuideView);
                stackGuideView = null;
            }
            SysSp.saveShowStackGuide();
        } else if (msg.what == 4) { // 显示引导页
            // The guide fills the root, since -1 is MATCH_PARENT for both sizes, and is handed the
            // base handler when it starts.
            stackGuideView = new StackGuideView(getContext());
            viewBinding.getRoot().addView(stackGuideView, new RelativeLayout.LayoutParams(-1, -1));
            stackGuideView.start(getBaseHandler());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Guarded in case sysModel has not been created yet.
        if (sysModel != null) sysModel.special();
    }

    @Override
    public void destroy() {
        // Unregisters from EventBus and RongIM so neither keeps calling into this activity after
        // destroy.
        EventBusUtils.unregister(this);
        RongIM.getInstance().removeUnReadMessageCountChangedObserver(this);
    }

    @Override
    public void onBackPressed() {
        // Launching the home screen sends the app to the background instead of finishing this
        // activity, so the pages and the connection stay as they are.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // handleBackPressedPhoto gets the first chance; if it returns true, the key is consumed
        // and nothing below runs.
        if (handleBackPressedPhoto()) return true;
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) { // 与上次点击返回键时刻作差
            long currentTime = System.currentTimeMillis();
            // Two presses only count as an exit within 2000 ms. A press at t=10000 shows the toast
            // and records 10000, and a second press at 11500 (1500 apart) goes home. A press at
            // 13000 instead (3000 apart) shows the toast again and starts a new window.
            if (currentTime - mExitTime > 2000) { // 大于2000ms则认为是误操作，使用Toast进行提示
                ToastUtils.show("再按一次退出APP");
                // 并记录下本次点击“返回键”的时刻，以便下次进行判断
                mExitTime = currentTime;
            } else { // 小于2000ms则认为是用户确实希望退出程序
                onBackPressed();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onConnectSuc() {
        // Opens the private chat named by the intent's sender extras only after the connection has
        // succeeded.
        if (getIntent().getBooleanExtra("isGoConversation", false)) {
            Const.startPrivateChat(getIntent().getStringExtra("senderId"), getIntent().getStringExtra("senderName"));
        }
    }

    @Override
    public void onConnectFail() {
        sendBaseHandlerMessage(1, 3000);
    }

    @Override
    public void onCountChanged(int count) {
        // Callbacks that arrive while the activity is finishing are ignored, so the badge is left
        // alone.
        if (isFinishing()) return;

        // The RongIM count is kept for onUnReadCount. For example, 3 unread messages with
        // likeMeCount 2 and seeMeCount 0 show 5, and a total of 0 hides the badge.
        countChanged = count;
        count += likeMeCount + seeMeCount;
        viewBinding.messageNum.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        viewBinding.messageNum.setText(String.valueOf(count));
    }

    public void onUnReadCount(int likeMeCount, int seeMeCount) {
        if (isFinishing()) return;
        // -1 in either count means no update: both stored counts and the badge keep their last
        // values.
        if (likeMeCount == -1 || seeMeCount == -1) return;

        this.likeMeCount = likeMeCount;
        this.seeMeCount = seeMeCount;
        int count = countChanged + likeMeCount + seeMeCount;
        viewBinding.messageNum.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        viewBinding.messageNum.setText(String.valueOf(count));
    }

    /**
     * Separate badge on the mine tab; a count of zero or less hides it.
     */
    public void setMeNum(int count) {
        viewBinding.meNum.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        viewBinding.meNum.setText(String.valueOf(count));
    }

    /**
     * Lets other code switch pages through EventBus, with delivery on the main thread. The null
     * check skips events that arrive before the binding exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void homeTab(HomeTab home) {
        int tabIndex = home.getTabIndex();
        if (viewBinding != null) viewBinding.viewPager.setCurrentItem(tabIndex, false);
    }
}
