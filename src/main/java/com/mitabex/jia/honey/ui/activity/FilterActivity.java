/*
 * Edits the advanced search filter (age, height and income ranges on three range bars, plus
 * address and marriage status), then stores it in the shared static Const.FILTER and posts it on
 * the event bus. restoreData runs at the end of initEvent and fills the controls from
 * Const.FILTER, or from the defaults when it is null. Each change runs checkEnable, which enables
 * the reset button only when some value differs from those defaults. Address and marriage
 * selections are kept both in fields and in view tags, and the tags are what get read back later.
 */
package com.mitabex.jia.honey.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.mitabex.jia.honey.app.Const;
import com.mitabex.jia.honey.base.activity.ToolbarBaseActivity;
import com.mitabex.jia.honey.commot.bean.event.FilterParams;
import com.mitabex.jia.honey.commot.help.PowerHelp;
import com.mitabex.jia.honey.commot.utils.CollectionUtils;
import com.mitabex.jia.honey.commot.utils.EventBusUtils;
import com.mitabex.jia.honey.commot.utils.conversion.NumberUtils;
import com.mitabex.jia.honey.commot.utils.conversion.StringUtils;
import com.mitabex.jia.honey.databinding.ActivityFilterBinding;
import com.mitabex.jia.honey.ui.dialog.FilterTagDialog;
import com.mitabex.jia.honey.ui.listener.OnClickListenerEx;
import com.mitabex.jia.honey.widget.crystalrangeseekbar.widgets.CrystalRangeSeekbar;

import java.util.List;

/*
 * 高级筛选
 */
public class FilterActivity extends ToolbarBaseActivity<ActivityFilterBinding> implements CrystalRangeSeekbar.OnPercentageListener {
    /**
     * These bounds are the bars' full ranges; age and height are actual values, but income bounds
     * are indices into incomes.
     */
    public static final int yearMin = 18;//年龄开始脚标
    public static final int yearMax = 70;//年龄结束脚标
    public static final int heightMin = 137;//身高开始脚标
    public static final int heightMax = 213;//身高结束脚标
    public static final int incomeMin = 0;//收入开始脚标
    public static final int incomeMax = 10;//收入结束脚标

    //收入范围
    private final static String[] incomes = {"30", "40", "50", "60", "70", "80", "90", "100", "200", "300", "300+"};

    /**
     * -1 means no address has been chosen.
     */
    private int countryId = -1;
    private int provinceId = -1;
    private int cityId = -1;
    private String address;

    @Override
    protected ActivityFilterBinding setContentLayout() {
        return ActivityFilterBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        setBaseTitle("高级筛选");
    }

    @Override
    protected void initEvent() {
        viewBinding.startFilter.setOnClickListener(v -> startSearch());
        viewBinding.reFilter.setOnClickListener(v -> reset());
        viewBinding.openVip.setOnClickListener(new OnClickListenerEx() {
            @Override
            public void onOverClick(View v) {
                PowerHelp.getPowerManager().showDialog(12);
            }
        });
        //*********************年龄************************
        viewBinding.yearBar.setOnRangeSeekbarChangeListener((minValue, maxValue) -> {
            viewBinding.yearMinTv.setText(String.valueOf(minValue));
            viewBinding.yearMaxTv.setText(String.valueOf(maxValue));
        });
        viewBinding.yearBar.setOnPercentageListener(FilterActivity.this);
        //*********************身高************************
        viewBinding.heightBar.setOnRangeSeekbarChangeListener((minValue, maxValue) -> {
            viewBinding.heightMinTv.setText(String.valueOf(minValue));
            viewBinding.heightMaxTv.setText(String.valueOf(maxValue));

        });
        viewBinding.heightBar.setOnPercentageListener(FilterActivity.this);
        //*********************收入*********************************
        viewBinding.incomeBar.setOnRangeSeekbarChangeListener((minValue, maxValue) -> {
            viewBinding.incomeMinTv.setText(incomes[minValue.intValue()]);
            viewBinding.incomeMaxTv.setText(incomes[maxValue.intValue()]);
        });
        viewBinding.incomeBar.setOnPercentageListener(FilterActivity.this);
        //*************************all address*********************************
        viewBinding.address.setOnClickListener(new OnClickListenerEx() {
            @Override
            public void onOverClick(View v) {
                Intent intent = new Intent(getContext(), SelectAddressActivity.class);
                // The address tag holds "country province city" ids, for example "-1 -1 -1" before
                // any choice, and is passed so the picker can show the current choice.
                intent.putExtra("selectAddressId", StringUtils.getViewTag(viewBinding.address));
                startActivityForResult(intent, 1);
            }
        });
        //*********************婚姻状况*****************************
        viewBinding.marriage.setOnClickListener(marriageClick);

        restoreData();
    }

