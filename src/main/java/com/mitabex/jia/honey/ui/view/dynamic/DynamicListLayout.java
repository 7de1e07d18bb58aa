/*
 * Shows a pull-to-refresh, load-more list of posts whose data source depends on the current mode.
 * A setter picks the mode and filters. The refresh and load-more listeners, or refresh(), then ask
 * DynamicModel for page 1 or page + 1, and the model answers through getDynamicList, which builds
 * or refills the DynamicAdapter. Item actions from the adapter arrive through OnDynamicListener
 * and are passed on to the model, PowerHelp, dialogs or other activities. Their results come back
 * by position through the model callbacks. Like, delete and sign-up changes are broadcast over
 * EventBus, and each attached instance listens for them so other lists stay in step.
 */
package com.mitabex.jia.honey.ui.view.dynamic;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.app.App;
import com.mitabex.jia.honey.app.Const;
import com.mitabex.jia.honey.base.activity.ToolbarBaseActivity;
import com.mitabex.jia.honey.commot.bean.SecretBannerBean;
import com.mitabex.jia.honey.commot.bean.dynamic.DynamicBean;
import com.mitabex.jia.honey.commot.bean.dynamic.DynamicCommentBean;
import com.mitabex.jia.honey.commot.bean.event.DynamicDel;
import com.mitabex.jia.honey.commot.bean.event.DynamicLike;
import com.mitabex.jia.honey.commot.bean.event.SignUp;
import com.mitabex.jia.honey.commot.help.PowerHelp;
import com.mitabex.jia.honey.commot.utils.AndroidBug5497Workaround;
import com.mitabex.jia.honey.commot.utils.CollectionUtils;
import com.mitabex.jia.honey.commot.utils.EventBusUtils;
import com.mitabex.jia.honey.commot.utils.ThreadUtils;
import com.mitabex.jia.honey.commot.utils.ToastUtils;
import com.mitabex.jia.honey.commot.utils.UIUtil;
import com.mitabex.jia.honey.commot.utils.conversion.StringUtils;
import com.mitabex.jia.honey.databinding.LayoutCommentBinding;
import com.mitabex.jia.honey.databinding.LayoutDynamicHeadBinding;
import com.mitabex.jia.honey.model.BannerModel;
import com.mitabex.jia.honey.model.DynamicModel;
import com.mitabex.jia.honey.model.UserModel;
import com.mitabex.jia.honey.model.callback.banner.SecretBannerCallBack;
import com.mitabex.jia.honey.model.callback.dynamic.CommentCallBack;
import com.mitabex.jia.honey.model.callback.dynamic.DynamicDelCallBack;
import com.mitabex.jia.honey.model.callback.dynamic.DynamicDetailCallBack;
import com.mitabex.jia.honey.model.callback.dynamic.DynamicLikeCallBack;
import com.mitabex.jia.honey.model.callback.dynamic.DynamicListCallBack;
import com.mitabex.jia.honey.model.callback.dynamic.DynamicReportCallBack;
import com.mitabex.jia.honey.model.callback.dynamic.SignUpCallBack;
import com.mitabex.jia.honey.model.impl.BannerModelImpl;
import com.mitabex.jia.honey.model.impl.DynamicModelImpl;
import com.mitabex.jia.honey.model.impl.UserModelImpl;
import com.mitabex.jia.honey.ui.activity.PersonalActivity;
import com.mitabex.jia.honey.ui.activity.VideoPlayActivity;
import com.mitabex.jia.honey.ui.activity.WebActivity;
import com.mitabex.jia.honey.ui.activity.dynamic.DynamicDetailsActivity;
import com.mitabex.jia.honey.ui.adapter.dynamic.DynamicAdapter;
import com.mitabex.jia.honey.ui.adapter.listener.OnDynamicListener;
import com.mitabex.jia.honey.ui.dialog.ActionSheetDialog;
import com.mitabex.jia.honey.ui.dialog.Alert2Dialog;
import com.mitabex.jia.honey.widget.SwipeToLoadView;
import com.mitabex.jia.honey.widget.scrollview.ScrollSpeedLinearLayoutManger;
import com.mitabex.jia.honey.widget.viewpager.banner.loader.SecretBannerLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DynamicListLayout extends SwipeToLoadView implements DynamicListCallBack, OnDynamicListener, DynamicDelCallBack, SignUpCallBack, DynamicReportCallBack,
        DynamicLikeCallBack, CommentCallBack, DynamicDetailCallBack, SecretBannerCallBack {

    /**
     * Last page number delivered by getDynamicList; load-more asks for page + 1.
     */
    private int page = 1;
    /**
     * Passed unchanged to every list request; setDynamicType also forces home mode when it sets
     * this.
     */
    private int dynamicType = 0;
    // 0 home, 1 personal, 2 my sign-ups, 3 dynamic details, 4 label
    private int mode = 0;
    /**
     * Author filter for list requests; stays null unless setUserId was called.
     */
    private String userId = null;
    private String labelId = null, labelName = null;
    /**
     * Key of the single post loaded in details mode; -1 until setDetails runs.
     */
    private int keyId = -1;
    private DynamicAdapter adapter;

    /**
     * Comment input bar, inflated lazily by createCommentLayout and attached to this view.
     */
    private LayoutCommentBinding commentBinding;
    /**
     * Banner header, created on the first non-empty banner response and then reused.
     */
    private LayoutDynamicHeadBinding binding;

    /**
     * The post chosen in onMore. The dialogs are built once and read curBean and curPos when
     * clicked, so they act on the latest selection and not on the one current when they were
     * created.
     */
    private DynamicBean curBean;
    private int curPos;

    private Alert2Dialog delDynamicDialog;
    private ActionSheetDialog moreDialog;
    /**
     * Receives the unread count carried by each list result; may stay null.
     */
    private OnDynamicUnreadCallBack onUnreadCallBack;

    private DynamicModel dynamicModel = new DynamicModelImpl();
    private UserModel userModel = new UserModelImpl();
    private BannerModel bannerModel = new BannerModelImpl();

    public void setOnUnreadCallBack(OnDynamicUnreadCallBack onUnreadCallBack) {
        this.onUnreadCallBack = onUnreadCallBack;
    }

    public DynamicListLayout(Context context) {
        this(context, null);
    }

    public DynamicListLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public DynamicListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Details mode reloads its one post and sign-up mode reloads its first page. Every other
        // mode reloads page 1 of the filtered list, and only home mode also reloads the banner.
        setOnRefreshListener(() -> {
            if (mode == 2) {
                dynamicModel.getMySignUpActivity(1, this);
            } else if (mode == 3) {
                dynamicModel.getDynamicDetail(keyId, this);
            } else {
                if (mode == 0) {
                    bannerModel.getSecretBanner(this);
                }
                dynamicModel.getDynamicList(userId, labelId, 1, dynamicType, this);
            }
        });

        // Sign-up mode pages through sign-ups; every other mode pages the general list with the
        // same filters.
        setOnLoadMoreListener(() -> {
            if (mode == 2) {
                dynamicModel.getMySignUpActivity(page + 1, this);
            } else {
                dynamicModel.getDynamicList(userId, labelId, page + 1, dynamicType, this);
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // isAttach gates the model callbacks, and EventBus delivers events only between attach and
        // detach.
        isAttach = true;
        EventBusUtils.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        isAttach = false;
        EventBusUtils.unregister(this);
    }

    /**
     * Switching the type returns to home mode, shows the refresh indicator and scrolls to the top.
     */
    public void setDynamicType(int dynamicType) {
        mode = 0;
        this.dynamicType = dynamicType;
        setRefreshing(true);
        goTop();
    }

    public boolean isRefreshOrLoad() {
        return isRefreshing() || isLoadingMore();
    }

    /**
     * These setters change only the mode and filters and start no request, so the caller must
     * refresh afterwards.
     */
    public void setUserId(String userId) {
        this.userId = userId;
        mode = 1;
    }

    public void setLabel(String labelId, String labelName) {
        this.labelId = labelId;
        this.labelName = labelName;
        mode = 4;
    }

    public void setMySignUp() {
        mode = 2;
    }

    public void setDetails(int keyId) {
        this.keyId = keyId;
        mode = 3;
    }

    @Override
    public void goTop(boolean immediate) {
        super.goTop(immediate);
    }

    /**
     * When pull-to-refresh is enabled this only scrolls to the top. Otherwise it issues the page-1
     * request directly, without the indicator and without the banner request.
     */
    public void refresh() {
        if (isRefreshEnabled()) {
            goTop();
        } else {
            if (mode == 2) {
                dynamicModel.getMySignUpActivity(1, this);
            } else if (mode == 3) {
                dynamicModel.getDynamicDetail(keyId, this);
            } else {
                dynamicModel.getDynamicList(userId, labelId, 1, dynamicType, this);
            }
        }
    }

    /**
     * 动态详情
     */
    @Override
    public void getDynamicDetail(DynamicBean dynamicBean) {
        // Wraps the one post as page 1 with no unread count and hasMore false, so details mode
        // reuses list rendering and load-more ends up disabled.
        List<DynamicBean> beanList = new ArrayList<>();
        beanList.add(dynamicBean);
        getDynamicList(beanList, 0, 1, false);
    }

    /**
     * 数据返回
     */
    @Override
    public void getDynamicList(List<DynamicBean> list, int unReadNum, int page, boolean hasMore) {
        // Results that arrive after the view left the window are dropped.
        if (!isAttach) return;
        if (page == 1) {
            setRefreshing(false);
            // The adapter may already exist because a banner response can arrive before the first
            // list response.
            if (adapter == null) {
                adapter = new DynamicAdapter(getContext(), list);
                setLayoutManager(new ScrollSpeedLinearLayoutManger(getContext()));
                setAdapter(adapter);
                adapter.setOnDynamicListener(this);
            } else {
                adapter.replaceData(list);
            }
            if (adapter.getItemCount() == 0) {
                setNoData("暂无动态");
            } else {
                setNoData((String) null);
            }

        } else {
            // Any page other than 1 is appended to the current items.
            setLoadingMore(false);
            adapter.insertItems(list);
        }
        if (onUnreadCallBack != null) onUnreadCallBack.onUnRead(unReadNum);
        // Example: a page-3 response with hasMore true keeps load-more on, and the next request
        // asks for page 4.
        setLoadMoreEnabled(hasMore);
        this.page = page;
    }

    @Override
    public void getDynamicListFail(int type) {
        if (!isAttach) return;
        // Type 1 marks a failed first-page request, so only the refresh indicator is cleared; any
        // other type stops load-more.
        if (type == 1) {
            setRefreshing(false);
        } else {
            setLoadingMore(false);
        }

    }

    private boolean isAttach = false;

    @Override
    public void getDynamicDetailFail() {
    }


    @Override
    public void getSecretBanner(List<SecretBannerBean> list) {
        // A null or empty banner list leaves any existing header untouched.
        if (CollectionUtils.isEmpty(list)) return;
        // Creates an empty adapter so the header can be attached before list data arrives; a later
        // page-1 result replaces its data.
        if (adapter == null) {
            adapter = new DynamicAdapter(getContext(), new ArrayList<>());
            setLayoutManager(new ScrollSpeedLinearLayoutManger(getContext()));
            setAdapter(adapter);
            adapter.setOnDynamicListener(this);
        }
        if (binding == null) {
            binding = LayoutDynamicHeadBinding.inflate(LayoutInflater.from(getContext()), getRecyclerView(), false);
            // Example: on a 1080 px wide screen with a 45 px margin, width is 990 and height is
            // 990 × 0.28985506 ≈ 286.
            int margin = (int) getResources().getDimension(R.dimen.dp15);
            int width = UIUtil.getScreenWidth(getContext()) - margin - margin;
            int height = (int) (width * 0.28985506f);
            ViewGroup.LayoutParams params = binding.bannerView.getLayoutParams();
            params.height = height;
            binding.bannerView.setLayoutParams(params);
            binding.bannerView.setImages(list)
                    .setImageLoader(new SecretBannerLoader(width, height, margin))
                    .start();

            // The header is added only once; later responses only update its images.
            adapter.addHeaderView(binding.getRoot());
        } else {
            binding.bannerView.update(list);
        }
        // The listener is set again on each response so clicks index into the newest list.
        binding.bannerView.setOnBannerListener((int p) -> {
            SecretBannerBean bean = list.get(p);
            WebActivity.startThis(getContext(), bean.getTitle(), bean.getUrl());
        });
    }

    @Override
    public void onMore(int pos, DynamicBean bean, boolean isOwn) {
        curPos = pos;
        curBean = bean;
        if (isOwn) {
            if (delDynamicDialog == null) {
                delDynamicDialog = new Alert2Dialog(getContext())
                        .setTitle("\n确认删除自己的这条动态吗？")
                        .setPositiveButton("删除", getResources().getColor(R.color.colorRed), (View v) -> {
                            int keyId = curBean.getKeyId();
                            ToolbarBaseActivity currentActivity = App.getCurActivity();
                            if (currentActivity != null) currentActivity.showProgress("", false, false);
                            // curPos travels with the request and comes back in onDelDynamic,
                            // which removes that row.
                            dynamicModel.delDynamic(keyId, curPos, this);
                        })
                        .setNegativeButton("取消", null);
            }
            delDynamicDialog.show();
        } else {
            if (moreDialog == null) {
                moreDialog = new ActionSheetDialog(getContext())
                        .addItem("查看资料", (View v) -> {
                            if (curBean != null) {
                                PersonalActivity.startThis(getContext(), curBean.getUserId());
                            }
                        })
                        .addItem("举报", (View v) -> {
                            if (curBean != null) {
                                // Built fresh on each click so the title shows the currently
                                // selected author's name.
                                new Alert2Dialog(getContext())
                                        .setTitle(String.format("确认举报“%s”的动态吗？", curBean.getName()))
                                        .setPositiveButton("举报", getResources().getColor(R.color.colorRed), (View v1) -> {
                                            int keyId = curBean.getKeyId();
                                            dynamicModel.reportDynamic(keyId, this);
                                        })
                                        .setNegativeButton("取消", null)
                                        .show();
                            }
                        });
            }
            moreDialog.show();
        }
    }

    @Override
    public void onLookAccount(String userId, String accountName, DynamicBean dynamicBean) {
        PowerHelp.getPowerManager().lookAccount(userId, accountName);
    }

    @Override
    public void onPhotos(int pos, List<Uri> uris, SparseArray<ImageView> images, DynamicBean bean) {
        // Type 5 is passed on as the private flag; PowerHelp decides whether the photos may be
        // viewed.
        boolean isPrivate = bean.getDynamicType() == 5;
        PowerHelp.getPowerManager().lookPhoto(bean.getUserId(), isPrivate, pos, uris, images);
    }

    @Override
    public void onVideo(int pos, DynamicBean bean, String videoUrl, String imgUrl, View view) {
        // Types 4 and 6 go through the power manager; any other type plays directly with a fade
        // transition.
        int type = bean.getDynamicType();
        if (type == 4) {
            PowerHelp.getPowerManager().lookAuth(bean.getUserId(), false);
        } else if (type == 6) {
            PowerHelp.getPowerManager().lookPriVideo(bean.getUserId(), videoUrl, imgUrl, view);
        } else {
            VideoPlayActivity.startThis(getContext(), videoUrl, imgUrl, view);
            ToolbarBaseActivity currentActivity = App.getCurActivity();
            if (currentActivity != null)
                currentActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    /**
     * Keys of posts with a like request in flight; a key is added before the request and removed
     * when its answer arrives.
     */
    private List<Integer> requestKeyIds = new ArrayList<>();

    @Override
    public void onLike(int pos, DynamicBean bean) {
        int keyId = bean.getKeyId();
        // A second tap on the same post before the response is ignored, which prevents a double
        // toggle.
        if (!requestKeyIds.contains(keyId)) {
            boolean isLike = !bean.isLike();
            requestKeyIds.add(keyId);
            dynamicModel.likeDynamic(keyId, isLike, pos, this);
        }
    }

    @Override
    public void onLikeDynamic(int keyId, boolean isLike, int pos, boolean isSuc) {
        // The Integer cast selects List.remove(Object); without it keyId would be taken as an
        // index.
        requestKeyIds.remove((Integer) keyId);
        if (isSuc) {
            DynamicBean bean = adapter.getItem(pos);
            bean.setIsLike(isLike ? 1 : 0);
            // Example: 10 thumbs on a newly liked post become 11, and unliking takes them back to
            // 10.
            bean.setThumbs(isLike ? bean.getThumbs() + 1 : bean.getThumbs() - 1);
            adapter.notifyItemChangedEx(pos, "like");
            // Other modes broadcast the new state so other lists holding the same post can update
            // it.
            if (mode != 0) {
                EventBusUtils.postEvent(new DynamicLike(bean.getKeyId(), bean.isLike(), bean.getThumbs()));
            }
        }
    }


    /**
     * Target post and replied comment stored by onComment and read by the send button. A
     * commentPos of -1 means a top-level comment, and a dynamicPos of -1 means no target has been
     * chosen.
     */
    private int dynamicPos = -1;
    private int commentPos = -1;

    @Override
    public void onComment(int dynamicPos, int commentPos, DynamicCommentBean commentBean) {
        // Returns without opening the bar when the power manager does not allow commenting.
        if (!PowerHelp.getPowerManager().isCanComment()) return;
        this.dynamicPos = dynamicPos;
        this.commentPos = commentPos;
        createCommentLayout();
        // Shown at once; the keyboard listener then positions it or hides it again.
        commentBinding.getRoot().setVisibility(View.VISIBLE);
        commentBinding.comment.requestFocus();
        boolean isReply = commentBean != null;
        if (isReply) {
            String name = commentBean.getComUserName();
            commentBinding.comment.setHint("回复 " + name + ":");
        } else {
            commentBinding.comment.setHint("喜欢就评论~");
        }
        UIUtil.softInputHideOrShow(getContext(), commentBinding.comment, true);
    }

    @Override
    public void onCommentDelete(int dynamicPos, int commentPos) {
        ToastUtils.show("暂不支持删除评论");
    }


    private void createCommentLayout() {
        if (commentBinding == null) {
            commentBinding = LayoutCommentBinding.inflate(LayoutInflater.from(getContext()), this, true);
            commentBinding.send.setOnClickListener(v -> {
                String conStr = StringUtils.getTextStringTrim(commentBinding.comment);
                // Blank or whitespace-only input sends nothing.
                if (TextUtils.isEmpty(conStr)) return;
                if (dynamicPos >= 0) {
                    boolean isReply = commentPos >= 0;
                    DynamicBean bean = adapter.getItem(dynamicPos);
                    int dynamicId = bean.getKeyId();
                    String toUid = null;
                    // Defaults sent for a top-level comment; a reply fills them from the chosen
                    // comment.
                    int replyKeyId = -1;
                    int commentId = -1;
                    if (isReply) {
                        DynamicCommentBean commentBean = bean.getUserCommentList().get(commentPos);
                        toUid = commentBean.getComUserId();
                        replyKeyId = commentBean.getKeyId();
                        commentId = commentBean.getCommentId();
                    }
                    // The positions are passed through and returned in onCommentSuc to locate the
                    // row.
                    dynamicModel.comment(conStr, dynamicId, Const.USER_USERID, toUid, replyKeyId, commentId, dynamicPos, commentPos, this);
                }
            });

            // Lifts the bar by the keyboard height while the keyboard is open and hides it when
            // the height drops to zero.
            AndroidBug5497Workaround.assistActivity(App.getCurActivity(), (int keyBoardHeight) -> {
                if (commentBinding == null) return;
                // on the home page the bottom navigation bar covers part of the keyboard offset
                if (keyBoardHeight > 0 && mode == 0) {
                    // Example: an 800 px keyboard with a 147 px dp49 gives a bottom margin of 653.
                    int dp49 = (int) getResources().getDimension(R.dimen.dp49);
                    keyBoardHeight = keyBoardHeight - dp49;
                }
                boolean isShow = keyBoardHeight > 0;
                commentBinding.getRoot().setVisibility(isShow ? View.VISIBLE : View.GONE);
                // The cast requires the bar's layout params to be RelativeLayout params.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) commentBinding.getRoot().getLayoutParams();
                params.bottomMargin = keyBoardHeight;
                commentBinding.getRoot().setLayoutParams(params);
            });
        }
    }

    @Override
    public void onCommentSuc(int dynamicPos, int commentPos, DynamicCommentBean bean) {
        // Ignored after detach, on a null result, or if the bar was never created.
        if (!isAttach || bean == null) return;
        if (commentBinding == null) return;
        ToastUtils.show("评论成功");
        UIUtil.softInputHideOrShow(getContext(), commentBinding.comment, false);
        commentBinding.comment.setText("");
        DynamicBean dynamicBean = adapter.getItem(dynamicPos);
        List<DynamicCommentBean> commentList = dynamicBean.getUserCommentList();
        // Posts without comments get a list created here so the new comment can be appended.
        if (commentList == null) {
            commentList = new ArrayList<>();
            dynamicBean.setUserCommentList(commentList);
        }
        commentList.add(bean);
        adapter.notifyItemChangedEx(dynamicPos, "comment");
    }

    @Override
    public void onCommentFail() {

    }

    @Override
    public void onSignUp(int pos, DynamicBean bean) {
        // Already signed-up posts do nothing; the progress indicator is shown until
        // onSignUp(boolean, int) dismisses it.
        if (bean.isSignUp()) return;
        App.getCurActivity().showProgress("", false, false);
        dynamicModel.signUp(bean.getUserId(), bean.getKeyId(), pos, this);
    }

    @Override
    public void onDelDynamic(boolean isSuc, int pos) {
        ToolbarBaseActivity currentActivity = App.getCurActivity();
        // The progress shown by the delete dialog is dismissed on success and failure alike.
        currentActivity.dismissProgress();
        if (isSuc) {
            ToastUtils.show("删除成功");
            if (mode == 3) {
                // The key is read before removeItem, since afterwards the position would point at
                // another post.
                EventBusUtils.postEvent(new DynamicDel(adapter.getItem(pos).getKeyId()));
                // In details mode the hosting details screen closes once its post is gone.
                if (currentActivity instanceof DynamicDetailsActivity) {
                    currentActivity.finish();
                }
            }
            adapter.removeItem(pos);
        }
    }

    @Override
    public void onSignUp(boolean isSuc, int pos) {
        App.getCurActivity().dismissProgress();
        if (isSuc) {
            DynamicBean bean = adapter.getItem(pos);
            bean.setIsSignUp(1);
            // This list is also subscribed, so its own handler finds the same post and refreshes
            // it again.
            EventBusUtils.postEvent(new SignUp(bean.getKeyId(), true));
            adapter.notifyItemChangedEx(pos, "signUp");
            new Alert2Dialog(getContext())
                    .setTitle("\n你成功报名了:\n" + bean.getName() + "的活动快去私信Ta吧")
                    .setCenterButtonMin(UIUtil.dip2px(145), UIUtil.dip2px(58))
                    .setCenterButton("我知道了", R.drawable.round_black_8border, (View v) -> {
                    }).show();
        }
    }

    @Override
    public void onCancelSignUp(boolean isSuc, int pos) {
        App.getCurActivity().dismissProgress();
        if (isSuc) {
            DynamicBean bean = adapter.getItem(pos);
            bean.setIsSignUp(0);
            adapter.notifyItemChangedEx(pos, "signUp");
            EventBusUtils.postEvent(new SignUp(bean.getKeyId(), false));
        }
    }

    @Override
    public void onReportDynamic(boolean isSuc) {
        // Failure gives no feedback here.
        if (isSuc) ToastUtils.show("举报成功");
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void dynamicLike(DynamicLike event) {
        int count = adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            DynamicBean bean = adapter.getItem(i);
            if (bean.getKeyId() == event.keyId) {
                bean.setIsLike(event.isLike ? 1 : 0);
                bean.setThumbs(event.likeNum);
                int finalI = i;
                ThreadUtils.executeMainThread(() -> {
                    if (adapter != null) {
                        adapter.notifyItemChangedEx(finalI, "like");
                    }
                });
                return;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void dynamicDel(DynamicDel event) {
        int count = adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            DynamicBean bean = adapter.getItem(i);
            if (bean.getKeyId() == event.keyId) {
                int finalI = i;
                ThreadUtils.executeMainThread(() -> {
                    if (adapter != null) {
                        adapter.removeItem(finalI);
                    }
                });
                return;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void signUp(SignUp event) {
        int count = adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            DynamicBean bean = adapter.getItem(i);
            if (bean.getKeyId() == event.getKeyId()) {
                int finalI = i;
                App.getCurActivity().runOnUiThread(() -> {
                    if (adapter != null) {
                        bean.setIsSignUp(event.isSignUp() ? 1 : 0);
                        adapter.notifyItemChangedEx(finalI, "signUp");
                    }
                });
                return;
            }
        }
    }
}
