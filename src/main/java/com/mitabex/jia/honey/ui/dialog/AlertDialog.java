/*
 * Builds an alert from its own inflated layout, with title, message and up to two buttons, using
 * chained setters. The setters write view text and set flags; show() applies those flags to
 * visibility and button backgrounds. The content width is fixed at construction to three quarters
 * of the default display width. Buttons call the caller's listener first, then dismiss. setGone
 * resets both views and flags so the dialog can be set up again.
 */
package com.mitabex.jia.honey.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitabex.jia.honey.R;

public class AlertDialog extends Dialog implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {
    private Context context;
    private Display display;
    private LinearLayout lLayout_bg;
    private TextView txt_title;
    private TextView txt_msg;
    private Button btn_neg;
    private Button btn_pos;
    private View img_line;
    /**
     * Flags become true only through their setters and are cleared by setGone; setLayout reads
     * them on each show().
     */
    private boolean showTitle = false;
    private boolean showMsg = false;
    private boolean showPosBtn = false;
    private boolean showNegBtn = false;


    public AlertDialog(Context context) {
        super(context, R.style.NoDialogStyle);
        this.context = context;
        //获取当前Activity所在的窗体
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        this.display = display;
        init();
    }

    private void init() {
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_alert, null);
        lLayout_bg = (LinearLayout) view.findViewById(R.id.lLayout_bg);
        txt_title = (TextView) view.findViewById(R.id.txt_title);
        txt_msg = (TextView) view.findViewById(R.id.txt_msg);
        btn_neg = (Button) view.findViewById(R.id.btn_neg);
        btn_pos = (Button) view.findViewById(R.id.btn_pos);
        img_line = view.findViewById(R.id.img_line);
        setGone();//初始化默认不可见控件
        setContentView(view);
        // Width is 75% of the display width truncated to int, e.g. 1080 px gives 810; height wraps
        // content.
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.75), FrameLayout.LayoutParams.WRAP_CONTENT));
        // The dialog listens to its own cancel and dismiss events; both handlers below take no
        // action.
        setOnCancelListener(this);
        setOnDismissListener(this);
    }

    /**
     * lLayout_bg is checked before the views are touched; the flags are cleared either way, so
     * after this a fresh show() falls back to the empty-title and single-button defaults.
     */
    public AlertDialog setGone() {
        if (lLayout_bg != null) {
            txt_title.setVisibility(View.GONE);
            txt_msg.setVisibility(View.GONE);
            btn_neg.setVisibility(View.GONE);
            btn_pos.setVisibility(View.GONE);
            img_line.setVisibility(View.GONE);
        }
        this.showTitle = false;
        this.showMsg = false;
        this.showPosBtn = false;
        this.showNegBtn = false;
        return this;
    }

    public AlertDialog setTitle(String title) {
        // Calling setTitle marks the title shown even for null or empty text, which then shows as
        // an empty line. setMsg works the same way.
        showTitle = true;
        if (TextUtils.isEmpty(title)) {
            txt_title.setText("");
        } else {
            txt_title.setText(title);
        }
        return this;
    }

    public AlertDialog setMsg(String msg) {
        showMsg = true;
        if (TextUtils.isEmpty(msg)) {
            txt_msg.setText("");
        } else {
            txt_msg.setText(msg);
        }
        return this;
    }

    public AlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        return setPositiveButton(text, -1, listener);
    }

    public AlertDialog setPositiveButton(String text, int color, final View.OnClickListener listener) {
        showPosBtn = true;
        // Null text is not equal to "" and goes to the else branch.
        if ("".equals(text)) {
            btn_pos.setText("");
        } else {
            btn_pos.setText(text);
        }
        // -1 means "use the default", so passing -1 gets the color_txt_title resource (colorGray9
        // for the negative button) and the color int -1 itself is never applied.
        if (color == -1) {
            color = getContext().getResources().getColor(R.color.color_txt_title);
        }
        btn_pos.setTextColor(color);
        btn_pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss(), the reverse of Alert2Dialog.
                if (listener != null) {
                    listener.onClick(v);
                }
                dismiss();
            }
        });
        return this;
    }

    public AlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        return setNegativeButton(text, -1, listener);
    }

    public AlertDialog setNegativeButton(String text, int color, final View.OnClickListener listener) {
        showNegBtn = true;
        if ("".equals(text)) {
            btn_neg.setText("");
        } else {
            btn_neg.setText(text);
        }
        if (color == -1) {
            color = getContext().getResources().getColor(R.color.colorGray9);
        }
        btn_neg.setTextColor(color);
        btn_neg.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dismiss();
        });
        return this;
    }

    private void setLayout() {
        // With neither title nor message set, an empty title view is still shown.
        if (!showTitle && !showMsg) {
            txt_title.setText("");
            txt_title.setVisibility(View.VISIBLE);
        }
        if (showTitle) {
            txt_title.setVisibility(View.VISIBLE);
        }
        if (showMsg) {
            txt_msg.setVisibility(View.VISIBLE);
        }
        // With no button set, an empty positive button that only dismisses is shown, so the dialog
        // always has a closing button.
        if (!showPosBtn && !showNegBtn) {
            btn_pos.setText("");
            btn_pos.setVisibility(View.VISIBLE);
            btn_pos.setBackgroundResource(R.drawable.alert_dialog_selector);
            btn_pos.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        // Only the two-button case shows the divider line and uses left/right selectors.
        if (showPosBtn && showNegBtn) {
            btn_pos.setVisibility(View.VISIBLE);
            btn_pos.setBackgroundResource(R.drawable.alert_dialog_right_selector);
            btn_neg.setVisibility(View.VISIBLE);
            btn_neg.setBackgroundResource(R.drawable.alert_dialog_left_selector);
            img_line.setVisibility(View.VISIBLE);
        }
        if (showPosBtn && !showNegBtn) {
            btn_pos.setVisibility(View.VISIBLE);
            btn_pos.setBackgroundResource(R.drawable.alert_dialog_selector);
        }
        if (!showPosBtn && showNegBtn) {
            btn_neg.setVisibility(View.VISIBLE);
            btn_neg.setBackgroundResource(R.drawable.alert_dialog_selector);
        }
    }

    @Override
    public void show() {
        // Guarded by isShowing, so a second show() on a visible dialog does not rerun the layout.
        if (!isShowing()) {
            setLayout();
            super.show();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }
}
