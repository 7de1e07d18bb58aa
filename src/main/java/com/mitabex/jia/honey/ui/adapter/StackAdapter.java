/*
 * Feeds user cards to a stacked card layout: the CardAdapter overrides give the count, the item
 * layout and each item, and bindView fills a card from the user at its position. Each card view
 * keeps a ViewHolder in its tag, which sets the photo, name, VIP and approval badges, location,
 * and age and height. The shared fields w and h size every card photo, and the clicks on a card go
 * to onStackListener. setData replaces the list and addDatas appends to it, and both then call
 * notifyDataSetChanged.
 */
package com.mitabex.jia.honey.ui.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.commot.bean.StackBean;
import com.mitabex.jia.honey.commot.utils.UIUtil;
import com.mitabex.jia.honey.commot.utils.conversion.StringUtils;
import com.mitabex.jia.honey.commot.utils.glide.GlideUtil;
import com.mitabex.jia.honey.ui.listener.OnClickListenerEx;
import com.mitabex.jia.honey.widget.stack_layout.CardAdapter;
import com.mitabex.jia.honey.widget.systemView.MyImageView;
import com.mitabex.jia.honey.widget.systemView.MySvgaImView;

import java.util.ArrayList;
import java.util.List;

public class StackAdapter extends CardAdapter {
    private List<StackBean.UserListBean> mData;
    /**
     * Photo width and height in pixels, applied to every card; both start at 0, so setWH should
     * run before cards are bound or the photo is laid out with zero size.
     */
    private int w;
    private int h;
    private Context context;
    /**
     * Optional; clicks are dropped while it is null, since each handler checks for null first.
     */
    private OnStackListener onStackListener;

    public void setWH(int w, int h) {
        this.w = w;
        this.h = h;
    }

    public void setOnStackListener(OnStackListener onStackListener) {
        this.onStackListener = onStackListener;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes the caller makes show up
     * on the next refresh.
     */
    public void setData(List<StackBean.UserListBean> datas) {
        mData = datas;
        notifyDataSetChanged();
    }

    /**
     * Creates the list if none is held yet; otherwise it appends to the current list, which may be
     * the caller's list from setData or the constructor.
     */
    public void addDatas(List<StackBean.UserListBean> datas) {
        if (mData == null) {
            mData = new ArrayList<>();
        }
        mData.addAll(datas);
        notifyDataSetChanged();
    }

    public List<StackBean.UserListBean> getData() {
        return mData;
    }

    public StackAdapter(Context context, List<StackBean.UserListBean> datas) {
        mData = datas;
        this.context = context;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public void bindView(View view, final int position) {
        // The layout may ask for a position past the end of the data; that card is made invisible
        // instead of being bound.
        if (position < getCount()) {
            // A view that was bound before already carries its ViewHolder, so the findViewById
            // lookups happen only once per view.
            Object tag = view.getTag();
            ViewHolder viewHolder;
            if (tag != null) {
                viewHolder = (ViewHolder) tag;
            } else {
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
            }
            final StackBean.UserListBean userListBean = getItem(position);
            viewHolder.bindData(userListBean, position);
        } else {
            view.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public StackBean.UserListBean getItem(int i) {
        return mData.get(i);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_stack;
    }

    @Override
    public Rect obtainDraggableArea(View view) {
        // Example: a view with left 0 and right 300, root padding 10 and image padding 5 on each
        // side gives a rectangle from 15 to 285.
        View root = view.findViewById(R.id.root);
        View img = view.findViewById(R.id.img);
        int left = view.getLeft() + root.getPaddingLeft() + img.getPaddingLeft();
        int right = view.getRight() - root.getPaddingRight() - img.getPaddingRight();
        int top = view.getTop() + root.getPaddingTop() + img.getPaddingTop();
        int bottom = view.getBottom() - root.getPaddingBottom() - img.getPaddingBottom();
        return new Rect(left, top, right, bottom);
    }

    /**
     * Inner class, so bindData can read the adapter's w, h, context and onStackListener.
     */
    public class ViewHolder {
        AppCompatImageView img;
        MySvgaImView vip;
        MyImageView certification;
        AppCompatTextView name;
        AppCompatTextView info;
        AppCompatTextView income;
        AppCompatTextView address;
        View bottom;

        public ViewHolder(View view) {
            img = view.findViewById(R.id.img);
            vip = view.findViewById(R.id.vip);
            certification = view.findViewById(R.id.certification);
            name = view.findViewById(R.id.name);
            info = view.findViewById(R.id.info);
            income = view.findViewById(R.id.income);
            address = view.findViewById(R.id.address);
            bottom = view.findViewById(R.id.bottom);
        }

        void bindData(final StackBean.UserListBean userListBean, final int position) {
            String headPortrait = userListBean.getHeadPortrait();
            // The photo is forced to w by h on every bind, and that same size is passed to the
            // loader together with an 11dp corner radius.
            ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
            layoutParams.width = w;
            layoutParams.height = h;
            img.setLayoutParams(layoutParams);
            if (!TextUtils.isEmpty(headPortrait)) {
                GlideUtil.loadRound(context, headPortrait, w, h, img, UIUtil.dip2px(11));
            } else {
                img.setImageResource(R.drawable.round_white_r10);
            }
            name.setText(userListBean.getName());
            boolean isVip = userListBean.getIsVip() == 1;
            vip.loadVipGif(isVip);
            boolean isRz = userListBean.getIsApprove() == 1;
            certification.setVisibility(isRz ? View.VISIBLE : View.GONE);
            String country = userListBean.getCountry();
            String province = userListBean.getProvince();
            String city = userListBean.getCity();
            // Clears the text first because the view is reused; the parts are joined with "·", so
            // country "A" with city "C" and no province gives "A·C".
            address.setText("");
            if (!StringUtils.isEmpty(country)) {
                address.append(country);
            }
            if (!StringUtils.isEmpty(province)) {
                address.append("·" + province);
            }
            if (!StringUtils.isEmpty(city)) {
                address.append("·" + city);
            }
            info.setText(userListBean.getAge() + "岁  " + userListBean.getHeight() + "cm");
            // position and userListBean are captured at bind time, so a click reports the user
            // shown when the card was last bound.
            bottom.setOnClickListener(new OnClickListenerEx() {
                @Override
                public void onOverClick(View v) {
                    if (onStackListener != null) {
                        onStackListener.onClickPersonal(position, userListBean);
                    }
                }
            });
            img.setOnClickListener(new OnClickListenerEx() {
                @Override
                public void onOverClick(View v) {
                    if (onStackListener != null) {
                        onStackListener.onClickItem(position, userListBean);
                    }
                }
            });
        }
    }

    public interface OnStackListener {
        void onClickItem(int position, StackBean.UserListBean userListBean);

        void onClickPersonal(int position, StackBean.UserListBean userListBean);
    }
}
