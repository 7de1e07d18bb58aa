/*
 * Fills each sign-up row with the user's circular avatar, name, and a line joining age and height.
 * A zero age or height is left out of that line.
 */
package com.mitabex.jia.honey.ui.adapter.dynamic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.base.adapter.RecyclerBaseAdapter;
import com.mitabex.jia.honey.base.adapter.ViewHolder;
import com.mitabex.jia.honey.commot.bean.dynamic.SignUpUserBean;
import com.mitabex.jia.honey.commot.utils.glide.GlideUtil;
import com.mitabex.jia.honey.databinding.ItemSignUpUserBinding;

import java.util.List;

/**
 * 报名用户列表 adapter
 */
public class SignUpUserAdapter extends RecyclerBaseAdapter<SignUpUserBean> {

    public SignUpUserAdapter(Context context, List<SignUpUserBean> list) {
        super(context, list);
    }

    @Override
    protected void bindDataForView(ViewHolder holder, SignUpUserBean t, int position) {
        ItemSignUpUserBinding binding = (ItemSignUpUserBinding) holder.viewBinding;

        //头像
        GlideUtil.loadCircle(getContext(), t.getHeadPortrait(), getDimen(R.dimen.dp50), binding.head);
        //名字
        binding.name.setText(t.getName());

        // Each part ends with a space: age 25 and height 170 give "25岁 170cm ", and both zero give
        // an empty string, which still clears text left over from a recycled row.
        StringBuilder builder = new StringBuilder();
        //年龄
        if (t.getAge() != 0) {
            builder.append(t.getAge()).append('岁').append(' ');
        }
        //身高
        if (t.getHeight() != 0) {
            builder.append(t.getHeight()).append("cm").append(' ');
        }
        binding.bottomTv.setText(builder.toString());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSignUpUserBinding binding = ItemSignUpUserBinding.inflate(LayoutInflater.from(getContext()), parent, false);
        return new ViewHolder(binding);
    }
}
