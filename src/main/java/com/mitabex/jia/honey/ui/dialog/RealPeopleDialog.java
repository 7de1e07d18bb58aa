/*
 * Shows a circular avatar set through setHead and is closed with its close button; touches outside
 * it do not dismiss it.
 */
package com.mitabex.jia.honey.ui.dialog;

import android.content.Context;

import com.mitabex.jia.honey.base.dialog.BaseDialog;
import com.mitabex.jia.honey.commot.utils.UIUtil;
import com.mitabex.jia.honey.commot.utils.glide.GlideUtil;
import com.mitabex.jia.honey.databinding.DialogRealPeopleBinding;

public class RealPeopleDialog extends BaseDialog<DialogRealPeopleBinding> {
    public RealPeopleDialog(Context context) {
        super(context);
    }

    public void setHead(String head) {
        // The size is 146 dp converted to pixels. Call this after construction so the binding
        // exists; Glide loads the image asynchronously.
        GlideUtil.loadCircle(getContext(), head, UIUtil.dip2px(146), viewBinding.head);
    }

    @Override
    protected DialogRealPeopleBinding getLayoutView() {
        return DialogRealPeopleBinding.inflate(getLayoutInflater());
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
        viewBinding.close.setOnClickListener(v -> dismiss());
    }
}
