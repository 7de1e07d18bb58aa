/*
 * Shows the VIP membership screen: a horizontal list of products to buy, a three-column grid of
 * member rights, and a header with the user's avatar, name and VIP status. initView builds the
 * views, both models and the explanation popup, and registers with EventBus. obtainData then asks
 * SysModel for products and UserModel for the user summary, and the results come back through
 * getProductList and getUserSimInfo. The pay button passes the adapter's selected product to
 * PaymentMethodActivity. An OpenVip event starts a new user-summary request so the header can show
 * a finished purchase, and destroy unregisters from EventBus.
 */
package com.mitabex.jia.honey.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.app.Const;
import com.mitabex.jia.honey.base.activity.ToolbarBaseActivity;
import com.mitabex.jia.honey.commot.bean.UserSimInfo;
import com.mitabex.jia.honey.commot.bean.VipBean;
import com.mitabex.jia.honey.commot.bean.event.OpenVip;
import com.mitabex.jia.honey.commot.utils.EventBusUtils;
import com.mitabex.jia.honey.commot.utils.UIUtil;
import com.mitabex.jia.honey.commot.utils.glide.GlideUtil;
import com.mitabex.jia.honey.databinding.ActivityVipBinding;
import com.mitabex.jia.honey.model.SysModel;
import com.mitabex.jia.honey.model.UserModel;
import com.mitabex.jia.honey.model.callback.sys.ProductListCallBack;
import com.mitabex.jia.honey.model.callback.user.UserSimInfoCallBack;
import com.mitabex.jia.honey.model.impl.SysModelImpl;
import com.mitabex.jia.honey.model.impl.UserModelImpl;
import com.mitabex.jia.honey.ui.adapter.mine.VipAdapter;
import com.mitabex.jia.honey.ui.adapter.mine.VipRightsAdapter;
import com.mitabex.jia.honey.ui.listener.OnClickListenerEx;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipActivity extends ToolbarBaseActivity<ActivityVipBinding> implements ProductListCallBack, UserSimInfoCallBack {
    private SysModel sysModel;
    private VipAdapter adapter;
    private UserModel userModel;
    /**
     * Popup explaining why payment is needed; it is built once in initPop and shown from the
     * toolbar's right-hand text.
     */
    private PopupWindow popupView;

    public static void startThis(Context context) {
        Intent intent = new Intent(context, VipActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected ActivityVipBinding setContentLayout() {
        return ActivityVipBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        UIUtil.setDarkStatusIcon(this, false);
        // Paired with the unregister in destroy; without it paySuccess never receives OpenVip
        // events.
        EventBusUtils.register(this);
        setBaseTitle("VIP中心");
        ((RelativeLayout.LayoutParams) baseBinding.baseContentRl.getLayoutParams()).removeRule(RelativeLayout.BELOW);
        baseBinding.baseBack.setImageDrawable(UIUtil.tintDrawable(R.mipmap.ic_back, getResourceColor(R.color.colorWhite)));
        baseBinding.baseTitle.setTextColor(getResourceColor(R.color.colorWhite));
        baseBinding.baseRightTv.setText("为什么要付费");
        baseBinding.baseRightTv.setTextColor(getResourceColor(R.color.colorWhite));
        baseBinding.baseRightTv.setTextSize(12);
        Drawable rightDrawable = UIUtil.tintDrawable(R.mipmap.ic_vip_jieshi, getResourceColor(R.color.colorWhite));
        baseBinding.baseRightTv.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
        // Starts with an empty list; getProductList fills it and sets the default selection once
        // the products arrive.
        adapter = new VipAdapter(getContext(), new ArrayList<>(), false);
        viewBinding.vipList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        viewBinding.vipList.setAdapter(adapter);
        viewBinding.vipList.setNestedScrollingEnabled(false);

        viewBinding.vipRightsList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        VipRightsAdapter vipRightsAdapter = new VipRightsAdapter(getContext(), Const.getVipInterests());
        viewBinding.vipRightsList.setAdapter(vipRightsAdapter);
        viewBinding.vipRightsList.setNestedScrollingEnabled(false);

        sysModel = new SysModelImpl();
        userModel = new UserModelImpl();

        // The popup must exist before the right-hand text click handler in initEvent runs, or
        // showAsDropDown would be called on null.
        initPop();
    }

    @Override
    protected void obtainData() {
        // Relies on initView having created both models. The two requests are independent, and
        // each reports to its own callback on this activity.
        sysModel.getProductList(this);
        userModel.getUserSimInfo(this);
    }

    @Override
    protected void initEvent() {
        baseBinding.baseRightTv.setOnClickListener(view -> {
            // Dims the activity to 40% while the popup is open; the dismiss listener set in
            // initPop restores full opacity.
            popupView.showAsDropDown(baseBinding.baseRightTv, 0, 0, Gravity.END);
            UIUtil.backgroundAlpha(VipActivity.this, 0.4f);
        });
        viewBinding.payBtn.setOnClickListener(new OnClickListenerEx() {
            @Override
            public void onOverClick(View v) {
                // The guard stops getItem from being called before any products are loaded. The
                // selected product's title, price and key are passed with type 1, while
                // VipCertificationActivity passes 2.
                if (adapter.getItemCount() > 0) {
                    int selIndex = adapter.getSelIndex();
                    VipBean item = adapter.getItem(selIndex);
                    PaymentMethodActivity.startThis(getContext(), 1, item.title, item.money, item.keyId);
                }
            }
        });
    }

    @Override
    protected void dealBaseHandlerMsg(Message msg) {

    }


    @Override
    public void destroy() {
        EventBusUtils.unregister(this);
    }

    /**
     * 初始化 为什么要付费 弹框
     */
    private void initPop() {
        // This local popupView shadows the field: the inflated view becomes the content, and
        // this.popupView is the window itself.
        View popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_vip_why, null);
        View vwTop = popupView.findViewById(R.id.vw_top);
        vwTop.setVisibility(View.VISIBLE);
        AppCompatTextView vwContent = popupView.findViewById(R.id.vw_content);
        vwContent.setText("在这里的用户是经过旦旦筛选，为您展示真实可信的用户；同时我们也需要对我们的用户负责，保证进入平台的新用户的质量。");
        this.popupView = new PopupWindow(getContext());
        this.popupView.setContentView(popupView);
        this.popupView.setWidth(UIUtil.dip2px(250));
        this.popupView.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside touches and focus let the user dismiss it by tapping elsewhere or pressing back;
        // the transparent background lets the layout's own look show through.
        this.popupView.setOutsideTouchable(true);
        this.popupView.setTouchable(true);
        this.popupView.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(getContext().getResources().getColor(android.R.color.transparent));
        this.popupView.setBackgroundDrawable(dw);
        this.popupView.setOnDismissListener(() -> UIUtil.backgroundAlpha(VipActivity.this, 1f));
    }

    @Override
    public void getProductList(List<VipBean> list, int defIndex) {
        // A response can arrive after the activity has started finishing; in that case the views
        // are left untouched.
        if (isFinishing()) {
            return;
        }
        // The default index is set before the data is replaced, so the new items appear with that
        // selection.
        adapter.setSelIndex(defIndex);
        adapter.replaceData(list);
    }

    @Override
    public void getProductListFail() {

    }

    @Override
    public void getUserSimInfo(UserSimInfo bean) {
        if (isFinishing() || bean == null) {
            return;
        }
        // Only isVip equal to 1 counts as opened, and any other value takes the not-opened branch.
        // For example, isVip 1 with privilegeDays 30 shows 已享受特权30天 and the expiry time followed
        // by 到期.
        boolean isKT = bean.isVip == 1;
        if (isKT) {
            viewBinding.vipBg.setImageResource(R.mipmap.img_vip_kaitong_2);
            viewBinding.enjoyDay.setVisibility(View.VISIBLE);
            viewBinding.enjoyDay.setText("已享受特权" + bean.privilegeDays + "天");
            viewBinding.vipDay.setText(bean.vipExpireTime + "到期");
            viewBinding.vipDay.setTextColor(getResourceColor(R.color.color_txt_title));
        } else {
            viewBinding.vipBg.setImageResource(R.mipmap.img_vip_weikaitong_2);
            viewBinding.enjoyDay.setVisibility(View.GONE);
            viewBinding.vipDay.setText("暂未开通VIP");
            viewBinding.vipDay.setTextColor(getResourceColor(R.color.color_txt_content));
        }
        viewBinding.name.setText(bean.name);
        // The avatar is loaded as a circle sized at 70dp converted to pixels.
        GlideUtil.loadCircle(getContext(), bean.headPortrait, UIUtil.dip2px(70), viewBinding.head);
    }

    /**
     * ASYNC mode runs this on an EventBus background thread, so the 600 ms sleep delays the
     * user-summary refresh without blocking the UI thread; the result returns through
     * getUserSimInfo.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void paySuccess(OpenVip event) {
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        userModel.getUserSimInfo(this);
    }
}
