/*
 * Dialog at 78% of screen width telling the user that the day's egg-smashing attempts are used up,
 * with text and buttons chosen by the VIP status stored in UserSp. Its lifecycle hooks are empty,
 * so all content comes from setCount. setCount works on viewBinding and must be called only once
 * the binding exists.
 */
package com.mitabex.jia.honey.ui.dialog;

import android.content.Context;
import android.view.View;

import com.mitabex.jia.honey.base.dialog.BaseDialog;
import com.mitabex.jia.honey.commot.dp.UserSp;
import com.mitabex.jia.honey.commot.help.PowerHelp;
import com.mitabex.jia.honey.commot.utils.StatusBarUtils;
import com.mitabex.jia.honey.databinding.DialogHitEggBinding;
import com.mitabex.jia.honey.ui.activity.chat.MessageTopActivity;
import com.mitabex.jia.honey.ui.listener.OnClickListenerEx;

public class HitEggDialog extends BaseDialog<DialogHitEggBinding> {

    public HitEggDialog(Context context) {
        super(context);
    }

    /**
     * Status 1 gets a single acknowledgement button that dismisses and opens MessageTopActivity
     * with 3. Status 2 and every other value get a cancel button plus an upgrade button, and
     * differ only in message. The status-2 text mentions 6 daily attempts and VIP; the others
     * mention 3 attempts and the verified membership.
     */
    public void setCount() {
        int status = UserSp.getSingleton().readVIPStatus();
        if (status == 1) {
            viewBinding.content.setText("你今天砸金蛋次数已全部使用完毕，快去找你“心动”的Ta聊天吧。");
            viewBinding.leftBtn.setVisibility(View.GONE);
            viewBinding.rightBtn.setVisibility(View.VISIBLE);
            viewBinding.rightBtn.setText("好的");
            // With the left button gone, the right button is stretched to its own maximum width.
            viewBinding.rightBtn.getLayoutParams().width = viewBinding.rightBtn.getMaxWidth();
            viewBinding.rightBtn.setOnClickListener(new OnClickListenerEx() {
                @Override
                public void onOverClick(View view) {
                    dismiss();
                    MessageTopActivity.startThis(getContext(), 3);
                }
            });
        } else {
            if (status == 2) {
                viewBinding.content.setText("你今日6次“砸金蛋”次数使用完毕,升级“VIP会员”获取更多次数");
            } else {
                viewBinding.content.setText("你今日3次“砸金蛋”次数使用完毕,升级“认证会员”获取更多次数");
            }
            viewBinding.leftBtn.setVisibility(View.VISIBLE);
            viewBinding.leftBtn.setText("我再想想");
            viewBinding.leftBtn.setOnClickListener(v -> dismiss());
            viewBinding.rightBtn.setVisibility(View.VISIBLE);
            viewBinding.rightBtn.setText("马上升级");
            // Reset to 0 in the two-button case, so a call after a status-1 call does not keep the
            // stretched width.
            viewBinding.rightBtn.getLayoutParams().width = 0;
            viewBinding.rightBtn.setOnClickListener(new OnClickListenerEx() {
                @Override
                public void onOverClick(View view) {
                    dismiss();
                    // The upgrade goes through PowerHelp's power manager, called with -1.
                    PowerHelp.getPowerManager().startVip(-1);
                }
            });
        }
    }

    @Override
    protected int getDialogWight() {
        return (int) (StatusBarUtils.getScreenWidth(getContext()) * 0.78f);
    }

    @Override
    protected DialogHitEggBinding getLayoutView() {
        return DialogHitEggBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

}
