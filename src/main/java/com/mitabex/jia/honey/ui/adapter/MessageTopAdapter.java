/*
 * Shows a two-column grid of user cards and blurs and locks the cards the current user may not
 * view. A card can be viewed when type is 3, when the user is VIP, or when it sits at position 0.
 * Otherwise a tap opens an upgrade dialog whose text and VIP entry argument depend on type. VIP
 * status is cached at construction and refreshed by refreshVip. Each card's VIP GIF starts when
 * the card is attached and stops when it is detached.
 */
package com.mitabex.jia.honey.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.base.adapter.RecyclerBaseAdapter;
import com.mitabex.jia.honey.base.adapter.ViewHolder;
import com.mitabex.jia.honey.commot.bean.MessageTopBean;
import com.mitabex.jia.honey.commot.dp.UserSp;
import com.mitabex.jia.honey.commot.help.PowerHelp;
import com.mitabex.jia.honey.commot.utils.UIUtil;
import com.mitabex.jia.honey.commot.utils.glide.GlideUtil;
import com.mitabex.jia.honey.databinding.ItemMessageTopBinding;
import com.mitabex.jia.honey.ui.activity.PersonalActivity;
import com.mitabex.jia.honey.ui.dialog.Alert2Dialog;
import com.mitabex.jia.honey.ui.listener.OnClickListenerEx;

import java.util.List;

public class MessageTopAdapter extends RecyclerBaseAdapter<MessageTopBean> {

    /**
     * Pixel sizes are computed once from dp values; imgW is the side length of each square card.
     */
    private final int dp7, dp8, dp15, dp10, imgW, imgR;
    //是否是VIP
    private boolean isVip = false;
    /**
     * Type 3 unlocks every card; type 2 and any other value pick different upgrade prompts.
     */
    private int type = 1;

    public MessageTopAdapter(Context context, List<MessageTopBean> itemList) {
        super(context, itemList);
        isVip = UserSp.getSingleton().readVIPStatus() == 1;
        imgR = UIUtil.dip2px(5);
        dp8 = UIUtil.dip2px(8);
        dp7 = UIUtil.dip2px(7);
        dp10 = UIUtil.dip2px(10);
        dp15 = UIUtil.dip2px(15);
        // Screen width minus three gaps of 15dp (8 + 7), halved for two columns. For example, at
        // 1080 px and 3 px per dp each gap is 45 px, so imgW = (1080 - 135) / 2 = 472.
        imgW = (UIUtil.getScreenWidth(getContext()) - (dp8 + dp7) * 3) / 2;
    }

    public void refreshVip() {
        boolean isVipNew = UserSp.getSingleton().readVIPStatus() == 1;
        // Rebinds every row only when the status changed, so locks update without a redraw when
        // nothing changed.
        if (isVip != isVipNew) {
            isVip = isVipNew;
            notifyDataSetChanged();
        }
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void bindDataForView(ViewHolder holder, final MessageTopBean bean, int p) {
        final ItemMessageTopBinding binding = (ItemMessageTopBinding) holder.viewBinding;
        RecyclerView.LayoutParams lll = (RecyclerView.LayoutParams) binding.getRoot().getLayoutParams();
        // Even positions form the left column and odd positions the right column. The inner gap is
        // 7dp + 8dp and the outer edges get 15dp each.
        if (p % 2 == 0) {
            lll.leftMargin = dp15;
            lll.rightMargin = dp7;
        } else {
            lll.leftMargin = dp8;
            lll.rightMargin = dp15;
        }
        // Only the first row, positions 0 and 1, gets a top margin.
        if (p <= 1) lll.topMargin = dp10;
        lll.bottomMargin = dp15;
        lll.width = imgW;
        lll.height = imgW;
        binding.getRoot().setLayoutParams(lll);

        //是否可以查看资料
        boolean isCan = type == 3 || isVip || p == 0;
        // Position 0 can always be viewed, so one card stays unlocked for non-VIP users.
        String url = bean.getHeadPortrait();
        if (isCan) {
            // Both paths load a square image of side imgW with corner radius imgR; the locked path
            // blurs it.
            GlideUtil.loadRound(getContext(), url, imgW, imgW, binding.head, imgR);
        } else {
            GlideUtil.loadBlur(getContext(), url, imgW, imgW, binding.head, imgR);
        }

        if (isCan) {
            binding.name.setVisibility(View.VISIBLE);
            binding.year.setVisibility(View.VISIBLE);
            binding.height.setVisibility(View.VISIBLE);
            binding.view.setVisibility(View.VISIBLE);
            binding.lock.setVisibility(View.GONE);

            int vip = bean.getIsVip();
            // The GIF runs only when the card's owner is VIP; locked cards hide the VIP view
            // instead.
            binding.vip.loadVipGif(vip == 1);

            int isApprove = bean.getIsApprove();
            binding.certification.setVisibility(isApprove == 1 ? View.VISIBLE : View.GONE);

            binding.name.setText(bean.getName());
            binding.year.setText(bean.getAge() + "岁");
            binding.height.setText(bean.getHeight() + "cm");
        } else {
            binding.vip.setVisibility(View.GONE);
            binding.certification.setVisibility(View.GONE);
            binding.name.setVisibility(View.GONE);
            binding.year.setVisibility(View.GONE);
            binding.height.setVisibility(View.GONE);
            binding.view.setVisibility(View.GONE);
            binding.lock.setVisibility(View.VISIBLE);
        }

        binding.getRoot().setOnClickListener(new OnClickListenerEx() {
            @Override
            public void onOverClick(View v) {
                // isCan is captured at bind time, so a change in VIP status takes effect only
                // after a rebind, for example through refreshVip.
                if (isCan) {
                    PersonalActivity.startThis(getContext(), bean.getUserId());
                } else {
                    // Type 2 shows the prompt about people who viewed me and passes 2 to startVip;
                    // any other type shows the prompt about people who liked me and passes 1.
                    boolean isOne = type == 2;
                    new Alert2Dialog(getContext())
                            .setTitle(isOne ? "想要查看全部看过我的人，你需要升级成为“VIP会员”。" : "想要查看全部心动我的人，你需要升级成为“VIP会员”。")
                            .setNegativeButton("我再等等", null)
                            .setPositiveButton("升级VIP", getContext().getResources().getColor(R.color.color_txt_warning), v0 -> {
                                PowerHelp.getPowerManager().startVip(isOne ? 2 : 1);
                            })
                            .show();
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ItemMessageTopBinding binding = ItemMessageTopBinding.inflate(LayoutInflater.from(getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Restarts the VIP GIF when a card comes back on screen, looking up its item by layout
        // position.
        MessageTopBean item = getItem(holder.getLayoutPosition());
        final ItemMessageTopBinding binding = (ItemMessageTopBinding) holder.viewBinding;
        int vip = item.getIsVip();
        binding.vip.loadVipGif(vip == 1);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        final ItemMessageTopBinding binding = (ItemMessageTopBinding) holder.viewBinding;
        // Stops the GIF while the card is off screen.
        binding.vip.loadVipGif(false);
    }
}
