/*
 * Collects the second registration step (address, height, weight, annual income and at least one
 * contact handle), writes it into the shared Const.registerInfo and then opens
 * RegisterInfo3Activity. Each picker choice and the address result are stored as view tags. Those
 * tags, not the shown text, are what checkFull tests and what the submit button copies. After
 * every choice, checkPickerDialog opens the first empty picker in the order height, weight,
 * income, so the user is led through them. The button stays disabled until checkFull finds all
 * four tags and at least one trimmed contact field non-empty.
 */
package com.mitabex.jia.honey.ui.activity.login;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.app.Const;
import com.mitabex.jia.honey.base.activity.ToolbarBaseActivity;
import com.mitabex.jia.honey.commot.help.PickerHelp;
import com.mitabex.jia.honey.commot.utils.AndroidBug5497Workaround;
import com.mitabex.jia.honey.commot.utils.conversion.NumberUtils;
import com.mitabex.jia.honey.commot.utils.conversion.StringUtils;
import com.mitabex.jia.honey.databinding.ActivityRegisterInfo2Binding;
import com.mitabex.jia.honey.ui.activity.SelectAddressActivity;
import com.mitabex.jia.honey.ui.adapter.OnTextWatcherAdapter;
import com.mitabex.jia.honey.ui.listener.OnClickListenerEx;
import com.mitabex.jia.honey.widget.pickerview.view.OptionsPickerView;

import java.util.List;

public class RegisterInfo2Activity extends ToolbarBaseActivity<ActivityRegisterInfo2Binding> {


    /**
     * Set only by onActivityResult from the address screen. They stay 0 until a selection returns,
     * and a missing extra becomes -1.
     */
    private int countryId, provinceId, cityId;
    /**
     * Each picker is built on its first show and then reused, so its list and starting position
     * are fixed from that first open.
     */
    private OptionsPickerView<String> pvHeight, pvWeight, pvAnnualIncome;
    /**
     * Taken from registerInfo.sex == 0 in obtainData and used only to choose the pickers' starting
     * positions; it stays false when registerInfo is null.
     */
    private boolean isBoy;

    @Override
    protected ActivityRegisterInfo2Binding setContentLayout() {
        return ActivityRegisterInfo2Binding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        AndroidBug5497Workaround.assistActivity(this);
        setBaseTitle("");

        // Gives characters 7 to 15 of this label the content color and a 12 dip text size.
        viewBinding.tv5.setSpan(7, 15
                , new ForegroundColorSpan(getResourceColor(R.color.color_txt_content)), new AbsoluteSizeSpan(12, true));
    }

    @Override
    protected void obtainData() {
        // Without registerInfo from the previous step there is nothing to fill, so
        // LoginModeActivity is started instead.
        if (Const.registerInfo == null) {
            startActivity(LoginModeActivity.class);
        } else {
            isBoy = Const.registerInfo.sex == 0;
        }
    }

