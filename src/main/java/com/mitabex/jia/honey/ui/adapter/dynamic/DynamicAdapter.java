/*
 * Binds a feed of DynamicBean posts into two row layouts: the activity layout when the post's
 * dynamic type is 1, and the plain layout otherwise. A full bind runs these helpers in turn: user
 * info, tags and location, activity details where present, photos or a video cover, comments, and
 * the fixed click targets. Each helper takes its views from whichever binding the holder carries.
 * Partial rebinds arrive through onPayloads with the strings like, comment or signUp, and touch
 * only those views. Most user actions are not handled here: they go with the row position and bean
 * to the OnDynamicListener set by the host, and each is skipped while no listener is set.
 */
package com.mitabex.jia.honey.ui.adapter.dynamic;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.MaskFilterSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.app.Const;
import com.mitabex.jia.honey.base.adapter.HeaderAndFooterWrapper;
import com.mitabex.jia.honey.base.adapter.ViewHolder;
import com.mitabex.jia.honey.commot.bean.dynamic.DynamicBean;
import com.mitabex.jia.honey.commot.bean.dynamic.DynamicCommentBean;
import com.mitabex.jia.honey.commot.bean.dynamic.DynamicLabelBean;
import com.mitabex.jia.honey.commot.utils.CollectionUtils;
import com.mitabex.jia.honey.commot.utils.ToastUtils;
import com.mitabex.jia.honey.commot.utils.UIUtil;
import com.mitabex.jia.honey.commot.utils.conversion.TimeUtils;
import com.mitabex.jia.honey.commot.utils.glide.GlideUtil;
import com.mitabex.jia.honey.databinding.ItemDynamicActivityBinding;
import com.mitabex.jia.honey.databinding.ItemDynamicBinding;
import com.mitabex.jia.honey.databinding.LayoutDynamicPhotoBinding;
import com.mitabex.jia.honey.databinding.LayoutDynamicTagBinding;
import com.mitabex.jia.honey.ui.activity.PersonalActivity;
import com.mitabex.jia.honey.ui.activity.dynamic.DynamicLabelActivity;
import com.mitabex.jia.honey.ui.activity.dynamic.SignUpUserActivity;
import com.mitabex.jia.honey.ui.adapter.listener.OnDynamicListener;
import com.mitabex.jia.honey.ui.listener.OnClickListenerEx;
import com.mitabex.jia.honey.widget.flowlayout.FlowLayout;
import com.mitabex.jia.honey.widget.flowlayout.TagAdapter;
import com.mitabex.jia.honey.widget.flowlayout.TagFlowLayout;
import com.mitabex.jia.honey.widget.scrollview.RecycleGridDivider;
import com.mitabex.jia.honey.widget.text.TextDrawable;

import java.util.List;

public class DynamicAdapter extends HeaderAndFooterWrapper<DynamicBean> {

    /**
     * View type codes returned by getItemViewTypeEx and read back in bindCreateViewHolder; any
     * value other than ACTIVITY inflates the plain layout.
     */
    private final int NORMAL = 0;
    private final int ACTIVITY = 1;

    /**
     * Null until setOnDynamicListener is called, so clicks that forward to it do nothing before
     * then. Avatar, tag, applicant and applicant-list clicks start activities directly and do not
     * need it.
     */
    private OnDynamicListener onDynamicListener;

    /**
     * 活动报名头像尺寸
     */
    private int signUpHeadW;

    public void setOnDynamicListener(OnDynamicListener dynamicListener) {
        this.onDynamicListener = dynamicListener;
    }

    /**
     * The constructor fixes signUpHeadW once: screen width minus six dimension resources, split
     * across four head slots with integer division. For example, on a 1080 px screen where the six
     * dimensions sum to 675 px, each head is 405 / 4 = 101 px, and the remainder is dropped.
     */
    public DynamicAdapter(Context context, List<DynamicBean> list) {
        super(context, list);
        //头像宽 = （屏幕宽度 - 其他控件及边距占用的宽度） / 头像数量
        signUpHeadW = (UIUtil.getScreenWidth(getContext()) - getDimen(R.dimen.dp15) - getDimen(R.dimen.dp50) - getDimen(R.dimen.dp75) - getDimen(R.dimen.dp30) - getDimen(R.dimen.dp40) - getDimen(R.dimen.dp15)) / 4;
    }

