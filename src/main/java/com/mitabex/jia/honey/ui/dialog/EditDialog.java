/*
 * Collects a single text entry and reports the trimmed input to an OnStringListener on confirm.
 * setEditContent prefills the text and puts the cursor at the end. It switches between a 50dp
 * single-line and a 130dp multi-line field, and for a positive limit it installs a filter that
 * measures length with LimitLengthEdit.getTextLength. In mandatory mode a text watcher enables the
 * confirm button only while the trimmed text is non-empty.
 */
package com.mitabex.jia.honey.ui.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;

import com.mitabex.jia.honey.base.dialog.BaseDialog;
import com.mitabex.jia.honey.commot.utils.UIUtil;
import com.mitabex.jia.honey.commot.utils.conversion.StringUtils;
import com.mitabex.jia.honey.databinding.DialogEditBinding;
import com.mitabex.jia.honey.ui.adapter.OnTextWatcherAdapter;
import com.mitabex.jia.honey.ui.dialog.listener.OnStringListener;
import com.mitabex.jia.honey.widget.edittext.LimitLengthEdit;

public class EditDialog extends BaseDialog<DialogEditBinding> {

    /**
     * Defaults to false, but the two-argument constructor sets it to true, so only the
     * three-argument form can make input optional.
     */
    private boolean isMandatory = false; //是否必须输入
    private OnStringListener listener;

    public EditDialog(Context context, OnStringListener listener) {
        super(context);
        this.listener = listener;
        isMandatory = true;
    }

    public EditDialog(Context context, boolean isMandatory, OnStringListener listener) {
        super(context);
        this.isMandatory = isMandatory;
        this.listener = listener;
    }

    public EditDialog setTitleRes(String title) {
        viewBinding.title.setText(title);
        return this;
    }


    public EditDialog setEditContent(String content, String hint) {
        return setEditContent(content, hint, false);
    }

    public EditDialog setEditContent(String content, String hint, boolean isSingle) {
        return setEditContent(content, hint, isSingle, 0);
    }

    public EditDialog setEditContent(String content, String hint, boolean isSingle, int limit) {
        viewBinding.editText.setText(content);
        if (!TextUtils.isEmpty(content)) {
            viewBinding.editText.setSelection(viewBinding.editText.length());
        }

        //使用edit原有的属性maxLength字节是按照字符来的，不是字节，所以这里需要自己添加过滤
        if (limit > 0) {
            // Returning null accepts the inserted text unchanged and returning an empty string
            // rejects it; otherwise the source is cut from the end until its measured length fits
            // the remaining room. Example: limit 10, current text measuring 8, source "abc" with
            // each character measuring 1. Then 8 plus 3 exceeds 10, room is 2, keep drops from 3
            // to 2, and "ab" is inserted.
            InputFilter filter = (source, start, end, dest, dstart, dend) -> {
                try {
                    if (LimitLengthEdit.getTextLength(dest.toString()) + LimitLengthEdit.getTextLength(source.toString()) > limit) {
                        if (LimitLengthEdit.getTextLength(dest.toString()) >= limit)
                            return "";
                        String src = source.toString();
                        int room = limit - LimitLengthEdit.getTextLength(dest.toString());
                        int keep = src.length();
                        while (keep > 0 && LimitLengthEdit.getTextLength(src.substring(0, keep)) > room) {
                            keep--;
                        }
                        return src.substring(0, keep);
                    } else {
                        return null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            };
            // setFilters replaces the field's whole filter array, so filters set earlier on this
            // field are dropped.
            viewBinding.editText.setFilters(new InputFilter[]{filter});
        }
        viewBinding.editText.setHint(hint);
        viewBinding.editText.setSingleLine(isSingle);
        viewBinding.editText.setGravity(isSingle ? Gravity.CENTER_VERTICAL : Gravity.TOP);
        ViewGroup.LayoutParams layoutParams = viewBinding.editText.getLayoutParams();
        layoutParams.height = UIUtil.dip2px(isSingle ? 50 : 130);
        viewBinding.editText.setLayoutParams(layoutParams);
        return this;
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        return false;
    }

    @Override
    protected DialogEditBinding getLayoutView() {
        return DialogEditBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

        viewBinding.close.setOnClickListener(view -> dismiss());

        viewBinding.btn.setOnClickListener(view -> {
            // Dismisses first and then hands over the trimmed text, so the listener runs after the
            // dialog has been asked to close.
            dismiss();
            if (listener != null) {
                String textStringTrim = StringUtils.getTextStringTrim(viewBinding.editText);
                listener.onString(textStringTrim);
            }
        });

        viewBinding.editText.addTextChangedListener(new OnTextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int count) {
                if (isMandatory) {
                    int length = s.toString().trim().length();
                    viewBinding.btn.setEnabled(length > 0);
                } else {
                    viewBinding.btn.setEnabled(true);
                }
            }
        });

    }
}
