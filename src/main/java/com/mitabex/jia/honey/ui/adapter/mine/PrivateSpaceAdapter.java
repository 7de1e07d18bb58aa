/*
 * Lists who viewed the user's private content. Each row shows the viewer's round avatar, name and
 * view time, plus a message picked by the record type, and a tap opens that viewer's personal
 * page.
 */
package com.mitabex.jia.honey.ui.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.base.adapter.RecyclerBaseAdapter;
import com.mitabex.jia.honey.base.adapter.ViewHolder;
import com.mitabex.jia.honey.commot.bean.PrivateSpaceBean;
import com.mitabex.jia.honey.commot.utils.conversion.TimeUtils;
import com.mitabex.jia.honey.commot.utils.glide.GlideUtil;
import com.mitabex.jia.honey.databinding.ItemPrivateSpaceBinding;
import com.mitabex.jia.honey.ui.activity.PersonalActivity;
import com.mitabex.jia.honey.ui.listener.OnClickListenerEx;

import java.util.List;

public class PrivateSpaceAdapter extends RecyclerBaseAdapter<PrivateSpaceBean> {

    public PrivateSpaceAdapter(Context context, List<PrivateSpaceBean> list) {
        super(context, list);
    }

    @Override
    protected void bindDataForView(ViewHolder holder, PrivateSpaceBean bean, final int position) {
        ItemPrivateSpaceBinding h = (ItemPrivateSpaceBinding) holder.viewBinding;
        GlideUtil.loadCircle(getContext(), bean.getHeadPortrait(), getDimen(R.dimen.dp50), h.head);
        h.name.setText(bean.getName());
        // createTime must be a string of digits, because Long.valueOf throws NumberFormatException
        // on anything else.
        h.time.setText(TimeUtils.longToYMDHM(Long.valueOf(bean.getCreateTime())));
        // Type 1 shows the private-photo text. Any other value, not only a video type, shows the
        // video text.
        if (bean.getType() == 1) {
            h.content.setText("看了你的私密照片，快去与ta互动吧");
        } else {
            h.content.setText("看了你的私密视频，快去与ta互动吧");
        }
        h.getRoot().setOnClickListener(new OnClickListenerEx() {
            @Override
            public void onOverClick(View v) {
                // Opens PersonalActivity with the userId from this record, which is the viewer's
                // id.
                PersonalActivity.startThis(getContext(), bean.getUserId());
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemPrivateSpaceBinding.inflate(LayoutInflater.from(getContext()), parent, false));
    }

}
