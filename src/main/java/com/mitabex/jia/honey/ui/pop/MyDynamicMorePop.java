/*
 * Dropdown menu with four entries: message notifications, sign-up status, and released or joined
 * labels. Each entry dismisses the popup, opens its activity, then forwards the click to the
 * optional listener passed to the constructor. show sets the current activity's background alpha
 * to 0.5 and dismiss sets it back to 1.0, so every show must be matched by a dismiss. setMsgUnRead
 * updates the unread badge on the message entry.
 */
package com.mitabex.jia.honey.ui.pop;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.mitabex.jia.honey.app.App;
import com.mitabex.jia.honey.commot.utils.UIUtil;
import com.mitabex.jia.honey.databinding.PopupMyDynamicMoreBinding;
import com.mitabex.jia.honey.ui.activity.dynamic.DynamicMessageActivity;
import com.mitabex.jia.honey.ui.activity.dynamic.DynamicSignUpActivity;
import com.mitabex.jia.honey.ui.activity.mine.UserLabelActivity;
import com.mitabex.jia.honey.ui.listener.OnClickListenerEx;

public class MyDynamicMorePop extends PopupWindow {
    private PopupMyDynamicMoreBinding binding;

    public MyDynamicMorePop(Context context, View.OnClickListener listener) {
        super(context);
        binding = PopupMyDynamicMoreBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        // Outside-touchable and focusable let a tap outside the popup or the back key close it,
        // and the transparent background keeps the popup's own drawing invisible around the
        // content.
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(android.R.color.transparent)));

        //消息通知
        binding.message.setOnClickListener(new OnClickListenerEx() {
            @Override
            public void onOverClick(View v) {
                // Dismissing first restores the background alpha before the next activity starts.
                dismiss();
                context.startActivity(new Intent(context, DynamicMessageActivity.class));
                if (listener != null) listener.onClick(v);
            }
        });
        //报名情况
        binding.signUp.setOnClickListener(new OnClickListenerEx() {
            @Override
            public void onOverClick(View v) {
                dismiss();
                context.startActivity(new Intent(context, DynamicSignUpActivity.class));
                if (listener != null) listener.onClick(v);
            }
        });
        //我发布的标签
        binding.releaseLabel.setOnClickListener(new OnClickListenerEx() {
            @Override
            public void onOverClick(View v) {
                dismiss();
                // The released-labels entry passes 1 and the joined-labels entry passes 0 to the
                // same activity.
                UserLabelActivity.startThis(context, 1);
                if (listener != null) listener.onClick(v);
            }
        });
        //我参与的标签
        binding.involvedLabel.setOnClickListener(new OnClickListenerEx() {
            @Override
            public void onOverClick(View v) {
                dismiss();
                UserLabelActivity.startThis(context, 0);
                if (listener != null) listener.onClick(v);
            }
        });
    }

    public void show(View anchor) {
        UIUtil.backgroundAlpha(App.getCurActivity(), 0.5f);
        // Drops below the anchor, aligned to its end edge and pulled up by 10dp.
        showAsDropDown(anchor, 0, -UIUtil.dip2px(10), Gravity.END);
    }

    @Override
    public void dismiss() {
        // Outside taps and the back key also end here, so the background alpha is reset however
        // the popup closes.
        UIUtil.backgroundAlpha(App.getCurActivity(), 1.0f);
        super.dismiss();
    }

    public void setMsgUnRead(int unReadMsg) {
        if (binding == null) return;
        // Counts above 99 show "99+" and zero or negative counts hide the badge. For example, 5
        // shows "5" and 150 shows "99+".
        if (unReadMsg > 0) {
            binding.msgUnRead.setVisibility(View.VISIBLE);
            if (unReadMsg > 99) {
                binding.msgUnRead.setText("99+");

            } else {
                binding.msgUnRead.setText(String.valueOf(unReadMsg));
            }
        } else {
            binding.msgUnRead.setVisibility(View.GONE);
        }
    }
}