    private OnClickListenerEx marriageClick = new OnClickListenerEx() {
        // The dialog is created on first use and then kept, so it remembers its selection between
        // openings.
        private FilterTagDialog dialog;

        @Override
        public void onOverClick(View v) {
            String tag = StringUtils.getViewTag(v);
            if (dialog == null) {
                dialog = new FilterTagDialog(getContext(), Const.getMarriageList(getContext()), tag);
                // On dismiss, the dialog's text and id are copied onto the view, and the id tag is
                // what startSearch and checkEnable read.
                dialog.setOnDismissListener(di -> {
                    String txt = dialog.getTxt();
                    String id = dialog.getId();
                    viewBinding.marriage.setText(txt);
                    viewBinding.marriage.setTag(id);
                    checkEnable();
                });
            } else {
                // An empty tag, for example after reset(), also clears the reused dialog's
                // selection.
                if (tag.equals("")) {
                    dialog.reset();
                }
            }
            dialog.show();
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        boolean isCanNed = PowerHelp.getPowerManager().isCanFilter();
        // The upgrade button shows only while filtering is not allowed. This is checked on each
        // resume so it updates after returning from elsewhere.
        viewBinding.openVip.setVisibility(isCanNed ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void obtainData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the address picker started in initEvent. A cancelled pick leaves the
        // previous address untouched.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    if (data != null) {
                        countryId = data.getIntExtra("countriesId", -1);
                        provinceId = data.getIntExtra("provinceId", -1);
                        cityId = data.getIntExtra("cityId", -1);
                        address = data.getStringExtra("selectAddress");
                        viewBinding.address.setTag(countryId + " " + provinceId + " " + cityId);
                        viewBinding.address.setText(address);
                        checkEnable();
                    }
                    break;
            }
        }
    }

    @Override
    public void onMin(CrystalRangeSeekbar crsb, double percentage) {
        // The value the bar reports is passed straight to translationX, so the thumb's label moves
        // with the thumb.
        if (crsb == viewBinding.yearBar)
            setTvDistance(viewBinding.yearMinTv, percentage);
        if (crsb == viewBinding.heightBar)
            setTvDistance(viewBinding.heightMinTv, percentage);
        if (crsb == viewBinding.incomeBar)
            setTvDistance(viewBinding.incomeMinTv, percentage);
        checkEnable();
    }

    @Override
    public void onMax(CrystalRangeSeekbar crsb, double percentage) {
        if (crsb == viewBinding.yearBar)
            setTvDistance(viewBinding.yearMaxTv, percentage);
        if (crsb == viewBinding.heightBar)
            setTvDistance(viewBinding.heightMaxTv, percentage);
        if (crsb == viewBinding.incomeBar)
            setTvDistance(viewBinding.incomeMaxTv, percentage);
        checkEnable();
    }

    private void setTvDistance(TextView tv, double distance) {
        tv.setTranslationX((float) distance);
    }

    private void startSearch() {
        // The filter object is shared and static, so it is created on the first search and then
        // overwritten field by field on later searches.
        if (Const.FILTER == null)
            Const.FILTER = new FilterParams();

        int yearMin = viewBinding.yearBar.getSelectedMinValue().intValue();
        int yearMax = viewBinding.yearBar.getSelectedMaxValue().intValue();
        Const.FILTER.yearMin = yearMin;
        Const.FILTER.yearMax = yearMax;

        int heightMin = viewBinding.heightBar.getSelectedMinValue().intValue();
        int heightMax = viewBinding.heightBar.getSelectedMaxValue().intValue();
        Const.FILTER.heightMin = heightMin;
        Const.FILTER.heightMax = heightMax;

        int incomeMinPo = viewBinding.incomeBar.getSelectedMinValue().intValue();
        int incomeMaxPo = viewBinding.incomeBar.getSelectedMaxValue().intValue();

        // The income bar works in indices, so the positions are mapped to amounts: min index 2,
        // max index 10 gives incomeMin 50 and, because "300+" has a plus, incomeMax 9999.
        int incomeMin = NumberUtils.toInt(incomes[incomeMinPo]);
        String incomeMaxStr = incomes[incomeMaxPo];
        int incomeMax;
        if (incomeMaxStr.contains("+")) {
            incomeMax = 9999;
        } else {
            incomeMax = NumberUtils.toInt(incomeMaxStr);
        }
        Const.FILTER.incomeMin = incomeMin;
        Const.FILTER.incomeMax = incomeMax;

        Const.FILTER.address = address;
        Const.FILTER.countryId = countryId;
        Const.FILTER.provinceId = provinceId;
        Const.FILTER.cityId = cityId;

        Const.FILTER.marriage = StringUtils.getViewTag(viewBinding.marriage);

        // The filter is posted and the screen is closed; the filter object itself stays in
        // Const.FILTER for the next restoreData.
        EventBusUtils.postEvent(Const.FILTER);

        finish();
    }

    private void reset() {
        // Each bar's range and its selected thumbs are set back to the full bounds, with a minimum
        // gap of one step between thumbs.
        viewBinding.yearBar.setMinValue(yearMin).setMaxValue(yearMax).setMinStartValue(yearMin).setMaxStartValue(yearMax)
                .setGap(1f).apply();
        viewBinding.heightBar.setMinValue(heightMin).setMaxValue(heightMax).setMinStartValue(heightMin).setMaxStartValue(heightMax)
                .setGap(1f).apply();
        viewBinding.incomeBar.setMinValue(incomeMin).setMaxValue(incomeMax).setMinStartValue(incomeMin).setMaxStartValue(incomeMax)
                .setGap(1f).apply();
        viewBinding.address.setTag("");
        viewBinding.address.setText("");
        countryId = -1;
        provinceId = -1;
        cityId = -1;
        address = "";
        viewBinding.marriage.setText("");
        viewBinding.marriage.setTag("");
        // Disabled directly, because every value now equals its default.
        viewBinding.reFilter.setEnabled(false);
    }

    private void restoreData() {
        if (Const.FILTER == null) {
            reset();
        } else {
            viewBinding.yearBar.setMinValue(yearMin).setMaxValue(yearMax).setMinStartValue(Const.FILTER.yearMin)
                    .setMaxStartValue(Const.FILTER.yearMax).setGap(1f).apply();
            viewBinding.heightBar.setMinValue(heightMin).setMaxValue(heightMax).setMinStartValue(Const.FILTER.heightMin)
                    .setMaxStartValue(Const.FILTER.heightMax).setGap(1f).apply();
            // The stored income amounts are turned back into strings and passed with incomes to
            // CollectionUtils.isContains to get the bar start positions, since the bar expects
            // indices rather than amounts.
            viewBinding.incomeBar.setMinValue(incomeMin).setMaxValue(incomeMax)
                    .setMinStartValue(CollectionUtils.isContains(incomes, "" + Const.FILTER.incomeMin))
                    .setMaxStartValue(CollectionUtils.isContains(incomes, "" + Const.FILTER.incomeMax))
                    .setGap(1f).apply();
            address = Const.FILTER.address;
            countryId = Const.FILTER.countryId;
            provinceId = Const.FILTER.provinceId;
            cityId = Const.FILTER.cityId;
            viewBinding.address.setTag(countryId + " " + provinceId + " " + cityId);
            viewBinding.address.setText(address);
            // The stored marriage value is a list of indices; setTag turns it back into display
            // text.
            setTag(viewBinding.marriage, Const.FILTER.marriage, Const.getMarriageList(getContext()));
            checkEnable();
        }
    }

    /**
     * 赋值
     */
    private void setTag(TextView view, String valueStr, List<String> array) {
        // The raw comma-separated index string is kept as the tag, and each index picks its label
        // from array: "0,2" shows array[0] + "," + array[2]. An empty or null value leaves the
        // text empty.
        view.setTag(valueStr);
        if (!StringUtils.isEmpty(valueStr)) {
            String[] values = valueStr.split(",");
            StringBuilder builder = new StringBuilder();
            for (String val : values) {
                int position = NumberUtils.toInt(val);
                // A comma is added before every label except the first.
                if (!builder.toString().equals("")) {
                    builder.append(",");
                }
                builder.append(array.get(position));
            }
            view.setText(builder.toString());
        } else {
            view.setText("");
        }
    }

    /**
     * 监测重置按钮状态
     */
    private void checkEnable() {
        boolean canReset = false;
        int yearMin = viewBinding.yearBar.getSelectedMinValue().intValue();
        int yearMax = viewBinding.yearBar.getSelectedMaxValue().intValue();
        // The locals shadow the static bounds, so the bounds are named through the class to
        // compare against the defaults.
        if (yearMin != FilterActivity.yearMin || yearMax != FilterActivity.yearMax)
            canReset = true;
        int heightMin = viewBinding.heightBar.getSelectedMinValue().intValue();
        int heightMax = viewBinding.heightBar.getSelectedMaxValue().intValue();
        if (heightMin != FilterActivity.heightMin || heightMax != FilterActivity.heightMax)
            canReset = true;
        int incomeMin = viewBinding.incomeBar.getSelectedMinValue().intValue();
        int incomeMax = viewBinding.incomeBar.getSelectedMaxValue().intValue();
        if (incomeMin != FilterActivity.incomeMin || incomeMax != FilterActivity.incomeMax)
            canReset = true;
        // The address is checked by its shown text and marriage by its tag, and either one being
        // set enables reset.
        String address = StringUtils.getTextString(viewBinding.address);
        if (!StringUtils.isEmpty(address))
            canReset = true;

        String marriage = StringUtils.getViewTag(viewBinding.marriage);
        if (!StringUtils.isEmpty(marriage))
            canReset = true;

        viewBinding.reFilter.setEnabled(canReset);
    }

    @Override
    protected void dealBaseHandlerMsg(Message msg) {
    }
}
