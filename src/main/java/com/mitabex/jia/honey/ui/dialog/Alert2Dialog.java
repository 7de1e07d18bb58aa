/*
 * Alert dialog with an optional top image, title, message, text input, a center button and a
 * negative/positive button pair. The setters change views at once but only record whether each
 * button has text. show() turns those flags into visibility, backgrounds and button-row height
 * just before the dialog first appears. Each button dismisses the dialog, then calls its listener.
 * The setters use the view fields assigned in initView, so initView must have run before any
 * setter is called.
 */
package com.mitabex.jia.honey.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.base.dialog.BaseDialog;
import com.mitabex.jia.honey.commot.utils.UIUtil;
import com.mitabex.jia.honey.commot.utils.conversion.StringUtils;
import com.mitabex.jia.honey.databinding.DialogAlert2Binding;
import com.mitabex.jia.honey.ui.listener.OnClickListenerEx;

public class Alert2Dialog extends BaseDialog<DialogAlert2Binding> {

    private AppCompatImageView top_img;
    private View img_lineH;
    private View img_lineV;

    private AppCompatTextView txt_title;
    private AppCompatTextView txt_message;
    private AppCompatTextView btn_center;
    private AppCompatEditText btn_edit;
    private AppCompatTextView btn_neg;
    private AppCompatTextView btn_pos;

    /**
     * Set to true by a button setter when that button's text is non-empty; setLayout reads them to
     * decide which buttons show and how the row is laid out.
     */
    private boolean showCenBtn = false;
    private boolean showPosBtn = false;
    private boolean showNegBtn = false;

    public Alert2Dialog(Context context) {
        super(context, R.style.NoDialogStyle);
    }