    @Override
    protected void initEvent() {


        viewBinding.address.setOnClickListener(new OnClickListenerEx() {
            @Override
            public void onOverClick(View v) {
                Intent intent = new Intent(getContext(), SelectAddressActivity.class);
                // The current tag, which onActivityResult sets to the space-separated country,
                // province and city ids, is sent as selectAddressId. Request code 1 is matched in
                // onActivityResult.
                intent.putExtra("selectAddressId", StringUtils.getViewTag(viewBinding.address));
                startActivityForResult(intent, 1);
            }
        });

        // All three contact fields share one watcher that reruns checkFull, because any single
        // non-empty one is enough to enable the button.
        viewBinding.weChat.addTextChangedListener(textChanged);
        viewBinding.qq.addTextChangedListener(textChanged);
        viewBinding.facebook.addTextChangedListener(textChanged);


        viewBinding.btn.setOnClickListener(new OnClickListenerEx() {
            @Override
            public void onOverClick(View v) {

                if (Const.registerInfo != null) {
                    Const.registerInfo.countryId = countryId;
                    Const.registerInfo.provinceId = provinceId;
                    Const.registerInfo.cityId = cityId;

                    // These tags hold the picked text with the unit removed. For example, a picked
                    // "170cm" is stored as "170".
                    Const.registerInfo.height = StringUtils.getViewTag(viewBinding.height);
                    Const.registerInfo.weight = StringUtils.getViewTag(viewBinding.weight);

                    String income = StringUtils.getViewTag(viewBinding.income);

                    int annualIncomeLow = 0;
                    int annualIncomeHigh = 0;

                    // The income tag is the picker's display text. The two end strings map to
                    // fixed bounds of 0 to 10 and 300 to 9999, and every other entry is parsed as
                    // a range.
                    if (income.equals(getString(R.string.income_low))) {
                        annualIncomeLow = 0;
                        annualIncomeHigh = 10;
                    } else if (income.equals(getString(R.string.income_high))) {
                        annualIncomeLow = 300;
                        annualIncomeHigh = 9999;
                    } else {
                        // ranges look like "10~20w"
                        income = income.replace("w", "");
                        // For example, "10~20w" becomes "10~20" after the replace and splits into
                        // low 10 and high 20.
                        String[] split = income.split("~");
                        annualIncomeLow = NumberUtils.toInt(split[0]);
                        annualIncomeHigh = NumberUtils.toInt(split[1]);
                    }
                    Const.registerInfo.annualIncomeLow = annualIncomeLow;
                    Const.registerInfo.annualIncomeHigh = annualIncomeHigh;

                    Const.registerInfo.weChat = StringUtils.getTextStringTrim(viewBinding.weChat);
                    Const.registerInfo.qq = StringUtils.getTextStringTrim(viewBinding.qq);
                    Const.registerInfo.facebook = StringUtils.getTextStringTrim(viewBinding.facebook);
                    startActivity(RegisterInfo3Activity.class);
                }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 1 that carries data is used. A cancelled selection
        // keeps the previous ids and tag.
        if (resultCode == RESULT_OK && requestCode == 1 && data != null) {

            countryId = data.getIntExtra("countriesId", -1);
            provinceId = data.getIntExtra("provinceId", -1);
            cityId = data.getIntExtra("cityId", -1);

            // checkFull reads this tag, not the text, so it must be set for the button to enable.
            // For example, ids 1, 2 and 3 give "1 2 3".
            viewBinding.address.setTag(countryId + " " + provinceId + " " + cityId);
            viewBinding.address.setText(data.getStringExtra("selectAddress"));
            // Opens the first picker that is still empty, so the user goes straight on to height,
            // weight or income.
            checkPickerDialog();
            checkFull();
        }
    }


    public void showHeight(View view) {
        if (pvHeight == null) {
            List<String> list = Const.getHeightList();
            // Starting index in the height list. When isBoy is false it drops by 15, from 38 to
            // 23.
            int pos = 38;

            if (!isBoy) {
                pos = pos - 15;
            }

            // The callback's first index picks the item. It sets the text and the tag, opens the
            // next empty picker and rechecks the button.
            pvHeight = PickerHelp.showPicker(getContext(), "选择身高", list, pos, (v1, v2, v3, v) -> {
                String text = list.get(v1);
                viewBinding.height.setText(text);
                viewBinding.height.setTag(text.replace("cm", ""));
                checkPickerDialog();
                checkFull();
            });
        }
        pvHeight.show(view);
    }

    public void showWeight(View view) {
        if (pvWeight == null) {
            List<String> list = Const.getWeightList();
            // Starting index is 40 when isBoy is true and 15 otherwise.
            int pos = isBoy ? 40 : 15;
            pvWeight = PickerHelp.showPicker(getContext(), "选择体重", list, pos, (v1, v2, v3, v) -> {
                String text = list.get(v1);
                viewBinding.weight.setText(text);
                viewBinding.weight.setTag(text.replace("kg", ""));
                checkPickerDialog();
                checkFull();
            });
        }
        pvWeight.show(view);
    }

    public void showIncome(View view) {
        if (pvAnnualIncome == null) {
            List<String> list = Const.getIncomeList(getContext());
            // Starts at index 1. The tag keeps the full display text because the submit handler
            // compares it with the income_low and income_high strings and parses anything else.
            pvAnnualIncome = PickerHelp.showPicker(getContext(), "选择年收入", list, 1, (v1, v2, v3, v) -> {
                String text = list.get(v1);
                viewBinding.income.setText(text);
                viewBinding.income.setTag(text);
                checkPickerDialog();
                checkFull();
            });
        }
        pvAnnualIncome.show(view);
    }


    @Override
    protected void dealBaseHandlerMsg(Message msg) {

    }



    private OnTextWatcherAdapter textChanged = new OnTextWatcherAdapter() {
        @Override
        public void onTextChanged(CharSequence s, int start) {
            checkFull();
        }
    };


    /**
     * Every picker callback calls this again, so after height is filled it opens weight, and then
     * income. Once all three tags are set it does nothing.
     */
    private void checkPickerDialog() {
        if (TextUtils.isEmpty(StringUtils.getViewTag(viewBinding.height))) {
            showHeight(viewBinding.height);
        } else if (TextUtils.isEmpty(StringUtils.getViewTag(viewBinding.weight))) {
            showWeight(viewBinding.weight);
        } else if (TextUtils.isEmpty(StringUtils.getViewTag(viewBinding.income))) {
            showIncome(viewBinding.income);
        }
    }

    /**
     * For example, with address, height, weight and income all tagged and only qq typed, the
     * button is enabled. If all three contact fields are blank after trimming, it stays disabled.
     */
    private void checkFull() {
        boolean isEnable = !TextUtils.isEmpty(StringUtils.getViewTag(viewBinding.address))
                && !TextUtils.isEmpty(StringUtils.getViewTag(viewBinding.height))
                && !TextUtils.isEmpty(StringUtils.getViewTag(viewBinding.weight))
                && !TextUtils.isEmpty(StringUtils.getViewTag(viewBinding.income))
                && (
                !TextUtils.isEmpty(StringUtils.getTextStringTrim(viewBinding.weChat))
                        || !TextUtils.isEmpty(StringUtils.getTextStringTrim(viewBinding.qq))
                        || !TextUtils.isEmpty(StringUtils.getTextStringTrim(viewBinding.facebook))
        );
        viewBinding.btn.setEnabled(isEnable);
    }
}
