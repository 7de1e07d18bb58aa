/*
 * Asks the user why a payment was cancelled or failed. The constructor sets a title and requests
 * the reason list from SysModel. The callback shows the dialog only when reasons arrive, fills a
 * list through PayFailWhyAdapter, and on submit saves the chosen reason together with the cancel
 * flag and the error code and text.
 */
package com.mitabex.jia.honey.ui.dialog;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mitabex.jia.honey.base.dialog.BaseDialog;
import com.mitabex.jia.honey.commot.bean.PayFailPromptBean;
import com.mitabex.jia.honey.commot.utils.CollectionUtils;
import com.mitabex.jia.honey.databinding.DialogPayFailWhyBinding;
import com.mitabex.jia.honey.model.SysModel;
import com.mitabex.jia.honey.model.callback.sys.PayFailPromptCallBack;
import com.mitabex.jia.honey.model.impl.SysModelImpl;
import com.mitabex.jia.honey.ui.activity.mine.PaymentMethodActivity;
import com.mitabex.jia.honey.ui.adapter.PayFailWhyAdapter;

import java.util.List;

public class PayFailWhyDialog extends BaseDialog<DialogPayFailWhyBinding> implements PayFailPromptCallBack {

    private final SysModel sysModel;
    private boolean isCancel;
    private int payType;
    private String errCode;
    private String errStr;

    public PayFailWhyDialog(Context context, boolean isCancel, int payType, String errCode, String errStr) {
        super(context);
        this.payType = payType;
        this.errCode = errCode;
        this.errStr = errStr;
        this.isCancel = isCancel;
        sysModel = new SysModelImpl();
        // The dialog does not show itself here; it appears only once getPayFailPrompt receives a
        // non-empty list, so a failed or empty request shows nothing.
        sysModel.payFailPrompt(this);
        // Any paymentMode other than 3 gets the membership-upgrade wording and 3 gets the
        // coin-recharge wording; isCancel chooses between asking why it was cancelled and asking
        // why it did not succeed.
        if (PaymentMethodActivity.paymentMode != 3) {
            String title = isCancel ? "为什么取消升级会员?" : "为什么无法成功升级会员?";
            viewBinding.title.setText(title);
        } else {
            String title = isCancel ? "为什么取消充值金币?" : "为什么无法成功充值金币?";
            viewBinding.title.setText(title);
        }
    }

    @Override
    protected DialogPayFailWhyBinding getLayoutView() {
        return DialogPayFailWhyBinding.inflate(getLayoutInflater());
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        return false;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void getPayFailPrompt(List<PayFailPromptBean> list) {
        // The viewBinding check skips the callback when no binding exists, and an empty list keeps
        // the dialog hidden.
        if (CollectionUtils.isEmpty(list) || viewBinding == null) {
            return;
        }
        show();
        viewBinding.list.setLayoutManager(new LinearLayoutManager(getContext()));
        PayFailWhyAdapter adapter = new PayFailWhyAdapter(getContext(), list);
        viewBinding.list.setAdapter(adapter);
        viewBinding.submit.setOnClickListener(v -> {
            int checkIndex = adapter.getCheckIndex();
            // A negative index means nothing is checked, so submit does nothing and the dialog
            // stays open.
            if (checkIndex >= 0) {
                dismiss();
                PayFailPromptBean item = adapter.getItem(checkIndex);
                // isCancel is sent as 1 or 0. The dialog is dismissed before the save call, and no
                // result is waited for here.
                sysModel.savePayFailPrompt(item.getValue(), item.getReportId(), isCancel ? 1 : 0, errStr, errCode);
            }
        });

    }
}
