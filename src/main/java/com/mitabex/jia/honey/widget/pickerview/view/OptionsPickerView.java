/*
 * Fills the base picker's column with the options layout and hides two of its three wheels, so a
 * single wheel remains. setPicker and setSelectOptions drive that wheel, and returnData, which the
 * base class calls on confirm, reads the wheel's current index.
 */
package com.mitabex.jia.honey.widget.pickerview.view;

import android.content.Context;
import android.view.View;

import com.mitabex.jia.honey.databinding.PickerviewOptionsBinding;
import com.mitabex.jia.honey.widget.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * A one-column options picker; on confirm it returns the chosen index as options1 (options2 and
 * options3 are 0).
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final PickerviewOptionsBinding binding;
    private final OnOptionsSelectListener listener;

    public OptionsPickerView(Context context, boolean isDialog, OnOptionsSelectListener listener) {
        super(context, isDialog);
        this.listener = listener;
        binding = PickerviewOptionsBinding.inflate(inflater, column, true);
        binding.options2.setVisibility(View.GONE);
        binding.options3.setVisibility(View.GONE);
    }

    public void setPicker(List<T> items) {
        binding.options1.setItems(items);
    }

    public void setSelectOptions(int option1) {
        // option1 is an index into the items list given to setPicker, not an item value.
        binding.options1.setCurrentItem(option1);
    }

    @Override
    protected void returnData() {
        if (listener != null) {
            listener.onOptionsSelect(binding.options1.getCurrentItem(), 0, 0, clickView);
        }
    }
}
