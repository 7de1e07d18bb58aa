/*
 * Fills each message row with the sender's circular avatar, name, type description, relative time
 * and the first attached picture, and opens that sender's personal page when the avatar is tapped.
 * onCreateViewHolder wraps an ItemDynamicMessageBinding in the ViewHolder, and bindDataForView
 * casts holder.viewBinding back to that type, so the two methods must keep using the same binding
 * class.
 */
package com.mitabex.jia.honey.ui.adapter.dynamic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.base.adapter.RecyclerBaseAdapter;
import com.mitabex.jia.honey.base.adapter.ViewHolder;
import com.mitabex.jia.honey.commot.bean.dynamic.DynamicMessageBean;
import com.mitabex.jia.honey.commot.utils.CollectionUtils;
import com.mitabex.jia.honey.commot.utils.conversion.TimeUtils;
import com.mitabex.jia.honey.commot.utils.glide.GlideUtil;
import com.mitabex.jia.honey.databinding.ItemDynamicMessageBinding;
import com.mitabex.jia.honey.ui.activity.PersonalActivity;
import com.mitabex.jia.honey.ui.listener.OnClickListenerEx;

import java.util.List;

public class DynamicMessageAdapter extends RecyclerBaseAdapter<DynamicMessageBean> {

    public DynamicMessageAdapter(Context context, List<DynamicMessageBean> list) {
        super(context, list);
    }

    @Override
    protected void bindDataForView(ViewHolder holder, DynamicMessageBean t, int position) {
        ItemDynamicMessageBinding binding = (ItemDynamicMessageBinding) holder.viewBinding;

        GlideUtil.loadCircle(getContext(), t.getHeadPortrait(), getDimen(R.dimen.dp50), binding.head);
        binding.name.setText(t.getName());
        binding.content.setText(t.getTypeDesc());
        binding.time.setText(TimeUtils.formatSomeAgo(getContext(), t.getCreateTimeStamp()));

        List<String> pictureUrl = t.getPictureUrl();
        // Only the first picture URL is shown as the thumbnail, even when the bean carries
        // several.
        if (!CollectionUtils.isEmpty(pictureUrl)) {
            binding.img.setVisibility(View.VISIBLE);
            String s = pictureUrl.get(0);
            GlideUtil.loadRound(getContext(), s, getDimen(R.dimen.dp75), binding.img);
        } else {
            // INVISIBLE rather than GONE keeps the thumbnail's space, so rows with and without a
            // picture lay out the same; setting visibility in both branches also stops a recycled
            // row from keeping an earlier picture.
            binding.img.setVisibility(View.INVISIBLE);
        }

        // A new listener is set on every bind because rows are recycled; it captures the current
        // bean, so the tap opens the user shown now and not an earlier occupant of the row.
        binding.head.setOnClickListener(new OnClickListenerEx() {
            @Override
            public void onOverClick(View view) {
                PersonalActivity.startThis(getContext(), t.getUserId());
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemDynamicMessageBinding binding = ItemDynamicMessageBinding.inflate(LayoutInflater.from(getContext()), parent, false);
        return new ViewHolder(binding);
    }
}