    /**
     * Views are looked up by id into fields; every setter below relies on these fields being
     * non-null.
     */
    @Override
    protected void initView() {
        top_img = findViewById(R.id.top_img);
        txt_title = findViewById(R.id.txt_title);
        txt_message = findViewById(R.id.txt_message);
        btn_center = findViewById(R.id.btn_center);
        btn_edit = findViewById(R.id.btn_edit);
        btn_neg = findViewById(R.id.btn_neg);
        btn_pos = findViewById(R.id.btn_pos);
        img_lineH = findViewById(R.id.img_lineH);
        img_lineV = findViewById(R.id.img_lineV);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected DialogAlert2Binding getLayoutView() {
        return DialogAlert2Binding.inflate(getLayoutInflater());
    }

    /**
     * 顶部图片
     *
     * @param img
     * @return
     */
    public Alert2Dialog setTopImg(int img) {
        top_img.setImageResource(img);
        // A resource id of 0 hides the image; any other id shows it.
        top_img.setVisibility(img == 0 ? View.GONE : View.VISIBLE);
        return this;
    }

    /**
     * 顶部图片边长
     *
     * @param width
     * @return
     */
    public Alert2Dialog setTopImgW(int width) {
        ViewGroup.LayoutParams layoutParams = top_img.getLayoutParams();
        layoutParams.width = width;
        top_img.setLayoutParams(layoutParams);
        return this;
    }

    public Alert2Dialog setTitle(String title) {
        txt_title.setText(title);
        // An empty or null title hides the title view instead of showing a blank line. setMessage
        // follows the same rule.
        txt_title.setVisibility(StringUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public Alert2Dialog setMessage(String message) {
        txt_message.setText(message);
        txt_message.setVisibility(StringUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        return this;
    }

    public Alert2Dialog setMessageGravity(int Gravity) {
        txt_message.setGravity(Gravity);
        return this;
    }

    /**
     * Visibility of the edit field and the center button are opposed: View.VISIBLE shows the field
     * and hides the button, while GONE or INVISIBLE hide the field and show the button.
     */
    public Alert2Dialog setEdit(int visible) {
        btn_edit.setVisibility(visible);
        btn_center.setVisibility(visible == View.VISIBLE ? View.GONE : View.VISIBLE);
        return this;
    }

    //获取编辑框的内容
    public String getEditString() {
        return btn_edit.getText().toString();
    }

    /**
     * 正中间按钮
     *
     * @param text
     * @param listener
     * @return
     */
    public Alert2Dialog setCenterButton(String text, final View.OnClickListener listener) {
        // Defaults to white text and a background resource of 0, which clears any background on
        // the center button.
        return setCenterButton(text, getResourceColor(R.color.colorWhite), 0, listener);
    }

    public Alert2Dialog setCenterButtonMin(int minWidth, int minHeight) {
        btn_center.setMinimumWidth(minWidth);
        btn_center.setMinimumHeight(minHeight);
        return this;
    }

    public Alert2Dialog setCenterButton(String text, int backgroundRes, View.OnClickListener listener) {
        return setCenterButton(text, getResourceColor(R.color.colorWhite), backgroundRes, listener);
    }

    public Alert2Dialog setCenterButton(String text, int textColor, int backgroundRes, final View.OnClickListener listener) {
        // An empty text leaves showCenBtn false, and setLayout then clears the button's background
        // at show time.
        showCenBtn = !TextUtils.isEmpty(text);
        btn_center.setText(text);
        btn_center.setTextColor(textColor);
        btn_center.setBackgroundResource(backgroundRes);
        btn_center.setOnClickListener(new OnClickListenerEx() {
            @Override
            public void onOverClick(View v) {
                // Dismissal comes before the caller's listener, so the listener runs with the
                // dialog already closing; a null listener just closes it.
                dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        return this;
    }

    public Alert2Dialog setPositiveButton(String text, View.OnClickListener listener) {
        // The two-argument forms fill in a color resource: the title color for positive, the
        // content color for negative.
        return setPositiveButton(text, getResourceColor(R.color.color_txt_title), listener);
    }

    public Alert2Dialog setPositiveButton(String text, int textColor, final View.OnClickListener listener) {
        showPosBtn = !TextUtils.isEmpty(text);
        btn_pos.setText(text);
        btn_pos.setTextColor(textColor);
        btn_pos.setOnClickListener(new OnClickListenerEx() {
            @Override
            public void onOverClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        return this;
    }

    public Alert2Dialog setNegativeButton(String text, View.OnClickListener listener) {
        return setNegativeButton(text, getResourceColor(R.color.color_txt_content), listener);
    }

    public Alert2Dialog setNegativeButton(String text, int textColor, final View.OnClickListener listener) {
        showNegBtn = !TextUtils.isEmpty(text);
        btn_neg.setText(text);
        btn_neg.setTextColor(textColor);
        btn_neg.setOnClickListener(new OnClickListenerEx() {
            @Override
            public void onOverClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        return this;
    }

    /**
     * 设置按键背景
     */
    private void setLayout() {
        // Everything starts hidden so the outcome depends only on the current flags, even when
        // show() is called again after a dismiss.
        btn_neg.setVisibility(View.GONE);
        btn_pos.setVisibility(View.GONE);
        img_lineH.setVisibility(View.GONE);
        img_lineV.setVisibility(View.GONE);
        // Both buttons get left/right selectors plus both divider lines; a single button gets the
        // full-width selector; with neither, both stay hidden.
        if (showPosBtn && showNegBtn) {
            btn_neg.setVisibility(View.VISIBLE);
            btn_neg.setBackgroundResource(R.drawable.alert_dialog_left_selector);
            btn_pos.setVisibility(View.VISIBLE);
            btn_pos.setBackgroundResource(R.drawable.alert_dialog_right_selector);
            img_lineH.setVisibility(View.VISIBLE);
            img_lineV.setVisibility(View.VISIBLE);
        }
        if (!showPosBtn && showNegBtn) {
            btn_neg.setVisibility(View.VISIBLE);
            btn_neg.setBackgroundResource(R.drawable.alert_dialog_selector);
        }
        if (showPosBtn && !showNegBtn) {
            btn_pos.setVisibility(View.VISIBLE);
            btn_pos.setBackgroundResource(R.drawable.alert_dialog_selector);
        }

        // The row container is 20dp tall with no side buttons and 57dp with one or two, so an
        // empty row still leaves some bottom space.
        ViewGroup.LayoutParams layoutParams = findViewById(R.id.ll).getLayoutParams();
        if (!showPosBtn && !showNegBtn) {
            layoutParams.height = UIUtil.dip2px(20);
        } else
            layoutParams.height = UIUtil.dip2px(57);
        // Clears the center button's background when it has no text.
        if (!showCenBtn)
            btn_center.setBackgroundResource(0);
    }

    @Override
    public void show() {
        // Layout runs only when the dialog is not already visible, so setters called while it is
        // showing take effect at the next show() after a dismiss.
        if (!isShowing()) {
            setLayout();
            super.show();
        }
    }
}