    /**
     * Applies a partial update named by payload to an already bound row; an unknown payload
     * changes nothing. The bean is read again by position, so the caller must change the bean
     * before notifying with the payload.
     */
    @Override
    public void onPayloads(ViewHolder holder, int position, String payload) {
        DynamicBean dynamicBean = getItem(position);

        //点赞
        if ("like".equals(payload)) {

            // Both layouts name these views like and likeGif, but the bindings share no type, so
            // each is cast separately. A holder of neither type leaves like null and skips the
            // update.
            TextDrawable like = null;
            ImageView likeGif = null;

            if (holder.viewBinding instanceof ItemDynamicBinding) {
                like = ((ItemDynamicBinding) holder.viewBinding).like;
                likeGif = ((ItemDynamicBinding) holder.viewBinding).likeGif;
            } else if (holder.viewBinding instanceof ItemDynamicActivityBinding) {
                like = ((ItemDynamicActivityBinding) holder.viewBinding).like;
                likeGif = ((ItemDynamicActivityBinding) holder.viewBinding).likeGif;
            }

            if (like != null) {

                like.setText(String.valueOf(dynamicBean.getThumbs()));
                like.setSelected(dynamicBean.isLike());
                if (dynamicBean.isLike()) {
                    // On a new like the icon becomes a tinted static drawable and the button is
                    // disabled, so it cannot be tapped again while the one-shot GIF plays. The
                    // completion callback restores the selector drawable and enables the button
                    // again.
                    like.setDrawableLeft(UIUtil.tintDrawable(R.mipmap.ic_dongtai_weidianzan, 0xFFFFFF));
                    like.setEnabled(false);
                    // The lambda needs an effectively final variable, and like is reassigned
                    // above, so it is copied here.
                    TextDrawable finalLike = like;
                    GlideUtil.loadOneGif(getContext(), R.drawable.gif_like, likeGif, () -> {
                        finalLike.setEnabled(true);
                        finalLike.setDrawableLeft(R.drawable.sel_dynamic_like);
                    });
                } else {

                    //清除图片
                    Drawable drawable = likeGif.getDrawable();
                    // Only a GifDrawable is stopped and cleared; any other drawable left in
                    // likeGif stays in place.
                    if (drawable != null && drawable instanceof GifDrawable) {
                        GifDrawable gifDrawable = (GifDrawable) drawable;
                        if (gifDrawable.isRunning()) {
                            gifDrawable.stop();
                        }
                        likeGif.setImageDrawable(null);
                    }

                    like.setDrawableLeft(R.drawable.sel_dynamic_like);
                }
            }
        }
        //评论
        else if ("comment".equals(payload)) {

            //评论
            if (holder.viewBinding instanceof ItemDynamicBinding) {
                // The comment payload rebuilds the count and the whole comment list through the
                // same setComment used by a full bind.
                setComment(((ItemDynamicBinding) holder.viewBinding).comment, ((ItemDynamicBinding) holder.viewBinding).commentList, dynamicBean, position);
            } else if (holder.viewBinding instanceof ItemDynamicActivityBinding) {
                setComment(((ItemDynamicActivityBinding) holder.viewBinding).comment, ((ItemDynamicActivityBinding) holder.viewBinding).commentList, dynamicBean, position);
            }

        }
        //活动报名
        else if ("signUp".equals(payload)) {

            // Only activity rows have a sign-up button, so a signUp payload on a plain row is
            // ignored.
            if (holder.viewBinding instanceof ItemDynamicActivityBinding) {
                ItemDynamicActivityBinding activityBinding = (ItemDynamicActivityBinding) holder.viewBinding;

                boolean isSignUp = dynamicBean.isSignUp();
                activityBinding.signUp.setSelected(isSignUp); //报名
                activityBinding.signUp.setText(isSignUp ? "已报名" : "我要报名");
            }
        }
    }

