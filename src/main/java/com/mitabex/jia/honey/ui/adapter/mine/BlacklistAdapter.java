/*
 * Shows blocked users as rows with a round avatar, name, age and height, and lets each row be
 * unblocked. Binding reads one BlacklistBean per row. Tapping delete asks SealManager to remove
 * the block, and its callback drops the row through the base adapter's removeItem.
 */
package com.mitabex.jia.honey.ui.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mitabex.jia.honey.base.adapter.RecyclerBaseAdapter;
import com.mitabex.jia.honey.base.adapter.ViewHolder;
import com.mitabex.jia.honey.commot.bean.BlacklistBean;
import com.mitabex.jia.honey.commot.developers.rong.SealManager;
import com.mitabex.jia.honey.commot.utils.UIUtil;
import com.mitabex.jia.honey.commot.utils.glide.GlideUtil;
import com.mitabex.jia.honey.databinding.ItemBlacklistBinding;
import com.mitabex.jia.honey.ui.listener.OnClickListenerEx;

import java.util.List;

public class BlacklistAdapter extends RecyclerBaseAdapter<BlacklistBean> {

    public BlacklistAdapter(Context context, List<BlacklistBean> list) {
        super(context, list);
    }

    @Override
    protected void bindDataForView(ViewHolder holder, final BlacklistBean bean, final int position) {
        ItemBlacklistBinding h = (ItemBlacklistBinding) holder.viewBinding;

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) h.getRoot().getLayoutParams();
        // Only the first row gets the 10dp top gap. Every other row is set back to 0 explicitly,
        // because recycled views keep the margin they were last given.
        layoutParams.topMargin = position == 0 ? UIUtil.dip2px(10) : 0;
        h.getRoot().setLayoutParams(layoutParams);

        // The avatar is loaded as a circle at 60dp converted to pixels.
        GlideUtil.loadCircle(getContext(), bean.getHeadPortrait(), UIUtil.dip2px(60), h.head);
        h.name.setText(bean.getName());
        h.year.setText(bean.getAge() + "岁");
        h.height.setText(bean.getHeight() + "cm");
        h.delete.setOnClickListener(new OnClickListenerEx() {
            @Override
            public void onOverClick(View v) {
                // The row is removed only when SealManager invokes the callback, not at the moment
                // of the tap.
                SealManager.getInstance().removeBlack(bean.getUserId(), () -> {
                    removeItem(position);
                });
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemBlacklistBinding.inflate(LayoutInflater.from(getContext()), parent, false));
    }

}
