/*
 * Builds a bottom-anchored sheet of tappable text rows plus a cancel button, configured through
 * chained builder calls. addItem and removeItem edit three parallel lists that share one index per
 * row. initData reads those lists once to create a 50dp row for each entry, with a 1dp divider
 * between rows. A tap on any row dismisses the sheet and then runs that row's listener, if it has
 * one.
 */
package com.mitabex.jia.honey.ui.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.base.dialog.BaseDialog;
import com.mitabex.jia.honey.commot.utils.StatusBarUtils;
import com.mitabex.jia.honey.commot.utils.UIUtil;
import com.mitabex.jia.honey.commot.utils.conversion.StringUtils;
import com.mitabex.jia.honey.databinding.DialogActionSheetBinding;

import java.util.ArrayList;
import java.util.List;

public class ActionSheetDialog extends BaseDialog<DialogActionSheetBinding> {

    /**
     * strList, colorList and listenerList must stay the same length; row i takes its label, color
     * and listener from index i of each list.
     */
    private List<String> strList;//设置数据
    private List<Integer> colorList;//设置数据
    private List<View.OnClickListener> listenerList;//监听事件
    private String cancelStr;//取消按钮
    private int cancelColor;//取消字体颜色

    public ActionSheetDialog(Context context) {
        super(context, R.style.BottomTopDialogStyle);
        strList = new ArrayList<>();
        colorList = new ArrayList<>();
        listenerList = new ArrayList<>();
        // Default cancel text color; setCancel(String) keeps it, and setCancel(String, int)
        // replaces it.
        cancelColor = getResourceColor(R.color.color_txt_content);
    }

    public ActionSheetDialog setCancel(String cancelStr, int cancelColor) {
        this.cancelStr = cancelStr;
        this.cancelColor = cancelColor;
        return this;
    }

    public ActionSheetDialog setCancel(String cancelStr) {
        this.cancelStr = cancelStr;
        return this;
    }

    /**
     * 动态添加item
     *
     * @param str      用于标签
     * @param color    item字体颜色
     * @param listener item监听事件
     * @return
     */
    public ActionSheetDialog addItem(String str, int color, View.OnClickListener listener) {
        strList.add(str);
        colorList.add(color);
        listenerList.add(listener);
        return this;
    }

    /**
     * 动态添加item
     *
     * @param str      用于标签
     * @param listener item监听事件
     * @return
     */
    public ActionSheetDialog addItem(String str, View.OnClickListener listener) {
        strList.add(str);
        // With no color given, the row gets this fixed color int, not a value read from resources.
        colorList.add(-15066598);
        listenerList.add(listener);
        return this;
    }

    /**
     * 动态删除Item
     *
     * @param position 索引值
     * @return
     */
    public ActionSheetDialog removeItem(int position) {
        // All three lists drop the same index, so they stay aligned. The int argument picks
        // List.remove(int), so colorList removes by position, not by value. An index outside
        // 0..size-1 throws IndexOutOfBoundsException.
        strList.remove(position);
        colorList.remove(position);
        listenerList.remove(position);
        return this;
    }

    /**
     * Gives the screen width as the dialog width so the sheet spans the display edge to edge.
     */
    @Override
    protected int getDialogWight() {
        return StatusBarUtils.getScreenWidth(getContext());
    }

    @Override
    protected int getDialogGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void initView() {

    }

    @Override
    public DialogActionSheetBinding getLayoutView() {
        return DialogActionSheetBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        // The lists are read only here, so rows added or removed after this runs don't change the
        // displayed sheet. An empty list leaves only the cancel button.
        int size = strList.size();
        for (int i = 0; i < size; i++) {
            AppCompatTextView textView = new AppCompatTextView(getContext());
            textView.setHeight(UIUtil.dip2px(50));
            textView.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
            textView.setText(strList.get(i));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
            textView.setTextColor(colorList.get(i));
            final View.OnClickListener listener = listenerList.get(i);
            // dismiss() is called before the row's listener runs. A null listener is allowed and
            // just closes the sheet.
            textView.setOnClickListener(v -> {
                dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            });
            textView.setGravity(Gravity.CENTER);
            viewBinding.asSelectLl.addView(textView);
            //要添加分割线
            if (i != size - 1) {
                View view = new View(getContext());
                view.setBackgroundColor(getContext().getResources().getColor(R.color.colorGrayAB));
                // A width of -1 is MATCH_PARENT, so the divider spans the row. It is skipped after
                // the last row: three items give two dividers.
                viewBinding.asSelectLl.addView(view, -1, UIUtil.dip2px(1));
            }
        }

        // Null or empty cancelStr keeps the layout's own cancel text; the color is applied in
        // either case.
        if (!StringUtils.isEmpty(cancelStr)) {
            viewBinding.asCancel.setText(cancelStr);
        }
        viewBinding.asCancel.setTextColor(cancelColor);
    }

    @Override
    public void initEvent() {
        viewBinding.asCancel.setOnClickListener(v -> dismiss());
    }
}
