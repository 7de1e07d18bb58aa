/*
 * Binds a RecyclerView list of user rows through view binding: a round avatar, name, VIP and
 * approval badges, a summary line and an income line. The summary skips any age or height that is
 * not positive and any empty education or constellation. Tapping a row opens PersonalActivity for
 * that user's id. When a row attaches to the window, its VIP badge is set again from its item, and
 * when it detaches the badge is set to non-VIP.
 */
package com.mitabex.jia.honey.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.app.Const;
import com.mitabex.jia.honey.base.adapter.RecyclerBaseAdapter;
import com.mitabex.jia.honey.base.adapter.ViewHolder;
import com.mitabex.jia.honey.commot.bean.UserListBean;
import com.mitabex.jia.honey.commot.utils.conversion.NumberUtils;
import com.mitabex.jia.honey.commot.utils.glide.GlideUtil;
import com.mitabex.jia.honey.databinding.ItemUserListBinding;
import com.mitabex.jia.honey.ui.activity.PersonalActivity;
import com.mitabex.jia.honey.ui.listener.OnClickListenerEx;

import java.util.List;

public class UserListAdapter extends RecyclerBaseAdapter<UserListBean> {
    public UserListAdapter(Context context, List<UserListBean> data) {
        super(context, data);
    }

    @Override
    protected void bindDataForView(ViewHolder holder, UserListBean bean, int position) {
        ItemUserListBinding viewBinding = (ItemUserListBinding) holder.viewBinding;
        GlideUtil.loadCircle(getContext(),bean.getHeadPortrait(),getDimen(R.dimen.dp60),viewBinding.head);
        viewBinding.name.setText(bean.getName());
        boolean isVip = bean.getIsVip() == 1;
        viewBinding.vip.loadVipGif(isVip);
        viewBinding.certification.setVisibility(bean.getIsApprove() == 1
                ? View.VISIBLE
                : View.GONE);
        StringBuilder info=new StringBuilder();
        int age = bean.getAge();
        if(age>0){
            info.append(age).append("岁 ");
        }
        int height = bean.getHeight();
        if(height>0){
            info.append(height).append("cm ");
        }
        String education = bean.getEducation();
        if(!TextUtils.isEmpty(education)){
            List<String> list = Const.getEducationList(getContext());
            // An index that is not below the list size falls back to entry 0; with six entries,
            // index 7 shows the first one.
            int index = NumberUtils.toInt(education);
            info.append(list.get(list.size()>index?index:0)).append(' ');
        }
        String constellation = bean.getConstellation();
        if(!TextUtils.isEmpty(constellation)){
            info.append(constellation);
        }
        viewBinding.info.setText(info);
        StringBuilder infoIncome=new StringBuilder();
        int annualIncomeLow = NumberUtils.toInt(bean.getAnnualIncomeLow());
        int annualIncomeHigh = NumberUtils.toInt(bean.getAnnualIncomeHigh());
        // The labels are chosen in order: low 0 with high 10 uses income_low, then low 300 uses
        // income_high, and anything else is written as a range; for example, low 20 and high 50
        // gives "20~50" followed by income_unit.
        if (annualIncomeLow > 0 || annualIncomeHigh > 0) {
            if(annualIncomeLow == 0 && annualIncomeHigh == 10){
                infoIncome.append(getString(R.string.income_low));
            }else if(annualIncomeLow==300){
                infoIncome.append(getString(R.string.income_high));
            }else {
                infoIncome.append(annualIncomeLow).append('~')
                        .append(annualIncomeHigh)
                        .append(getString(R.string.income_unit));
            }
        }else{
            infoIncome.append("");
        }
        // If neither bound is positive, nothing follows the fixed prefix.
        viewBinding.income.setText("收入" + infoIncome.toString());
        viewBinding.getRoot().setOnClickListener(new OnClickListenerEx() {
            @Override
            public void onOverClick(View v) {
                PersonalActivity.startThis(getContext(),bean.getUserId());
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(ItemUserListBinding.inflate(LayoutInflater.from(getContext()),parent,false));
        return viewHolder;
    }

    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Reads the item at the holder's current layout position and sets the badge again, because
        // detaching had set it to non-VIP.
        UserListBean userListBean = getItem(holder.getLayoutPosition());
        ItemUserListBinding viewBinding = (ItemUserListBinding) holder.viewBinding;
        boolean isVip = userListBean.getIsVip() == 1;
        viewBinding.vip.loadVipGif(isVip);
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        ItemUserListBinding viewBinding = (ItemUserListBinding) holder.viewBinding;
        // Calls loadVipGif(false) for every row, whatever its VIP status, while the row is off the
        // window.
        viewBinding.vip.loadVipGif(false);
    }
}
