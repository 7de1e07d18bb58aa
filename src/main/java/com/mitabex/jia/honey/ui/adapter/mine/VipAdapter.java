/*
 * Shows membership plans as a horizontal strip of fixed-width cards with one card selected, styled
 * for either a dialog or a full page. The constructor picks sizes and the two border drawables
 * once, based on isDialog. Binding then sets margins by position, the selected style by selIndex,
 * and a spanned title and price from the VipBean. The host can preset the selection or read it
 * back.
 */
package com.mitabex.jia.honey.ui.adapter.mine;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.base.adapter.RecyclerBaseAdapter;
import com.mitabex.jia.honey.base.adapter.ViewHolder;
import com.mitabex.jia.honey.commot.bean.VipBean;
import com.mitabex.jia.honey.commot.utils.UIUtil;
import com.mitabex.jia.honey.databinding.ItemVipBinding;

import java.util.List;

public class VipAdapter extends RecyclerBaseAdapter<VipBean> {

    private int margin;
    private int padding;
    private int viewW;
    /**
     * Starts at the first card. setSelIndex lets the host choose another one, and taps change it
     * afterwards.
     */
    private int selIndex = 0;
    /**
     * Built once in the constructor and shared by every card, so binding creates no drawables.
     */
    private Drawable selDrawable;
    private Drawable unSelDrawable;

    public void setSelIndex(int selIndex) {
        this.selIndex = selIndex;
    }

    public int getSelIndex() {
        return selIndex;
    }

    private boolean isDialog;

    public VipAdapter(Context context, List<VipBean> list, boolean isDialog) {
        super(context, list);
        this.isDialog = isDialog;

        // Dialog cards use margins of 15 and 10 (against 25 and 20), a width of 92 instead of 95,
        // a 14dp corner instead of 10dp, and a fixed light fill instead of the colorWhite
        // resource.
        if (isDialog) {
            margin = UIUtil.getUiW2Dp(15);
            padding = UIUtil.getUiW2Dp(10);
            viewW = UIUtil.getUiW2Dp(92);

            selDrawable = UIUtil.getGradientBorderDrawable(UIUtil.dip2px(3),
                    getColor(R.color.color_bg_main3), UIUtil.dip2px(14),
                    getColor(R.color.color_bg_main3_t10));
            unSelDrawable = UIUtil.getGradientBorderDrawable(UIUtil.dip2px(1),
                    getColor(R.color.colorGrayD4), UIUtil.dip2px(14), 0xFFFAFAFA);

        } else {
            margin = UIUtil.getUiW2Dp(25);
            padding = UIUtil.getUiW2Dp(20);
            viewW = UIUtil.getUiW2Dp(95);

            selDrawable = UIUtil.getGradientBorderDrawable(UIUtil.dip2px(3),
                    getColor(R.color.color_bg_main3), UIUtil.dip2px(10),
                    getColor(R.color.color_bg_main3_t10));
            unSelDrawable = UIUtil.getGradientBorderDrawable(UIUtil.dip2px(1),
                    getColor(R.color.colorGrayE6), UIUtil.dip2px(10), getColor(R.color.colorWhite));
        }
    }

    @Override
    protected void bindDataForView(ViewHolder holder, VipBean bean, final int position) {
        ItemVipBinding h = (ItemVipBinding) holder.viewBinding;

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) h.getRoot().getLayoutParams();
        layoutParams.width = viewW;
        // The outer margin goes on both ends of the strip, and padding is the gap after every
        // other card. With three cards, card 0 gets margin on the left and padding on the right,
        // card 1 gets padding on the right, and card 2 gets margin on the right.
        layoutParams.leftMargin = position == 0 ? margin : 0;
        layoutParams.rightMargin = position == getItemCount() - 1 ? margin : padding;
        h.getRoot().setLayoutParams(layoutParams);

        // The tag shows when the plan's own selected field is "1". It is separate from selIndex,
        // which drives the highlight.
        h.tag.setVisibility("1".equals(bean.selected) ? View.VISIBLE : View.GONE);

        boolean sel = selIndex == position;
        if (sel) {
            // The price keeps the title colour in both states; only the border, the title colour
            // and the tip colour change.
            h.layout.setBackground(selDrawable);
            h.title.setTextColor(getColor(R.color.color_txt_title));
            h.price.setTextColor(getColor(R.color.color_txt_title));
            h.tip.setTextColor(getColor(R.color.color_txt_title));
        } else {
            h.layout.setBackground(unSelDrawable);
            h.title.setTextColor(getColor(R.color.color_txt_content));
            h.price.setTextColor(getColor(R.color.color_txt_title));
            h.tip.setTextColor(getColor(R.color.color_txt_content));
        }

        if (TextUtils.isEmpty(bean.days)) {
            h.title.setText("");
        } else {
            h.title.setText(bean.days);
            // Bold, 20dp text in the title colour covers all but the last two characters of days,
            // so a six-character value styles its first four.
            h.title.setSpan(0, bean.days.length() - 2, new StyleSpan(android.graphics.Typeface.BOLD),
                    new AbsoluteSizeSpan(20, true),
                    new ForegroundColorSpan(getColor(R.color.color_txt_title)));
        }

        h.price.setText("¥" + bean.money);
        // Dialog prices use size 20. Page prices use 27, followed by an extra textSize(17, 0, 1)
        // call.
        if (isDialog) {
            h.price.setTextSize(20);
        } else {
            h.price.setTextSize(27);
            h.price.textSize(17, 0, 1);
        }

        h.tip.setText(bean.describe);

        h.getRoot().setOnClickListener(v -> {
            // A tap on a different card redraws all cards, so the previous card loses its selected
            // style.
            if (selIndex != position) {
                selIndex = position;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemVipBinding.inflate(LayoutInflater.from(getContext()), parent, false));
    }

}
