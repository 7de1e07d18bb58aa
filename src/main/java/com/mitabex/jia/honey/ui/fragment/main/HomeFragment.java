/*
 * Shows a swipeable stack of user cards loaded through HomeModel and lets the user like or dislike
 * each one by swiping or by buttons. Each swipe is queued in the like or notLike JSON array and
 * sent to the server in one batch. The batch is sent 5 seconds after the last swipe, or at once
 * when the filter opens, the fragment is hidden or paused, or a withdraw is requested.
 * Base-handler messages drive the delayed sends, retries, list reloads and automatic dislikes.
 * Whether the stack may move is set through stack.setMove from the VIP status and the card's
 * position, and blocked moves open an upgrade dialog.
 */
package com.mitabex.jia.honey.ui.fragment.main;

import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.app.Const;
import com.mitabex.jia.honey.base.fragment.BaseFragment;
import com.mitabex.jia.honey.commot.bean.StackBean;
import com.mitabex.jia.honey.commot.bean.event.AddBlack;
import com.mitabex.jia.honey.commot.bean.event.OpenVip;
import com.mitabex.jia.honey.commot.bean.event.RefreshHome;
import com.mitabex.jia.honey.commot.bean.event.TokeFailure;
import com.mitabex.jia.honey.commot.dp.SysSp;
import com.mitabex.jia.honey.commot.dp.UserSp;
import com.mitabex.jia.honey.commot.help.PowerHelp;
import com.mitabex.jia.honey.commot.utils.CollectionUtils;
import com.mitabex.jia.honey.commot.utils.EventBusUtils;
import com.mitabex.jia.honey.commot.utils.ToastUtils;
import com.mitabex.jia.honey.commot.utils.conversion.StringUtils;
import com.mitabex.jia.honey.databinding.FragmentHomeBinding;
import com.mitabex.jia.honey.model.HomeModel;
import com.mitabex.jia.honey.model.callback.home.RoundUserListCallBack;
import com.mitabex.jia.honey.model.callback.home.StrokeUserCallBack;
import com.mitabex.jia.honey.model.impl.HomeModelImpl;
import com.mitabex.jia.honey.ui.activity.PersonalActivity;
import com.mitabex.jia.honey.ui.activity.chat.MessageTopActivity;
import com.mitabex.jia.honey.ui.activity.chat.SayHiActivity;
import com.mitabex.jia.honey.ui.activity.mine.EditDataActivity;
import com.mitabex.jia.honey.ui.activity.mine.VideoAuthActivity;
import com.mitabex.jia.honey.ui.adapter.StackAdapter;
import com.mitabex.jia.honey.ui.dialog.Alert2Dialog;
import com.mitabex.jia.honey.ui.dialog.FilterDialog;
import com.mitabex.jia.honey.ui.dialog.InfoPercentDialog;
import com.mitabex.jia.honey.ui.listener.OnClickListenerEx;
import com.mitabex.jia.honey.widget.stack_layout.CardSlidePanel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment<FragmentHomeBinding> implements RoundUserListCallBack, StrokeUserCallBack {

    /**
     * Message codes for the base handler: REFRESH_CARD reloads the card list, STROKE_USER sends
     * the queued swipes, and NO_LIKE_FIRST dislikes the top card if it belongs to a given user.
     */
    private static final int REFRESH_CARD = 2;
    private static final int STROKE_USER = 4;
    private static final int NO_LIKE_FIRST = 3;

    private StackAdapter stackAdapter;
    private HomeModel homeModel;
    /**
     * showIndex stays -1 until the first onShow, so the like and dislike buttons do nothing before
     * then; lastIsLike holds the type of the latest swipe and is passed to withdraw.
     */
    private int showIndex = -1, lastIsLike;
    /**
     * isShowInfoPercent defers the info-percent dialog to onResume after a new registration.
     */
    private boolean isShow = true, isShowInfoPercent = false;
    /**
     * Tag text the current noMoveDialog was built with; a different tag forces the dialog to be
     * rebuilt.
     */
    private String lastTag = null;
    /**
     * Filter preferences from FilterDialog, null until a filter is chosen, and passed to every
     * list request.
     */
    private LinkedHashMap<String, Object> linkedHashMap;
    private FilterDialog filterDialog;
    private Alert2Dialog noMoveDialog;
    /**
     * Pending swipe queues; null means nothing of that kind is waiting to be sent.
     */
    private JSONArray like = null, notLike = null;
    /**
     * Queue sizes taken when a send starts, so a success removes only the entries that went out.
     */
    private int sentLikeCount, sentNotLikeCount;

    @Override
    protected FragmentHomeBinding setContentLayout(LayoutInflater inflater, ViewGroup container) {
        return FragmentHomeBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        // Subscribers below need this registration; destroy unregisters it.
        EventBusUtils.register(this);
        setStatusBarPadding(viewBinding.getRoot());
        homeModel = new HomeModelImpl();
        // A new registration opens SayHiActivity and shows the info-percent dialog on a later
        // onResume, not now; clearing the flag makes this happen once.
        if (Const.isRegisterUser) {
            isShowInfoPercent = true;
            Const.isRegisterUser = false;
            SayHiActivity.startThis(getContext(), 1);
        } else {
            showInfoPercent();
        }
        // The adapter starts empty and is filled through getRoundUserList.
        stackAdapter = new StackAdapter(getContext(), new ArrayList<>());
        viewBinding.stack.setAdapter(stackAdapter);
    }

    @Override
    protected void obtainData() {
        homeModel.getRoundUserList(linkedHashMap, this);
    }

    @Override
    protected void initEvent() {
        viewBinding.nullLayout.nullBtn.setOnClickListener(new OnClickListenerEx() {
            @Override
            public void onOverClick(View v) {
                MessageTopActivity.startThis(getContext(), 3);
            }
        });
        viewBinding.goEdit.setOnClickListener(new OnClickListenerEx() {
            @Override
            public void onOverClick(View v) {
                EditDataActivity.startThis(getContext());
            }
        });
        viewBinding.filter.setOnClickListener(new OnClickListenerEx() {
            @Override
            public void onOverClick(View v) {
                // The dialog is built once; its listener stores the chosen preferences and reloads
                // the list with them.
                if (null == filterDialog) {
                    filterDialog = new FilterDialog(getContext());
                    filterDialog.setOnFilterListener(preferences -> {
                        linkedHashMap = preferences;
                        homeModel.getRoundUserList(linkedHashMap, HomeFragment.this);
                    });
                }
                filterDialog.show();
                // Opening the filter sends queued swipes at once; the old delayed message is
                // removed first so no second send follows.
                removeHandlerMessage(STROKE_USER);
                sendBaseHandlerMessage(STROKE_USER);
            }
        });
        stackAdapter.setOnStackListener(new StackAdapter.OnStackListener() {
            @Override
            public void onClickItem(int position, StackBean.UserListBean bean) {
                // Profiles open only while the stack may move; otherwise the upgrade dialog
                // explains why.
                if (viewBinding.stack.isMove()) {
                    PersonalActivity.startThis(getContext(), bean.getUserId());
                } else {
                    showNoMoveDialog();
                }
            }

            @Override
            public void onClickPersonal(int position, StackBean.UserListBean bean) {
                if (viewBinding.stack.isMove()) {
                    PersonalActivity.startThis(getContext(), bean.getUserId());
                } else {
                    showNoMoveDialog();
                }
            }
        });
        viewBinding.stack.setCardSwitchListener(new CardSlidePanel.CardSwitchListener() {
            @Override
            public void onShow(int index) {
                showIndex = index;
                isShow = true;
                Log.i("ceshi", "onShow：" + index + "   " + stackAdapter.getCount());
                viewBinding.stateCenter.setImageResource(0);
                // With 5 cards, index 4 gives 5-4-1 = 0, so it is the last card; non-VIP users are
                // stopped there, and VIP users may move and see the empty layout shown.
                boolean isLastCard = stackAdapter.getCount() - index - 1 <= 0;
                boolean isVip = UserSp.getSingleton().readVIPStatus() == 1;
                boolean isMove = isVip || !isLastCard;
                viewBinding.stack.setMove(isMove);
                if (isLastCard && isVip) {
                    viewBinding.nullLayout.getRoot().setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCardVanish(int index, int type) {
                viewBinding.stateCenter.setImageResource(0);
                // Each vanished card becomes a queued swipe; after the last card (index >=
                // count-1) the stack is hidden.
                StackBean.UserListBean userListBean = stackAdapter.getItem(index);
                strokeUser(userListBean, type);
                if (index >= stackAdapter.getCount() - 1) {
                    if (viewBinding.stack.getVisibility() != View.INVISIBLE) {
                        viewBinding.stack.setVisibility(View.INVISIBLE);
                    }
                } else {
                    if (viewBinding.stack.getVisibility() != View.VISIBLE) {
                        viewBinding.stack.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onMove(Boolean like, float progress) {
                Log.i("ceshi", "onMove: " + progress + "  " + like);
                // The like or dislike icon is drawn only when a direction is known and the stack
                // is visible.
                if (like == null || viewBinding.stack.getVisibility() != View.VISIBLE) {
                    viewBinding.stateCenter.setImageResource(0);
                } else {
                    viewBinding.stateCenter.setImageResource(like ? R.mipmap.ic_shouye_youhuaxihuan : R.mipmap.ic_shouye_zuohuabuxihuan);
                }
                viewBinding.stateCenter.setAlpha(progress);
                // The scale runs linearly from 0.3 to 1: progress 0 gives 0.3, 0.5 gives 0.65, and
                // 1 gives 1.0.
                float scale = 0.3f + progress - progress * 0.3f;//缩放从 0.3 到 1
                viewBinding.stateCenter.setScaleX(scale);
                viewBinding.stateCenter.setScaleY(scale);
                // While isShow is still true from onShow, a progress of exactly 1 clears the icon;
                // any other progress clears isShow, so later full-progress moves keep the icon.
                if (isShow && progress == 1) {
                    viewBinding.stateCenter.setImageResource(0);
                } else {
                    isShow = false;
                }
            }

            @Override
            public void noMove() {
                showNoMoveDialog();
            }
        });
        viewBinding.like.setOnClickListener(v -> {
            if (viewBinding.stack.isMove()) {
                // The button swipes only when showIndex points at a card in the adapter;
                // vanishOnBtnClick takes 1 here and 0 for the dislike button.
                if (showIndex >= 0 && showIndex < stackAdapter.getCount()) {
                    viewBinding.stack.vanishOnBtnClick(1);
                }
            } else {
                showNoMoveDialog();
            }
        });
        viewBinding.noLike.setOnClickListener(v -> {
            if (viewBinding.stack.isMove()) {
                if (showIndex >= 0 && showIndex < stackAdapter.getCount()) {
                    viewBinding.stack.vanishOnBtnClick(0);
                }
            } else {
                showNoMoveDialog();
            }
        });
        viewBinding.withdraw.setOnClickListener(v -> {
            // The button is selected by strokeUser after a swipe and deselected after a successful
            // withdraw. With swipes still queued, tag "1" makes onStrokeUser run the withdraw once
            // the send succeeds.
            if (v.isSelected()) {
                if (!PowerHelp.getPowerManager().isCanWithdraw()) {
                    return;
                }
                showProgress("", false, false);
                if (like == null && notLike == null) {
                    withdraw();
                } else {
                    viewBinding.withdraw.setTag("1");
                    removeHandlerMessage(STROKE_USER);
                    sendStroke();
                }
            } else {
                ToastUtils.show("无法反悔，请先滑动一张卡片");
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Leaving the screen sends queued swipes at once instead of waiting for the delay.
        if (!isVisibleToUser) {
            removeHandlerMessage(STROKE_USER);
            sendBaseHandlerMessage(STROKE_USER);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the dialog deferred by initView for a new registration.
        if (isShowInfoPercent) {
            isShowInfoPercent = false;
            showInfoPercent();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        removeHandlerMessage(STROKE_USER);
        sendBaseHandlerMessage(STROKE_USER);
    }

    private void showInfoPercent() {
        // Shown only while the SysSp flag allows it and the profile is not at "100%";
        // saveInfoPercent is called before showing.
        if (SysSp.readInfoPercent() && !"100%".equals(UserSp.getSingleton().readInfoPercent())) {
            SysSp.saveInfoPercent();
            new InfoPercentDialog(getContext()).show();
        }
    }

    private void showNoMoveDialog() {
        int vip = UserSp.getSingleton().readVIPStatus();
        boolean isVip = vip == 1;
        // A VIP needs no dialog; movement is turned back on instead.
        if (isVip) {
            viewBinding.stack.setMove(true);
            return;
        }
        String count, tag, tv;
        // A status of 2 gets the 100-swipe VIP text; any other non-VIP status gets the 50-swipe
        // verification text.
        if (vip == 2) {
            count = "100次";
            tag = "升级“VIP会员”";
            tv = "升级VIP";
        } else {
            count = "50次";
            tag = "升级“认证会员”";
            tv = "升级认证";
        }
        // The dialog is reused while the tag is the same and rebuilt when the status text changes.
        if (null == noMoveDialog || !tag.equals(lastTag)) {
            lastTag = tag;
            noMoveDialog = new Alert2Dialog(getContext());
            String message = String.format("您今天的%s滑动次数已用完，距离下一次使用需要等待24小时，%s即可继续使用“划一划”", count, tag);
            noMoveDialog.setTitle(message)
                    .setNegativeButton("我再等等", null)
                    .setPositiveButton(tv, getResourceColor(R.color.color_txt_title), view -> PowerHelp.getPowerManager().startVip(4));
        }
        if (!noMoveDialog.isShowing()) {
            noMoveDialog.show();
        }
    }

    private void withdraw() {
        // Clearing the tag stops onStrokeUser from starting the withdraw again.
        viewBinding.withdraw.setTag(null);
        homeModel.withdraw(lastIsLike, bean -> {
            dismissProgress();
            if (null != bean) {
                viewBinding.withdraw.setSelected(false);
                // The restored user goes first, followed by the remaining cards from the current
                // index, leaving out that user and any null id; restored B with remaining [C, B,
                // D] gives [B, C, D].
                int index = viewBinding.stack.getCurShowIndex();
                List<StackBean.UserListBean> list = new ArrayList<>();
                list.add(bean);
                for (int i = index, len = stackAdapter.getCount(); i < len; i++) {
                    StackBean.UserListBean userListBean = stackAdapter.getItem(i);
                    String userId = userListBean.getUserId();
                    if (null != userId && !userId.equals(bean.getUserId())) {
                        list.add(userListBean);
                    }
                }
                // Passes the rebuilt list through the normal list callback so the stack is reset
                // with it.
                getRoundUserList(list);
            }
        });
    }

    @Override
    protected void dealBaseHandlerMsg(Message msg) {
        if (msg.what == REFRESH_CARD) {
            homeModel.getRoundUserList(linkedHashMap, this);
        } else if (msg.what == STROKE_USER) {
            // STROKE_USER does nothing when both queues are empty.
            if (null != like || null != notLike) {
                sendStroke();
            }
        } else if (msg.what == NO_LIKE_FIRST) {
            // The top card is disliked only if movement is allowed and its user id equals msg.obj,
            // the id carried by an AddBlack event.
            if (viewBinding.stack.isMove()) {
                if (showIndex >= 0
                        && showIndex < stackAdapter.getCount()
                        && stackAdapter.getItem(showIndex).getUserId().equals(String.valueOf(msg.obj))) {
                    viewBinding.stack.vanishOnBtnClick(0);
                }
            }
        }
    }


    /**
     * Sends the queued swipes. Swipes made while the request is out are appended behind the sent
     * ones, so on success only as many as were sent are taken off the front.
     */
    private void sendStroke() {
        // A swipe made during the request is appended after these counts and stays queued after
        // the success.
        sentLikeCount = null == like ? 0 : like.size();
        sentNotLikeCount = null == notLike ? 0 : notLike.size();
        homeModel.strokeUser(like, notLike, HomeFragment.this);
    }

    @Override
    protected void authorizationSuccess(int what) {
        // Permissions are requested in a chain: camera leads to external, and external leads to
        // recordAudio. Video verification opens only after the last step is granted.
        if (what == camera) {
            requestPermissions(external, externals);
        } else if (external == what) {
            requestPermissions(recordAudio, recordAudios);
        } else if (recordAudio == what) {
            VideoAuthActivity.startThis(getContext());
        }
    }

    @Override
    public void destroy() {
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void tokeFailure(TokeFailure unused) {
        Const.quit(getContext());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccess(OpenVip unused) {
        // A finished VIP purchase reloads the list after 750 ms, replacing any pending reload.
        removeHandlerMessage(REFRESH_CARD);
        sendBaseHandlerMessage(REFRESH_CARD, 750L);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshHome(RefreshHome refreshHome) {
        homeModel.getRoundUserList(linkedHashMap, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addBlack(AddBlack addBlack) {
        // After 500 ms the card of the blacklisted user is disliked if it is still on top.
        sendBaseHandlerMessage(NO_LIKE_FIRST, addBlack.userId, 500L);
    }

    private void strokeUser(StackBean.UserListBean userListBean, int type) {
        // Stores the type for withdraw and enables the withdraw button; type 1 goes to like and
        // any other type to notLike.
        lastIsLike = type;
        viewBinding.withdraw.setSelected(true);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("keyId", userListBean.getKeyId());
        jsonObject.put("strokeUserId", userListBean.getUserId());
        if (type == 1) {
            if (null == like) {
                like = new JSONArray();
            }
            like.add(jsonObject);
        } else {
            if (null == notLike) {
                notLike = new JSONArray();
            }
            notLike.add(jsonObject);
        }
        // Each swipe restarts the 5-second wait, so swipes at 0 s and 3 s are sent together at
        // about 8 s.
        removeHandlerMessage(STROKE_USER);
        sendBaseHandlerMessage(STROKE_USER, 5000);
    }

    @Override
    public void getRoundUserList(List<StackBean.UserListBean> list) {
        // Callbacks that arrive after the fragment has finished are ignored.
        if (isFinishing()) {
            return;
        }
        if (!CollectionUtils.isEmpty(list)) {
            boolean isVip = UserSp.getSingleton().readVIPStatus() == 1;
            int size = list.size();
            // A non-VIP user with a single card may not move, because that card is already the
            // last one.
            boolean isShowVipTips = isVip || size > 1;
            viewBinding.stack.setMove(isShowVipTips);
            viewBinding.stack.setResetData(true);
            viewBinding.stack.setVisibility(View.VISIBLE);
            // Posting waits until the stack has been laid out, so the adapter gets its real width
            // and height before the data is set.
            viewBinding.stack.post(() -> {
                int width = viewBinding.stack.getWidth();
                int height = viewBinding.stack.getHeight();
                stackAdapter.setWH(width, height);
                stackAdapter.setData(list);
            });
            viewBinding.nullLayout.getRoot().setVisibility(View.GONE);
        } else {
            // An empty or null list hides the stack and shows the empty layout.
            viewBinding.stack.setMove(false);
            viewBinding.stack.setVisibility(View.INVISIBLE);
            viewBinding.nullLayout.getRoot().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getRoundUserListFail() {
        if (isFinishing()) {
            return;
        }
        // A failed load is retried after 2 seconds, replacing any earlier retry.
        removeHandlerMessage(REFRESH_CARD);
        sendBaseHandlerMessage(REFRESH_CARD, 2000);
    }

    @Override
    public void onStrokeUser(boolean isOk) {
        if (isFinishing()) {
            return;
        }
        if (isOk) {
            if (null != like) {
                // Only the first sentLikeCount entries are removed; with 2 sent and 1 added during
                // the request, 1 entry stays and the queue is not set to null.
                like.subList(0, sentLikeCount).clear();
                if (like.isEmpty()) {
                    like = null;
                }
            }
            if (null != notLike) {
                notLike.subList(0, sentNotLikeCount).clear();
                if (notLike.isEmpty()) {
                    notLike = null;
                }
            }
            // Runs the withdraw that was waiting for this send.
            if ("1".equals(StringUtils.getViewTag(viewBinding.withdraw))) {
                withdraw();
            }
        } else {
            // On failure the queues are kept whole and the send is retried after 3 seconds.
            removeHandlerMessage(STROKE_USER);
            sendBaseHandlerMessage(STROKE_USER, 3000);
        }
    }
}
