/*
 * Builds the picker frame once, in the constructor: the base layout, a vertical column in its
 * content container, and the top bar as that column's first child, so subclasses add their wheels
 * below it. Confirm calls returnData and then dismiss, while cancel and a tap on the outer
 * container only dismiss. The picker is displayed either in a Dialog created up front or by
 * attaching the root view to the activity's content, and isShowing and dismiss choose between the
 * two the same way.
 */
package com.mitabex.jia.honey.widget.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.mitabex.jia.honey.databinding.PickerviewBaseBinding;
import com.mitabex.jia.honey.databinding.PickerviewTopbarBinding;

/**
 * The frame of a picker: pickerview_base with the top bar (cancel, title, confirm) above the
 * wheels, shown in its own dialog or over the activity's content.
 */
public abstract class BasePickerView {
    protected final Context context;
    protected final LayoutInflater inflater;
    protected final PickerviewBaseBinding baseBinding;
    protected final PickerviewTopbarBinding topbarBinding;
    protected final LinearLayout column;
    /**
     * Null when not in dialog mode; every show and dismiss path branches on it.
     */
    private Dialog dialog;
    /**
     * The view given to the last show.
     */
    protected View clickView;

    protected BasePickerView(Context context, boolean isDialog) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        baseBinding = PickerviewBaseBinding.inflate(inflater);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        baseBinding.contentContainer.addView(column, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        topbarBinding = PickerviewTopbarBinding.inflate(inflater, column, true);
        topbarBinding.btnCancel.setOnClickListener(v -> dismiss());
        topbarBinding.btnSubmit.setOnClickListener(v -> {
            // Values are handed over before the picker is dismissed.
            returnData();
            dismiss();
        });
        if (isDialog) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(baseBinding.getRoot());
            dialog.setCancelable(true);
            // Tapping the area outside the panel dismisses in either mode.
            baseBinding.outmostContainer.setOnClickListener(v -> dismiss());
        } else {
            baseBinding.outmostContainer.setOnClickListener(v -> dismiss());
        }
    }

    /**
     * Hands the chosen values to the listener; called on confirm.
     */
    protected abstract void returnData();

    public void setTitleText(String title) {
        topbarBinding.tvTitle.setText(title);
    }

    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return baseBinding.contentContainer;
    }

    /**
     * Shows the picker; v is handed back to the listener with the chosen values.
     */
    public void show(View v) {
        clickView = v;
        if (dialog != null) {
            dialog.show();
        } else if (!isShowing() && context instanceof Activity) {
            // Reached only when not already attached, since adding a view that already has a
            // parent throws; with a context that is not an Activity, show does nothing.
            ViewGroup root = ((Activity) context).findViewById(android.R.id.content);
            root.addView(baseBinding.getRoot());
        }
    }

    public boolean isShowing() {
        // Without a dialog, being attached to any parent counts as showing.
        return dialog != null ? dialog.isShowing() : baseBinding.getRoot().getParent() != null;
    }

    public void dismiss() {
        // In overlay mode, a call while not attached does nothing.
        if (dialog != null) {
            dialog.dismiss();
        } else if (baseBinding.getRoot().getParent() != null) {
            ((ViewGroup) baseBinding.getRoot().getParent()).removeView(baseBinding.getRoot());
        }
    }
}
