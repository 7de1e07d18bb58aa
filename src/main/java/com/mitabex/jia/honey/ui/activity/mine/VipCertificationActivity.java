/*
 * Shows the certification membership offer: a background image chosen by the stored gender flag, a
 * head count, and a price line loaded from SysModel. obtainData requests the price info, and
 * getAuthPriceInfo stores the price and key, fills the texts and enables the open button. Tapping
 * open starts PaymentMethodActivity with type 2 and those stored values, then finishes this
 * screen. The why-pay link shows a DialogTip.
 */
package com.mitabex.jia.honey.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.base.activity.ToolbarBaseActivity;
import com.mitabex.jia.honey.commot.dp.UserSp;
import com.mitabex.jia.honey.commot.utils.UIUtil;
import com.mitabex.jia.honey.databinding.ActivityVipCertificationBinding;
import com.mitabex.jia.honey.model.SysModel;
import com.mitabex.jia.honey.model.callback.sys.GetAuthPriceInfoCallBack;
import com.mitabex.jia.honey.model.impl.SysModelImpl;
import com.mitabex.jia.honey.ui.dialog.DialogTip;

/**
 * VIP服务
 */
public class VipCertificationActivity extends ToolbarBaseActivity<ActivityVipCertificationBinding> implements GetAuthPriceInfoCallBack {
    private SysModel sysModel;
    /**
     * Both fields are set only in getAuthPriceInfo; until then they keep their defaults, null and
     * 0.
     */
    private String originalPrice;
    private int keyId;

    public static void startThis(Context context) {
        Intent intent = new Intent(context, VipCertificationActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected ActivityVipCertificationBinding setContentLayout() {
        return ActivityVipCertificationBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        setBaseTitle("");
        UIUtil.setDarkStatusIcon(this, false);
        baseBinding.baseBack.setImageDrawable(UIUtil.tintDrawable(R.mipmap.ic_back, getResourceColor(R.color.colorWhite)));
        ((RelativeLayout.LayoutParams) baseBinding.baseContentRl.getLayoutParams()).removeRule(RelativeLayout.BELOW);

        sysModel = new SysModelImpl();
        // Overwritten with the server's count when getAuthPriceInfo runs.
        viewBinding.people.setText(String.format("%s人", "1648"));
        // A readIsBoy value of true selects img_renzheng_nv; false selects img_renzheng_nan.
        viewBinding.bg.setImageResource(UserSp.getSingleton().readIsBoy() ? R.mipmap.img_renzheng_nv : R.mipmap.img_renzheng_nan);
    }

    @Override
    protected void obtainData() {
        sysModel.getAuthPriceInfo(this);
    }

    @Override
    protected void initEvent() {
        viewBinding.open.setOnClickListener(view -> {
            PaymentMethodActivity.startThis(getContext(), 2, "认证会员", originalPrice, keyId);
            // finish removes this screen, so going back from payment does not return here.
            finish();
        });
        viewBinding.whyPay.setOnClickListener(view -> DialogTip.create(getContext(), "为什么要缴纳认证费？", "旦旦致力于打造100%真实平台，通过严格的视频认证+实名认证排除大部分虚假用户，平台需要消耗大量运营成本，收取基础认证费可保证").show());
    }

    @Override
    protected void dealBaseHandlerMsg(Message msg) {

    }

    @Override
    public void getAuthPriceInfo(String dayPrice, String price, String day, int keyId, String count) {
        if (isFinishing()) {
            return;
        }
        this.originalPrice = price;
        this.keyId = keyId;
        viewBinding.people.setText(String.format("%s人", count));
        viewBinding.priceTv1.setText(String.format("限时优惠：￥%s/%s", price, day));
        // The bounds 0 and 5 match the five-character prefix 限时优惠： of the formatted text; changing
        // that prefix means changing these bounds.
        viewBinding.priceTv1.textColor(getResourceColor(R.color.colorWhite), 0, 5);
        viewBinding.priceTv2.setText(String.format("(每天仅需%s)", dayPrice));
        // The button is enabled only after the price and keyId are stored, so the open click
        // passes loaded values.
        viewBinding.open.setEnabled(true);
    }

    @Override
    public void getAuthPriceInfoFail() {

    }
}