    /**
     * Full bind for a recycled holder: every helper sets text, visibility and listeners on each
     * call instead of relying on layout defaults. Plain rows skip setActivity, and activity rows
     * get their content text from setActivity instead of from here.
     */
    @Override
    protected void bindDataForView(ViewHolder viewHolder, DynamicBean dynamicBean, int position) {

        //动态
        if (viewHolder.viewBinding instanceof ItemDynamicBinding) {
            ItemDynamicBinding binding = (ItemDynamicBinding) viewHolder.viewBinding;

            //用户信息
            setUserInfo(binding.head, binding.name, binding.sex, binding.time, dynamicBean);

            //正文
            binding.content.setText(dynamicBean.getContent());

            //标签 //发布地点
            setDynamicInfo(binding.tagLayout, binding.address, binding.like, binding.likeGif, dynamicBean);

            //photos
            setPhotos(binding.dynamicPhotoLayout, dynamicBean, position);

            //评论
            setComment(binding.comment, binding.commentList, dynamicBean, position);

            //更多 点赞 评论 头像
            setPublicClickLayout(binding.more, binding.like, binding.comment, binding.head, dynamicBean, position);

        }

        //活动
        else if (viewHolder.viewBinding instanceof ItemDynamicActivityBinding) {
            ItemDynamicActivityBinding binding = (ItemDynamicActivityBinding) viewHolder.viewBinding;

            //用户信息
            setUserInfo(binding.head, binding.name, binding.sex, binding.time, dynamicBean);

            //标签 //发布地点
            setDynamicInfo(binding.tagLayout, binding.address, binding.like, binding.likeGif, dynamicBean);

            //活动  时间地址等
            setActivity(binding, dynamicBean, position);

            //photos
            setPhotos(binding.dynamicPhotoLayout, dynamicBean, position);

            //评论
            setComment(binding.comment, binding.commentList, dynamicBean, position);

            //更多 点赞 评论 头像
            setPublicClickLayout(binding.more, binding.like, binding.comment, binding.head, dynamicBean, position);
        }
    }

    /**
     * 用户信息显示
     *
     * @param dynamicBean
     */
    private void setUserInfo(ImageView head, TextView nameView, ImageView sexView, TextView timeView, DynamicBean dynamicBean) {

        //头像
        GlideUtil.loadCircle(getContext(), dynamicBean.getHeadPortrait(), UIUtil.dip2px(50), head);
        //姓名
        nameView.setText(dynamicBean.getName());
        //性别
        boolean sex = dynamicBean.getSex() == 1; //1 表示女
        sexView.setImageResource(sex ? R.mipmap.ic_dongtai_xingbie_nv : R.mipmap.ic_dongtai_xingbie_nan);
        //时间
        timeView.setText(TimeUtils.longToYMDHM(Long.valueOf(dynamicBean.getCreateTimeStamp())));
    }


    /**
     * 标签
     *
     * @param tagLayout
     * @param dynamicBean
     */
    private void setDynamicInfo(TagFlowLayout tagLayout, TextView locationView, TextDrawable likeView, ImageView likeGif, DynamicBean dynamicBean) {

        // A null or empty label list hides the tag layout. Otherwise a new TagAdapter is installed
        // on each bind, so the tags never carry over from a recycled row.
        List<DynamicLabelBean> labelBeans = dynamicBean.getLabelList();
        if (CollectionUtils.isEmpty(labelBeans)) {
            tagLayout.setVisibility(View.GONE);
        } else {
            tagLayout.setVisibility(View.VISIBLE);
            tagLayout.setAdapter(new TagAdapter<DynamicLabelBean>(labelBeans) {
                @Override
                public View getView(FlowLayout parent, int position, DynamicLabelBean labelBean) {

                    LayoutDynamicTagBinding tagBinding = LayoutDynamicTagBinding.inflate(LayoutInflater.from(DynamicAdapter.this.getContext()), parent, false);

                    tagBinding.getRoot().setText(labelBean.getLabel());

                    return tagBinding.getRoot();
                }
            });
            // The click looks up the label in the same list given to the adapter, so the positions
            // match. It opens the label page with the label id and text, and returns false.
            tagLayout.setOnTagClickListener((view, position, parent) -> {
                DynamicLabelBean labelBean = labelBeans.get(position);
                DynamicLabelActivity.startThis(getContext(), labelBean.getLabelId(), labelBean.getLabel());

                return false;
            });
        }

        //地点
        if (!TextUtils.isEmpty(dynamicBean.getLocation())) {
            // The location view is shown only for a non-empty location and hidden otherwise, so a
            // recycled row never keeps an old address.
            locationView.setVisibility(View.VISIBLE);

            locationView.setText(dynamicBean.getLocation());
        } else {
            locationView.setVisibility(View.GONE);
        }

        //点赞
        likeView.setEnabled(true);
        // Resets the like button on every full bind. A recycled holder may still be disabled, or
        // show the tinted icon, from an unfinished animation in onPayloads, and its leftover GIF
        // is cleared for the same reason.
        likeView.setDrawableLeft(R.drawable.sel_dynamic_like);
        likeView.setText(String.valueOf(dynamicBean.getThumbs()));
        likeView.setSelected(dynamicBean.isLike());

        //清除图片
        likeGif.setImageDrawable(null);
    }

