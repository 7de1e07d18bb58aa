/*
 * EditText helpers that set phone-number input, stop Enter from adding lines past the maximum, and
 * tie another view's enabled state to the typed length. setVisibility only calls through on a real
 * change.
 */
package com.mitabex.jia.honey.widget.systemView;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.mitabex.jia.honey.ui.adapter.OnTextWatcherAdapter;

public class MyEditText extends AppCompatEditText {


    public MyEditText(Context context) {
        super(context);
        init(null);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
    }

    @Override
    public void setVisibility(int visibility) {
        if (visibility != getVisibility()){
            super.setVisibility(visibility);
        }
    }

    public void addPhone(){
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setSingleLine(true);
        // Digits only, one line and at most 11 characters; the length filter cuts longer pastes.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
    }


    public void fixMaxCount(){
        // Returning true consumes the key event. An Enter key reaching this listener is dropped
        // once getLineCount() reaches getMaxLines(), and other keys pass through.
        setOnKeyListener((v, keyCode, event) -> keyCode == KeyEvent.KEYCODE_ENTER && getLineCount()>=getMaxLines());
    }

    public void bindEnable(View view){
        // A minimum of 1 enables the view once the reported length is non-zero.
        bindEnable(view,1);
    }

    public void bindEnable(View view,int minLen){
        addTextChangedListener(new OnTextWatcherAdapter(){
            @Override
            public void onTextChanged(CharSequence s, int length) {
                if(view != null){
                    view.setEnabled(length >= minLen);
                }
            }
        });

    }
}
