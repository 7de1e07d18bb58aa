/*
 * Tab title for a pager indicator that blends its text color between a normal and a selected
 * color. When a scale value is set, it grows the title as the tab is entered and shrinks it as it
 * is left. The constructor measures the title once at natural size. onEnter and onLeave scale from
 * that width and also widen the layout width, so neighbours are pushed aside instead of
 * overlapped. The constructors are private, so instances come only from Builder.
 */
package com.mitabex.jia.honey.widget.tab;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.mitabex.jia.honey.R;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class NormalTab extends CommonPagerTitleView {
    private AppCompatTextView textView;
    private boolean isAr = false;
    /**
     * Extra scale on top of 1 when fully selected; 0 turns scaling off and leaves only the color
     * blend.
     */
    private float mScaleValue = 0;
    /**
     * Natural width measured in the constructor; scaling is skipped while it is not positive.
     */
    private int width = -1;
    /**
     * Last applied enter fraction, used to skip repeated onEnter calls with the same value.
     */
    private float lastPercent = 0;
    private int mSelectedColor;
    private int mNormalColor;

    private NormalTab(Context context) {
        super(context);
    }

    private NormalTab(Context context, int padding, float yOffice, float textSize, float scaleValue, String title, int position, int selectedColor, int normalColor, boolean isSelect) {
        super(context);
        mScaleValue = scaleValue;
        mSelectedColor = selectedColor;
        mNormalColor = normalColor;
        View root = LayoutInflater.from(getContext()).inflate(R.layout.view_scale_transition_tab, this, false);
        setContentView(root);
        textView = findViewById(R.id.title_tv);
        textView.setPaddingRelative(padding, 0, padding, 0);
        textView.setTextSize(textSize);
        textView.setText(title);
        // 0 is an UNSPECIFIED measure spec, so the width is the title's natural width including
        // its padding.
        root.measure(0, 0);
        width = root.getMeasuredWidth();
        Log.i("NormalTab", "width: " + width +"  "+position);
        if (isSelect) {
            // Posted so it runs after the view is attached. It starts the tab fully scaled and
            // sets lastPercent to 1, so a following onEnter with 1 does nothing.
            textView.post(() -> {
                lastPercent = 1;
                textView.setPivotX(isAr? width: 0);
                // The pivot sits yOffice above the bottom, where the bottom margin set below lifts
                // the text, so scaling grows upward from there.
                textView.setPivotY(root.getMeasuredHeight() - yOffice);
                float scaleValue1 = 1f + mScaleValue;
                textView.setScaleX(scaleValue1);
                textView.setScaleY(scaleValue1);
                // This cast requires the title's parent in the tab layout to be a RelativeLayout.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) textView.getLayoutParams();
                params.width = (int) (width * scaleValue1);
                params.bottomMargin = (int) yOffice;
                textView.setLayoutParams(params);
            });
        } else {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) textView.getLayoutParams();
            params.bottomMargin = (int) yOffice;
            textView.setLayoutParams(params);
        }


    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        int eval = ArgbEvaluatorHolder.eval(enterPercent, mNormalColor, mSelectedColor);
        textView.setTextColor(eval);
        if (mScaleValue == 0 || width <= 0) return;
        if (lastPercent != enterPercent) {
            // With scale 0.2 and width 100, enterPercent 0.5 gives a factor of 1.1 and a layout
            // width of 110.
            float scaledPercent = enterPercent * mScaleValue;
            textView.setPivotX(isAr? textView.getWidth():0);
            textView.setPivotY(textView.getHeight());
            float scaleValue = (1f + scaledPercent);
            textView.setScaleX(scaleValue);
            textView.setScaleY(scaleValue);
            ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
            layoutParams.width = (int) (width * scaleValue);
            textView.setLayoutParams(layoutParams);
            lastPercent = enterPercent;
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        int eval = ArgbEvaluatorHolder.eval(leavePercent, mSelectedColor, mNormalColor);
        textView.setTextColor(eval);
        if (mScaleValue == 0 || width <= 0) return;
        // Stored as the matching enter fraction, so a later onEnter with the same value is
        // skipped.
        lastPercent = 1f - leavePercent;
        leavePercent = leavePercent * mScaleValue;
        textView.setPivotX(isAr? textView.getWidth():0);
        textView.setPivotY(textView.getHeight());
        // Mirrors onEnter: with scale 0.2 and leavePercent 0.5 the factor is 1 + 0.2 - 0.1 = 1.1,
        // and leavePercent 1 brings it back to 1.
        float scaleValue = (1f + mScaleValue - leavePercent);
        textView.setScaleX(scaleValue);
        textView.setScaleY(scaleValue);
        ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
        layoutParams.width = (int) (width * scaleValue);
        textView.setLayoutParams(layoutParams);
    }


    /**
     * Collects tab options. By default there is no padding, offset or scaling, text size is 14,
     * and the normal color is the selected color at lower alpha.
     */
    public static class Builder {
        private int padding = 0;
        private float yOffice = 0;
        private float textSize = 14;
        private float scaleValue = 0;
        private String title = "";
        private int position = 0;
        private int mSelectedColor = Color.parseColor("#ff1a1a1a");
        private int mNormalColor = Color.parseColor("#991a1a1a");
        private boolean isSelect = false;

        public Builder setPadding(int padding) {
            this.padding = padding;
            return this;
        }

        public Builder setYOffice(float yOffice) {
            this.yOffice = yOffice;
            return this;
        }

        public Builder setTextSize(float textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder setScaleValue(float scaleValue) {
            this.scaleValue = scaleValue;
            return this;
        }

        public Builder setTitle(String title, int position) {
            this.title = title;
            // position is only written to the log in the constructor.
            this.position = position;
            return this;
        }

        public Builder setSelectedColor(int selectedColor) {
            mSelectedColor = selectedColor;
            return this;
        }

        public Builder setNormalColor(int normalColor) {
            mNormalColor = normalColor;
            return this;
        }

        public Builder setSelect(boolean select) {
            isSelect = select;
            return this;
        }

        public NormalTab builder(Context context) {

            return new NormalTab(context, padding, yOffice, textSize, scaleValue, title, position, mSelectedColor, mNormalColor, isSelect);
        }
    }
}
