/*
 * Shows a membership offer: a pager of benefit pages with a dot indicator, plus a horizontal list
 * of products that loads asynchronously. initView creates the SysModelImpl. initData then asks
 * that model for the product list and passes this dialog as the ProductListCallBack.
 * getProductList builds the VipAdapter, and until it arrives the pay button does nothing. Swiping
 * the pager moves the selected dot. Paying dismisses the dialog and opens PaymentMethodActivity
 * with the chosen product's title, money and keyId.
 */
package com.mitabex.jia.honey.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.app.Const;
import com.mitabex.jia.honey.base.dialog.BaseDialog;
import com.mitabex.jia.honey.commot.bean.VipBean;
import com.mitabex.jia.honey.commot.bean.VipRightsBean;
import com.mitabex.jia.honey.commot.utils.StatusBarUtils;
import com.mitabex.jia.honey.commot.utils.UIUtil;
import com.mitabex.jia.honey.databinding.DialogVipBinding;
import com.mitabex.jia.honey.databinding.ViewVipRightsBinding;
import com.mitabex.jia.honey.model.SysModel;
import com.mitabex.jia.honey.model.callback.sys.ProductListCallBack;
import com.mitabex.jia.honey.model.impl.SysModelImpl;
import com.mitabex.jia.honey.ui.activity.mine.PaymentMethodActivity;
import com.mitabex.jia.honey.ui.adapter.OnPageChangeAdapter;
import com.mitabex.jia.honey.ui.adapter.ViewAdapter;
import com.mitabex.jia.honey.ui.adapter.mine.VipAdapter;
import com.mitabex.jia.honey.ui.listener.OnClickListenerEx;

import java.util.ArrayList;
import java.util.List;

public class VipDialog extends BaseDialog<DialogVipBinding> implements ProductListCallBack {
    private SysModel sysModel;
    /**
     * Index of the benefit page shown first and of the dot marked selected; it defaults to the
     * first page. A value outside the list leaves no dot selected.
     */
    private int normalPos = 0;
    private VipAdapter adapter;

    public VipDialog(@NonNull Context context, int normalPos) {
        super(context);
        this.normalPos = normalPos;
    }

    public VipDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getDialogWight() {
        // 88% of screen width, e.g. 950 px on a 1080 px screen.
        return (int) (StatusBarUtils.getScreenWidth(getContext()) * 0.88);
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        return false;
    }

    @Override
    protected DialogVipBinding getLayoutView() {
        return DialogVipBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // Must exist before initData runs, because initData calls getProductList on this model.
        sysModel = new SysModelImpl();
    }

    @Override
    protected void initData() {
        List<VipRightsBean> list = Const.getVipInterests();
        List<View> views = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Each benefit gets one page and one indicator dot, so page i and dot i always match.
            ViewVipRightsBinding binding = ViewVipRightsBinding.inflate(LayoutInflater.from(getContext()), viewBinding.viewPager, false);
            VipRightsBean rightsBean = list.get(i);
            binding.img.setImageResource(rightsBean.imgRes);
            // Line breaks in the title are removed so it shows on one line on this page.
            binding.txt.setText(rightsBean.title.replace("\n", ""));
            views.add(binding.getRoot());

            View view = new View(getContext());
            view.setBackgroundResource(R.drawable.sel_indicator);
            if (i == normalPos) view.setSelected(true);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(UIUtil.dip2px(7), UIUtil.dip2px(7));
            // Only dots after the first get the 5 dp start margin, so gaps appear between dots and
            // not before the first.
            if (i != 0){
                params.setMarginStart(UIUtil.dip2px(5));
            }
            viewBinding.indicator.addView(view, params);
        }
        ViewAdapter viewAdapter = new ViewAdapter(views);
        viewBinding.viewPager.setAdapter(viewAdapter);
        // A limit equal to the page count keeps every page attached instead of recreating pages
        // during swipes.
        viewBinding.viewPager.setOffscreenPageLimit(list.size());
        // false jumps straight to the start page without a scroll animation.
        viewBinding.viewPager.setCurrentItem(normalPos, false);

        sysModel.getProductList(this);
    }

    @Override
    protected void initEvent() {
        viewBinding.close.setOnClickListener(v -> dismiss());
        viewBinding.viewPager.setOnPageChangeListener(new OnPageChangeAdapter() {
            @Override
            public void onPageSelected(int position) {
                // Selects the dot at the new position and clears any other selected dot; e.g.
                // moving from page 0 to page 2 unselects dot 0 and selects dot 2.
                int size = viewBinding.indicator.getChildCount();
                for (int i = 0; i < size; i++) {
                    View view = viewBinding.indicator.getChildAt(i);
                    if (position == i) {
                        view.setSelected(true);
                    }else {
                        if (view.isSelected()) view.setSelected(false);
                    }
                }
            }
        });
        viewBinding.payBtn.setOnClickListener(new OnClickListenerEx() {
            @Override
            public void onOverClick(View v) {
                // the product list may not have loaded yet
                if (adapter != null && adapter.getItemCount() > 0) {
                    dismiss();
                    // The adapter's selection starts from the selIndex the model returned with the
                    // list.
                    int index = adapter.getSelIndex();
                    VipBean vipBean = adapter.getItem(index);
                    PaymentMethodActivity.startThis(getContext(), 1, vipBean.title,
                            vipBean.money, vipBean.keyId);
                }
            }
        });
    }

    @Override
    public void getProductListFail() {

    }

    @Override
    public void getProductList(List<VipBean> list, int selIndex) {
        // With no binding the result is ignored, which leaves adapter null so the pay button stays
        // inactive.
        if (viewBinding == null) return;
        // Assigning adapter is what lets the pay button proceed.
        adapter = new VipAdapter(getContext(), list, true);
        adapter.setSelIndex(selIndex);
        viewBinding.vipList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        viewBinding.vipList.setAdapter(adapter);
    }

}
