/*
 * Lists coin packages with a price and a recommended badge, and keeps one package selected. The
 * selection starts at the first bound package flagged as recommended, moves to any tapped row, and
 * is read back by the host through getSelIndex.
 */
package com.mitabex.jia.honey.ui.adapter.mine;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.base.adapter.RecyclerBaseAdapter;
import com.mitabex.jia.honey.base.adapter.ViewHolder;
import com.mitabex.jia.honey.commot.bean.MyCoinBean;
import com.mitabex.jia.honey.commot.utils.UIUtil;
import com.mitabex.jia.honey.databinding.ItemMyCoinBinding;
import com.mitabex.jia.honey.ui.listener.OnClickListenerEx;

import java.util.List;

public class MyCoinAdapter extends RecyclerBaseAdapter<MyCoinBean> {

    /**
     * -1 means no package has been chosen yet. It is replaced once a recommended row is bound or a
     * row is tapped.
     */
    private int selIndex = -1;

    public int getSelIndex() {
        // Falls back to the first package while nothing is selected, so the caller always gets an
        // index.
        return selIndex == -1 ? 0 : selIndex;
    }

    public MyCoinAdapter(Context context, List<MyCoinBean> list) {
        super(context, list);
    }

    @Override
    protected void bindDataForView(ViewHolder holder, MyCoinBean bean, int position) {
        ItemMyCoinBinding h = (ItemMyCoinBinding) holder.viewBinding;
        h.coin.setText(bean.getGoldNum());
        h.price.setText("¥" + bean.getPrice());
        boolean sel = "1".equals(bean.getSelected());
        h.recommend.setVisibility(sel ? View.VISIBLE : View.INVISIBLE);
        // The default is set during binding. If rows 0, 1 and 2 bind in order and only row 1 has
        // selected "1", selIndex becomes 1, and later recommended rows no longer change it.
        if (selIndex == -1 && sel) {
            selIndex = position;
        }

        boolean isSel = selIndex == position;
        h.sel.setVisibility(isSel ? View.VISIBLE : View.GONE);
        // The selected row gets a 2dp main-colour border, the others a 1dp faint border; both use
        // an 8dp radius and a white fill.
        h.bg.setBackground(isSel ? UIUtil.getGradientBorderDrawable(UIUtil.dip2px(2),
                getColor(R.color.color_bg_main4), UIUtil.dip2px(8), Color.WHITE) :
                UIUtil.getGradientBorderDrawable(UIUtil.dip2px(1),
                        getColor(R.color.color_bg_black_t5), UIUtil.dip2px(8), Color.WHITE));
        h.getRoot().setOnClickListener(new OnClickListenerEx() {
            @Override
            public void onOverClick(View v) {
                // Tapping the current row does nothing. Any other row redraws the whole list, so
                // the old row loses its sel marker and border.
                if (selIndex != position) {
                    selIndex = position;
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemMyCoinBinding.inflate(LayoutInflater.from(getContext()), parent, false));
    }

}
