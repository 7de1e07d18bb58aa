/*
 * Offers two ways to unlock something for a type code: start a VIP purchase or pay coins. The
 * constructor fills the title and the coin button from the type and the needed coins, and each
 * button dismisses the dialog and reports to the UnLockCallBack with its type. Only the coin
 * button reports success, and only when the balance passed in covers the price; otherwise it
 * reports failure and opens the coin page.
 */
package com.mitabex.jia.honey.ui.dialog;

import android.content.Context;
import android.view.View;

import com.mitabex.jia.honey.base.dialog.BaseDialog;
import com.mitabex.jia.honey.commot.dp.UserSp;
import com.mitabex.jia.honey.commot.help.PowerHelp;
import com.mitabex.jia.honey.commot.help.listener.UnLockCallBack;
import com.mitabex.jia.honey.databinding.DialogPowerUnlockBinding;
import com.mitabex.jia.honey.ui.activity.mine.MyCoinActivity;
import com.mitabex.jia.honey.ui.listener.OnClickListenerEx;

/**
 * @description: 解锁类型：0 解锁认证信息，6 解锁聊天，8、9 解锁私密资料
 */
public class PowerUnlockDialog extends BaseDialog<DialogPowerUnlockBinding> {
    private int type;
    private int coin;
    private int needCoin;
    private UnLockCallBack callBack;

    public PowerUnlockDialog(Context context, int unLockType, int coin, int needUnLockCoin, UnLockCallBack callBack) {
        super(context);
        this.type = unLockType;
        this.coin = coin;
        this.needCoin = needUnLockCoin;
        this.callBack = callBack;
        // Types other than 0, 6, 8 and 9 keep the layout's default title and button texts.
        if (type == 0) {
            // %s with an int prints its decimal form, e.g. needUnLockCoin 20 puts 20 in both
            // texts.
            viewBinding.title.setText(String.format("解锁认证信息需要%s金币，升级VIP可免费获取解锁机会", needUnLockCoin));
            viewBinding.coinUnlock.setText(String.format("解锁认证信息(%s金币)", needUnLockCoin));
        } else if (type == 6) {
            // The chat wording uses her or him depending on the local user's stored gender.
            boolean isBoy = UserSp.getSingleton().readIsBoy();
            if (isBoy) {
                viewBinding.title.setText("解锁与她的聊天，你将同时获取她的社交账号。请选择解锁方式");
            } else {
                viewBinding.title.setText("解锁与他的聊天，你将同时获取他的社交账号。请选择解锁方式");
            }
            viewBinding.coinUnlock.setText(String.format("解锁聊天+社交账号(%s金币)", needUnLockCoin));
        } else if (type == 9) {
            viewBinding.title.setText(String.format("解锁私密资料需要%s金币，升级VIP可免费获取解锁机会", needUnLockCoin));
            viewBinding.coinUnlock.setText(String.format("解锁私密资料(%s金币)", needUnLockCoin));
        } else if (type == 8) {
            viewBinding.title.setText(String.format("解锁私密资料需要%s金币，升级VIP可免费获取解锁机会", needUnLockCoin));
            viewBinding.coinUnlock.setText(String.format("解锁私密资料(%s金币)", needUnLockCoin));
        }
    }

    @Override
    protected DialogPowerUnlockBinding getLayoutView() {
        return DialogPowerUnlockBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initEvent() {
        viewBinding.cancel.setOnClickListener(v->{
            dismiss();
            if (callBack != null) {
                // Cancel reports not unlocked; every callback call in this class passes 2 as the
                // second argument.
                callBack.onUnLock(false, 2, type);
            }
        });
        viewBinding.openVip.setOnClickListener(new OnClickListenerEx() {
            @Override
            public void onOverClick(View v) {
                dismiss();
                if (callBack != null) {
                    // The callback is told of failure before the VIP page starts, because choosing
                    // VIP does not unlock anything now.
                    callBack.onUnLock(false, 2, type);
                }
                // Maps the unlock type to the startVip argument: 0 to 5, 6 to 0, and both 8 and 9
                // to 9; any other type starts nothing.
                if (type == 0) {
                    PowerHelp.getPowerManager().startVip(5);
                } else if (type == 6) {
                    PowerHelp.getPowerManager().startVip(0);
                } else if (type == 9) {
                    PowerHelp.getPowerManager().startVip(9);
                } else if (type == 8) {
                    PowerHelp.getPowerManager().startVip(9);
                }
            }
        });
        viewBinding.coinUnlock.setOnClickListener(new OnClickListenerEx() {
            @Override
            public void onOverClick(View v) {
                dismiss();
                // Compares the balance given at construction with the price. For example, 30 coins
                // against 20 needed reports success, while 10 against 20 reports failure and opens
                // MyCoinActivity. The balance is not re-read, so a change after construction is
                // not seen.
                if (coin >= needCoin) {
                    if (callBack != null) {
                        callBack.onUnLock(true, 2, type);
                    }
                } else {
                    if (callBack != null) {
                        callBack.onUnLock(false, 2, type);
                    }
                    MyCoinActivity.startActivity(getContext());
                }
            }
        });
    }

}
