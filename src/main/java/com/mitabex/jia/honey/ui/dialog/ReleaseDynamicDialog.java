/*
 * Full-width bottom sheet for choosing what kind of post to publish. Each option dismisses the
 * dialog and opens a publishing screen, passing along the optional label set through setLabel.
 * Normal, private photo and private video open ReleaseNormalActivity with modes 0, 1 and 2, and
 * the activity option opens ReleaseActivityActivity; the private video option is hidden unless
 * Const.isCanVideo is set.
 */
package com.mitabex.jia.honey.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.app.Const;
import com.mitabex.jia.honey.base.dialog.BaseDialog;
import com.mitabex.jia.honey.commot.bean.dynamic.DynamicLabelBean;
import com.mitabex.jia.honey.commot.utils.UIUtil;
import com.mitabex.jia.honey.commot.utils.conversion.NumberUtils;
import com.mitabex.jia.honey.databinding.DialogReleaseDynamicBinding;
import com.mitabex.jia.honey.ui.activity.dynamic.ReleaseActivityActivity;
import com.mitabex.jia.honey.ui.activity.dynamic.ReleaseNormalActivity;
import com.mitabex.jia.honey.ui.listener.OnClickListenerEx;

public class ReleaseDynamicDialog extends BaseDialog<DialogReleaseDynamicBinding> {

    /**
     * Null means no label; the same object is handed to whichever publishing screen is opened.
     */
    private DynamicLabelBean labelBean = null;

    public ReleaseDynamicDialog(Context context) {
        super(context, R.style.BottomTopDialogStyle);
    }

    public void setLabel(String id, String label) {
        // Both id and label must be non-empty, otherwise any earlier label is cleared. The id goes
        // through NumberUtils.toInt, so setLabel("12", "travel") gives aimId 12.
        if (TextUtils.isEmpty(label) || TextUtils.isEmpty(id)) {
            labelBean = null;
        } else {
            labelBean = new DynamicLabelBean();
            labelBean.setAimId(NumberUtils.toInt(id));
            labelBean.setValue(label);
        }
    }

    @Override
    protected int getDialogWight() {
        return UIUtil.getScreenWidth(getContext());
    }

    @Override
    protected DialogReleaseDynamicBinding getLayoutView() {
        return DialogReleaseDynamicBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int getDialogGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Read once when the view is set up, so a later change to Const.isCanVideo does not update
        // the visibility.
        if (Const.isCanVideo) {
            viewBinding.privateVideo.setVisibility(View.VISIBLE);
        } else {
            viewBinding.privateVideo.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEvent() {
        viewBinding.close.setOnClickListener(v -> dismiss());
        viewBinding.normal.setOnClickListener(new OnClickListenerEx() {
            @Override
            public void onOverClick(View v) {
                dismiss();
                // Mode 0 is used here; private photo uses 1 and private video uses 2, all with the
                // same label.
                ReleaseNormalActivity.startThis(getContext(), 0, labelBean);
            }
        });
        viewBinding.activity.setOnClickListener(new OnClickListenerEx() {
            @Override
            public void onOverClick(View v) {
                dismiss();
                ReleaseActivityActivity.startThis(getContext(), labelBean);
            }
        });
        viewBinding.privatePhoto.setOnClickListener(new OnClickListenerEx() {
            @Override
            public void onOverClick(View v) {
                dismiss();
                ReleaseNormalActivity.startThis(getContext(), 1, labelBean);
            }
        });
        viewBinding.privateVideo.setOnClickListener(new OnClickListenerEx() {
            @Override
            public void onOverClick(View v) {
                dismiss();
                ReleaseNormalActivity.startThis(getContext(), 2, labelBean);
            }
        });
    }

}