    /**
     * 活动内容
     *
     * @param activityBinding
     * @param dynamicBean
     */
    private void setActivity(ItemDynamicActivityBinding activityBinding, DynamicBean dynamicBean, int position) {

        // The labels are prefixed in the text itself, so the blur span below must start after the
        // six-character contact prefix.
        activityBinding.theme.setText("主题: " + dynamicBean.getTitle());
        activityBinding.content.setText("内容: " + dynamicBean.getContent());
        activityBinding.address2.setText("地点: " + dynamicBean.getEventLocation());
        activityBinding.time2.setText("时间: " + dynamicBean.getActivityTime());
        String contact = dynamicBean.getContactInformation();
        // A null contact becomes empty, so contact.length() works below and the text shows only
        // the prefix.
        if (contact == null) {
            contact = "";
        }

        //非自己的活动，联系方式模糊显示，看不到报名人
        if (!dynamicBean.getUserId().equals(Const.USER_USERID)) {

            // MaskFilterSpan is not drawn under hardware acceleration, so the blurred contact view
            // renders in software. The own-activity branch resets the layer because holders are
            // reused between the two cases.
            activityBinding.contact.setLayerType(View.LAYER_TYPE_SOFTWARE, null); //关闭view硬件加速

            SpannableString spannableString = new SpannableString("联系方式: " + contact);
            BlurMaskFilter blurMaskFilter = new BlurMaskFilter(12, BlurMaskFilter.Blur.NORMAL);
            // The span runs from index 6, just past the prefix, to the end. For a contact "abc"
            // the string has 9 characters and the span covers 6 to 9; an empty contact gives an
            // empty span.
            spannableString.setSpan(new MaskFilterSpan(blurMaskFilter), 6, contact.length() + 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            activityBinding.contact.setText(spannableString);

            //查看联系方式
            activityBinding.getAccount.setVisibility(View.VISIBLE);

            //已经报名
            boolean isSignUp = dynamicBean.isSignUp();
            // The sign-up button shows the current state from the bean. Toggling it is left to the
            // listener, and the result comes back through the signUp payload.
            activityBinding.signUp.setVisibility(View.VISIBLE);
            activityBinding.signUp.setSelected(isSignUp); //报名
            activityBinding.signUp.setText(isSignUp ? "已报名" : "我要报名");
            // Position and bean are captured when the row is bound, and a later bind replaces this
            // listener with fresh values.
            activityBinding.signUp.setOnClickListener(new OnClickListenerEx() {

                @Override
                public void onOverClick(View v) {
                    //报名
                    if (DynamicAdapter.this.onDynamicListener != null) {
                        DynamicAdapter.this.onDynamicListener.onSignUp(position, dynamicBean);
                    }
                }
            });

            //查看联系方式
            activityBinding.getAccount.setOnClickListener(new OnClickListenerEx() {

                @Override
                public void onOverClick(View v) {
                    //看联系方式
                    if (DynamicAdapter.this.onDynamicListener != null) {
                        // Forwards the raw contact value from the bean, not the blurred display
                        // string.
                        DynamicAdapter.this.onDynamicListener.onLookAccount(dynamicBean.getUserId(), dynamicBean.getContactInformation(), dynamicBean);
                    }
                }
            });

            //隐藏自己看自己动态时的内容
            activityBinding.appCompatImageView6.setVisibility(View.GONE);
            activityBinding.tv6.setVisibility(View.GONE);
            activityBinding.signUpHead1.setVisibility(View.GONE);
            activityBinding.signUpHead2.setVisibility(View.GONE);
            activityBinding.signUpHead3.setVisibility(View.GONE);
            activityBinding.signUpHead4.setVisibility(View.GONE);
            activityBinding.signUpIv.setVisibility(View.GONE);
            activityBinding.noSignUp.setVisibility(View.GONE);
        }
        //自己的活动
        else {
            // Restores the default layer so a recycled row that was blurred before no longer draws
            // in software.
            activityBinding.contact.setLayerType(View.LAYER_TYPE_NONE, null); //恢复默认图层
            activityBinding.contact.setText("联系方式: " + contact);

            //隐藏别人看自己动态的内容
            activityBinding.signUp.setVisibility(View.GONE);
            activityBinding.getAccount.setVisibility(View.GONE);
            activityBinding.appCompatImageView6.setVisibility(View.VISIBLE);
            activityBinding.tv6.setVisibility(View.VISIBLE);

            //看报名人信息
            List<DynamicBean.ApplicantListBean> applicantList = dynamicBean.getApplicantList();

            // Capped at four because there are four head slots; seven applicants still fill only
            // slots 1 to 4, and signUpIv opens the full list by the post's key id.
            int applicantSize;
            if (applicantList == null) {
                applicantSize = 0;
            } else {
                applicantSize = Math.min(applicantList.size(), 4);
            }

            if (applicantSize > 0) {
                activityBinding.noSignUp.setVisibility(View.GONE);
                activityBinding.signUpIv.setVisibility(View.VISIBLE);
                activityBinding.signUpIv.setOnClickListener(new OnClickListenerEx() {

                    @Override
                    public void onOverClick(View v) {

                        SignUpUserActivity.startThis(DynamicAdapter.this.getContext(), dynamicBean.getKeyId());
                    }
                });

                setSignUpHead(activityBinding.signUpHead1, applicantList.get(0));

                // Unused slots are INVISIBLE rather than GONE, so the filled heads keep their
                // positions. With two applicants, heads 3 and 4 keep their space but show nothing.
                if (applicantSize >= 2) {
                    setSignUpHead(activityBinding.signUpHead2, applicantList.get(1));
                } else {
                    activityBinding.signUpHead2.setVisibility(View.INVISIBLE);
                }
                if (applicantSize >= 3) {
                    setSignUpHead(activityBinding.signUpHead3, applicantList.get(2));
                } else {
                    activityBinding.signUpHead3.setVisibility(View.INVISIBLE);
                }
                if (applicantSize >= 4) {
                    setSignUpHead(activityBinding.signUpHead4, applicantList.get(3));
                } else {
                    activityBinding.signUpHead4.setVisibility(View.INVISIBLE);
                }
            } else {
                // With no applicants the noSignUp view is shown instead, and all four slots are
                // blanked while keeping their space.
                activityBinding.noSignUp.setVisibility(View.VISIBLE);
                activityBinding.signUpIv.setVisibility(View.GONE);
                activityBinding.signUpHead1.setVisibility(View.INVISIBLE);
                activityBinding.signUpHead2.setVisibility(View.INVISIBLE);
                activityBinding.signUpHead3.setVisibility(View.INVISIBLE);
                activityBinding.signUpHead4.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Sizes a head to signUpHeadW, loads a circular image at that size, and opens the applicant's
     * profile on click. The params object is edited in place, and only when its width differs, so
     * later binds leave it alone.
     */
    public void setSignUpHead(ImageView head, DynamicBean.ApplicantListBean applicantListBean) {

        ViewGroup.LayoutParams layoutParams = head.getLayoutParams();
        if (layoutParams.width != signUpHeadW) {
            layoutParams.width = signUpHeadW;
            layoutParams.height = signUpHeadW;
        }

        GlideUtil.loadCircle(getContext(), applicantListBean.getHeadPortraitX(), signUpHeadW, head);
        head.setVisibility(View.VISIBLE);

        head.setOnClickListener(new OnClickListenerEx() {

            @Override
            public void onOverClick(View v) {

                PersonalActivity.startThis(DynamicAdapter.this.getContext(), applicantListBean.getUserIdX());
            }
        });
    }


    /**
     * 动态图片
     *
     * @param photoLayoutBinding
     * @param dynamicBean
     */
    private void setPhotos(LayoutDynamicPhotoBinding photoLayoutBinding, DynamicBean dynamicBean, final int position) {

        // A non-empty video URL takes priority over pictures. The two modes switch the same three
        // views between shown and hidden.
        String video = dynamicBean.getVideo();
        boolean isVideo = !TextUtils.isEmpty(video);
        int dynamicType = dynamicBean.getDynamicType();
        boolean isActivity = dynamicType == 1;

        //视频
        if (isVideo) {
            photoLayoutBinding.photoLayout.setVisibility(View.GONE);
            photoLayoutBinding.videoCover.setVisibility(View.VISIBLE);
            photoLayoutBinding.videoPlay.setVisibility(View.VISIBLE);

            // With no capture image, the video URL itself is given to Glide as the cover source.
            String videoCapture = TextUtils.isEmpty(dynamicBean.getVideoCapture()) ? dynamicBean.getVideo() : dynamicBean.getVideoCapture();

            int videoW = UIUtil.dip2px(130);
            int videoH = UIUtil.dip2px(160);
            int videoRound = UIUtil.dip2px(5);

            //模糊视频
            if (dynamicType == 4 || (dynamicType == 6 && !dynamicBean.getUserId().equals(Const.USER_USERID))) {
                GlideUtil.loadBlur(getContext(), videoCapture, videoW, videoH, photoLayoutBinding.videoCover, videoRound);
            }
            //其他视频
            else {
                GlideUtil.loadRound(getContext(), videoCapture, videoW, videoH, photoLayoutBinding.videoCover, videoRound);
            }

            photoLayoutBinding.videoCover.setOnClickListener(new OnClickListenerEx() {

                @Override
                public void onOverClick(View view) {

                    if (DynamicAdapter.this.onDynamicListener != null) {
                        // The listener receives the cover source actually loaded and the original
                        // video URL, plus the tapped view.
                        DynamicAdapter.this.onDynamicListener.onVideo(position, dynamicBean, videoCapture, video, view);
                    }
                }
            });
        }
        //图片
        else {
            photoLayoutBinding.photoLayout.setVisibility(View.VISIBLE);
            photoLayoutBinding.videoCover.setVisibility(View.GONE);
            photoLayoutBinding.videoPlay.setVisibility(View.GONE);

            //他人发布的类型 5 动态
            boolean isOtherPublish = dynamicBean.getDynamicType() == 5 && !dynamicBean.getUserId().equals(Const.USER_USERID);

            // Activity posts and all other posts build the grid adapter with different numeric
            // arguments. Both pass isOtherPublish, which is true only for a type 5 post by another
            // user.
            DynamicPhotosAdapter photosAdapter;

            //活动
            if (isActivity) {
                photosAdapter = new DynamicPhotosAdapter(getContext(), dynamicBean.getPictureUrl(), 90, 3, isOtherPublish);
            }
            //动态图片
            else {
                photosAdapter = new DynamicPhotosAdapter(getContext(), dynamicBean.getPictureUrl(), 108, 6, isOtherPublish);
            }

            // A new three-column layout manager and adapter are set on every bind, so the grid
            // always shows this bean's pictures.
            photoLayoutBinding.photoLayout.setLayoutManager(new GridLayoutManager(getContext(), 3));
            photoLayoutBinding.photoLayout.setAdapter(photosAdapter);
            photosAdapter.setOnRecyclerItemListener((view, i) -> {

                if (DynamicAdapter.this.onDynamicListener != null) {
                    // The click passes the bean's pictureUri together with the adapter's own image
                    // list and the tapped index.
                    DynamicAdapter.this.onDynamicListener.onPhotos(i, dynamicBean.getPictureUri(), photosAdapter.getImages(), dynamicBean);
                }

            });

            // The divider and focus settings stay on the RecyclerView across recycling, so they
            // are applied only once. Adding the divider on every bind would stack up the spacing.
            if (photoLayoutBinding.photoLayout.getItemDecorationCount() == 0) {
                photoLayoutBinding.photoLayout.addItemDecoration(new RecycleGridDivider(UIUtil.getUiW2Dp(7)));
                photoLayoutBinding.photoLayout.setNestedScrollingEnabled(false);
                photoLayoutBinding.photoLayout.setFocusable(false);
                photoLayoutBinding.photoLayout.setFocusableInTouchMode(false);
                photoLayoutBinding.photoLayout.clearFocus();
            }
        }
    }

    /**
     * 设置评论
     *
     * @param comment
     * @param commentListView
     * @param dynamicBean
     */
    private void setComment(TextView comment, RecyclerView commentListView, DynamicBean dynamicBean, final int position) {

        // The number shown is the size of the bean's comment list, and 0 when the list is null or
        // empty.
        List<DynamicCommentBean> commentBeans = dynamicBean.getUserCommentList();
        if (CollectionUtils.isEmpty(commentBeans)) {
            commentListView.setVisibility(View.GONE);
            comment.setText("0");
        } else {
            comment.setText(String.valueOf(commentBeans.size()));
            commentListView.setNestedScrollingEnabled(false);
            commentListView.setFocusable(false);
            commentListView.setFocusableInTouchMode(false);
            commentListView.clearFocus();
            commentListView.setVisibility(View.VISIBLE);
            // A new adapter is created on each bind, so changed comments appear after a comment
            // payload or a full bind.
            commentListView.setLayoutManager(new LinearLayoutManager(getContext()));
            DynamicCommentAdapter adapter = new DynamicCommentAdapter(getContext(), commentBeans);
            // On a comment click, a comment by the current user asks to delete it. A comment by
            // the post's author, or one replying to the current user, opens a reply. Anything else
            // shows a toast, and a comment with no commenter id does nothing. The index i is the
            // comment's place in this list.
            adapter.setOnRecyclerItemListener((view, i) -> {

                DynamicCommentBean commentBean = adapter.getItem(i);
                String comUserid = commentBean.getComUserId(); //评论者用户id
                if (!TextUtils.isEmpty(comUserid)) {
                    if (comUserid.equals(Const.USER_USERID)) {

                        if (DynamicAdapter.this.onDynamicListener != null) {
                            DynamicAdapter.this.onDynamicListener.onCommentDelete(position, i);
                        }


                    } else {

                        boolean isCommentOwner = comUserid.equals(dynamicBean.getUserId()); //是否楼主

                        String fromUserId = commentBean.getFromUserId();
                        boolean isFromOwner = !TextUtils.isEmpty(fromUserId) && fromUserId.equals(Const.USER_USERID); //评论自己方的

                        if (isCommentOwner || isFromOwner) {

                            if (DynamicAdapter.this.onDynamicListener != null) {
                                DynamicAdapter.this.onDynamicListener.onComment(position, i, commentBean);
                            }
                        } else {
                            ToastUtils.show("只能和楼主进行互动哟～");
                        }
                    }
                }

            });
            commentListView.setAdapter(adapter);
        }
    }

    /**
     * 设置动态固定点击区域的点击
     *
     * @param dynamicBean
     */
    private void setPublicClickLayout(ImageView more, TextView like, TextView comment, ImageView head, DynamicBean dynamicBean, final int position) {

        //更多
        more.setOnClickListener(v -> {

            //动态发布人
            boolean isPublisher = Const.USER_USERID != null && Const.USER_USERID.equals(dynamicBean.getUserId());
            //监听
            if (DynamicAdapter.this.onDynamicListener != null) {
                // isPublisher is worked out at click time, and is false while Const.USER_USERID is
                // null.
                DynamicAdapter.this.onDynamicListener.onMore(position, dynamicBean, isPublisher);
            }
        });

        //喜欢
        like.setOnClickListener(v -> {

            if (DynamicAdapter.this.onDynamicListener != null) {
                DynamicAdapter.this.onDynamicListener.onLike(position, dynamicBean);
            }

        });

        //评论
        comment.setOnClickListener(new OnClickListenerEx() {

            @Override
            public void onOverClick(View v) {

                if (DynamicAdapter.this.onDynamicListener != null) {
                    // The values -1 and null mark a comment on the post itself, unlike list clicks
                    // in setComment, which pass a comment index and bean.
                    DynamicAdapter.this.onDynamicListener.onComment(position, -1, null);
                }

            }
        });

        //头像
        head.setOnClickListener(new OnClickListenerEx() {

            @Override
            public void onOverClick(View v) {
                // The avatar opens the poster's profile directly, without going through the
                // listener.
                PersonalActivity.startThis(DynamicAdapter.this.getContext(), dynamicBean.getUserId());
            }
        });
    }

    @Override
    protected ViewHolder bindCreateViewHolder(ViewGroup parent, int viewType) {

        // Must match getItemViewTypeEx: ACTIVITY inflates the activity layout, and every other
        // type falls back to the plain one.
        if (viewType == ACTIVITY) {
            return new ViewHolder(ItemDynamicActivityBinding.inflate(LayoutInflater.from(getContext()), parent, false));
        } else {
            return new ViewHolder(ItemDynamicBinding.inflate(LayoutInflater.from(getContext()), parent, false));
        }
    }

    @Override
    public int getItemViewTypeEx(int position) {

        // Only dynamic type 1 gets the activity layout; setPhotos uses the same test to choose the
        // activity grid settings.
        DynamicBean dynamicBean = getItem(position);
        if (dynamicBean.getDynamicType() == 1) {
            return ACTIVITY;
        } else {
            return NORMAL;
        }
    }

}
