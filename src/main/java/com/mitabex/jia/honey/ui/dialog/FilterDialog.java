/*
 * Bottom-anchored, full-screen-width filter sheet with three range bars (age, height, income) and
 * a multi-select tag row of marriage statuses from Const.getMarriageList. initData calls reset,
 * which gives each bar its full range and rebuilds the tag adapter. initEvent keeps the min/max
 * labels in step with the thumbs: their text through the change listeners, and their horizontal
 * position through onMin, onMax and setTvDistance. Pressing search dismisses the dialog and hands
 * a LinkedHashMap of request parameters to the OnFilterListener. A dimension is put into that map
 * only when its selection differs from the full default range.
 */
package com.mitabex.jia.honey.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.app.Const;
import com.mitabex.jia.honey.base.dialog.BaseDialog;
import com.mitabex.jia.honey.commot.utils.CollectionUtils;
import com.mitabex.jia.honey.commot.utils.UIUtil;
import com.mitabex.jia.honey.commot.utils.conversion.NumberUtils;
import com.mitabex.jia.honey.databinding.DialogFilterBinding;
import com.mitabex.jia.honey.ui.dialog.listener.OnFilterListener;
import com.mitabex.jia.honey.ui.listener.OnClickListenerEx;
import com.mitabex.jia.honey.widget.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.mitabex.jia.honey.widget.flowlayout.FlowLayout;
import com.mitabex.jia.honey.widget.flowlayout.TagAdapter;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public class FilterDialog extends BaseDialog<DialogFilterBinding> implements CrystalRangeSeekbar.OnPercentageListener {

    /**
     * Age bounds in years; the search handler leaves out ageLow/ageHigh when the bar still spans
     * exactly 18 to 60.
     */
    public static final int yearMin = 18;

    public static final int yearMax = 60;

    /**
     * Height bounds in cm; as with age, the full 137–213 selection adds no height parameters.
     */
    public static final int heightMin = 137;

    public static final int heightMax = 213;

    /**
     * The income bar works in indices, not money: 0 to 10 covers the 11 entries of incomes, which
     * turn an index into a label and a request value.
     */
    public static final int incomeMin = 0;

    public static final int incomeMax = 10;

    private List<String> marriageList;

    /**
     * Index-to-income table shared by the income labels and the search handler; its length must
     * stay incomeMax + 1 or incomes[index] throws. On the max side "300+" is sent as 9999 rather
     * than parsed.
     */
    private static final String[] incomes = {
            "30", "40", "50", "60", "70", "80", "90", "100", "200", "300", "300+"
    };

    private OnFilterListener onFilterListener;

    public void setOnFilterListener(OnFilterListener onFilterListener) {
        this.onFilterListener = onFilterListener;
    }

    public FilterDialog(Context context) {
        super(context, R.style.BottomTopDialogStyle);
    }

    @Override
    protected int getDialogWight() {
        return UIUtil.getScreenWidth(getContext());
    }

    @Override
    protected int getDialogGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected DialogFilterBinding getLayoutView() {
        return DialogFilterBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // Kept as a field because the search handler compares the number of selected tags against
        // its size.
        marriageList = Const.getMarriageList(getContext());
        // Each tag view is inflated from layout_filter_tab and must be a TextView, or the cast
        // fails.
        viewBinding.tagFlow.setAdapter(new TagAdapter<String>(marriageList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.layout_filter_tab, viewBinding.tagFlow, false);
                tv.setText(s);
                return tv;
            }
        });
    }

    @Override
    protected void initData() {
        reset();
    }

    @Override
    protected void initEvent() {
        // Labels get a unit suffix: years for age, cm for height.
        viewBinding.yearBar.setOnRangeSeekbarChangeListener((min, max) -> {
            viewBinding.yearMinTv.setText(String.valueOf(min) + "岁");
            viewBinding.yearMaxTv.setText(String.valueOf(max) + "岁");
        });
        viewBinding.heightBar.setOnRangeSeekbarChangeListener((min, max) -> {
            viewBinding.heightMinTv.setText(String.valueOf(min) + "cm");
            viewBinding.heightMaxTv.setText(String.valueOf(max) + "cm");
        });
        viewBinding.incomeBar.setOnRangeSeekbarChangeListener((min, max) -> {
            // Values are thumb indices, so min 2 and max 8 show "50w" and "200w".
            viewBinding.incomeMinTv.setText(incomes[min.intValue()] + "w");
            viewBinding.incomeMaxTv.setText(incomes[max.intValue()] + "w");
        });
        // The dialog also receives thumb-position callbacks so that each label can follow its
        // thumb.
        viewBinding.yearBar.setOnPercentageListener(this);
        viewBinding.heightBar.setOnPercentageListener(this);
        viewBinding.incomeBar.setOnPercentageListener(this);

        viewBinding.search.setOnClickListener(new OnClickListenerEx() {
            @Override
            public void onOverClick(View view) {
                // Dismissed before reading the values; the bound views still hold their
                // selections.
                dismiss();
                LinkedHashMap<String, Object> param = new LinkedHashMap<>();
                int min1 = viewBinding.yearBar.getSelectedMinValue().intValue();
                int max1 = viewBinding.yearBar.getSelectedMaxValue().intValue();
                // Moving either end off its default sends both ends, e.g. 18–45 sends ageLow 18
                // and ageHigh 45.
                if (min1 != yearMin || max1 != yearMax) {
                    param.put("ageLow", min1);
                    param.put("ageHigh", max1);
                }
                int min2 = viewBinding.heightBar.getSelectedMinValue().intValue();
                int max2 = viewBinding.heightBar.getSelectedMaxValue().intValue();
                if (min2 != heightMin || max2 != heightMax) {
                    param.put("heightLow", min2);
                    param.put("heightHigh", max2);
                }
                int min3 = viewBinding.incomeBar.getSelectedMinValue().intValue();
                int max3 = viewBinding.incomeBar.getSelectedMaxValue().intValue();
                // Income indices are mapped through the table; the default 0 and 10 give l 30 and
                // r 9999, which the check below treats as no income filter. Indices 2 and 8 give
                // 50 and 200.
                int l = NumberUtils.toInt(incomes[min3]);
                int r;
                String s = incomes[max3];
                if (s.contains("+")) {
                    r = 9999;
                } else {
                    r = NumberUtils.toInt(s);
                }
                if (l != 30 || r != 9999) {
                    param.put("annualIncomeLow", l);
                    param.put("annualIncomeHigh", r);
                }
                // Selected positions are indices into marriageList.
                Set<Integer> selectedList = viewBinding.tagFlow.getSelectedList();
                if (!CollectionUtils.isEmpty(selectedList)) {
                    // Selecting every status is treated like selecting none: no maritalStatus
                    // parameter is sent.
                    if (selectedList.size() != marriageList.size()) {
                        // Set text such as "[0, 2]" has its brackets and spaces removed, giving
                        // "0,2".
                        String s1 = selectedList.toString();
                        s1 = s1.substring(1, s1.length() - 1);
                        s1 = s1.replaceAll(" ", "");
                        param.put("maritalStatus", s1);
                    }
                }
                // Without a listener the dialog still closes, but the parameters are dropped.
                if (onFilterListener != null) {
                    onFilterListener.onFilter(param);
                }
            }
        });
    }

    @Override
    public void onMin(CrystalRangeSeekbar rangeSeekbar, double percent) {
        // A reference comparison picks which bar moved, so only that bar's min label is shifted.
        if (rangeSeekbar == viewBinding.yearBar) {
            setTvDistance(viewBinding.yearMinTv, percent);
        } else if (rangeSeekbar == viewBinding.heightBar) {
            setTvDistance(viewBinding.heightMinTv, percent);
        } else if (rangeSeekbar == viewBinding.incomeBar) {
            setTvDistance(viewBinding.incomeMinTv, percent);
        }
    }

    @Override
    public void onMax(CrystalRangeSeekbar rangeSeekbar, double percent) {
        if (rangeSeekbar == viewBinding.yearBar) {
            setTvDistance(viewBinding.yearMaxTv, percent);
        } else if (rangeSeekbar == viewBinding.heightBar) {
            setTvDistance(viewBinding.heightMaxTv, percent);
        } else if (rangeSeekbar == viewBinding.incomeBar) {
            setTvDistance(viewBinding.incomeMaxTv, percent);
        }
    }

    /**
     * The value passed in becomes the label's left margin in pixels, truncated to int. The label's
     * layout params must be RelativeLayout.LayoutParams or the cast throws.
     */
    private void setTvDistance(AppCompatTextView v, double percent) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) v.getLayoutParams();
        layoutParams.leftMargin = (int) percent;
        v.setLayoutParams(layoutParams);
    }

    /**
     * Puts each bar back to its whole range with both thumbs at the ends, so a search right after
     * sends no age, height or income parameters.
     */
    private void reset() {
        viewBinding.yearBar.setMinValue(yearMin)
                .setMaxValue(yearMax)
                .setMinStartValue(yearMin)
                .setMaxStartValue(yearMax)
                .setGap(1)
                .apply();

        viewBinding.heightBar.setMinValue(heightMin)
                .setMaxValue(heightMax)
                .setMinStartValue(heightMin)
                .setMaxStartValue(heightMax)
                .setGap(1)
                .apply();

        viewBinding.incomeBar.setMinValue(incomeMin)
                .setMaxValue(incomeMax)
                .setMinStartValue(incomeMin)
                .setMaxStartValue(incomeMax)
                .setGap(1)
                .apply();

        // A new tag adapter is built the same way as in initView, replacing the current one.
        viewBinding.tagFlow.setAdapter(new TagAdapter<String>(marriageList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.layout_filter_tab, viewBinding.tagFlow, false);
                tv.setText(s);
                return tv;
            }
        });
    }

}
