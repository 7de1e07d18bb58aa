/*
 * Builds the app's shared Alert2Dialog prompts, mostly for an unlock flow that spends either a
 * daily free count or coins. showUnLock is the entry point. With a positive count it asks whether
 * to use one free unlock. Otherwise it goes to showCoinUnLock when Const.isOpenGold() is true, or
 * to showCountInsufficient when it is not. showCoinUnLock fetches the wallet balance and the coin
 * price, then shows a confirmation, a PowerUnlockDialog or showCoinInsufficient. Results go back
 * through UnLockCallBack.onUnLock, with 1 as the second argument on the count path and 2 on the
 * coin path.
 */
package com.mitabex.jia.honey.commot.help;

import android.content.Context;
import android.view.View;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.app.App;
import com.mitabex.jia.honey.app.Const;
import com.mitabex.jia.honey.base.activity.ToolbarBaseActivity;
import com.mitabex.jia.honey.commot.dp.UserSp;
import com.mitabex.jia.honey.commot.help.listener.UnLockCallBack;
import com.mitabex.jia.honey.commot.utils.SettingUtils;
import com.mitabex.jia.honey.commot.utils.conversion.NumberUtils;
import com.mitabex.jia.honey.model.callback.user.WalletCoinNumCallBack;
import com.mitabex.jia.honey.model.impl.UserModelImpl;
import com.mitabex.jia.honey.ui.activity.mine.MyCoinActivity;
import com.mitabex.jia.honey.ui.dialog.Alert2Dialog;
import com.mitabex.jia.honey.ui.dialog.PowerUnlockDialog;

/**
 * 描述:公用的AlertDialog
 */
public class AlertHelp {

    /**
     * 显示title   PositiveButton
     *
     * @param title 标题
     */
    public static void showTitleDialogPos(String title, String negative, String positive, View.OnClickListener onClickListener) {
        // Dialogs are attached to the foreground activity rather than a passed context; when there
        // is none, or it is finishing, nothing is shown and onClickListener is never called.
        ToolbarBaseActivity activity = App.getCurActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The leading newline pushes the title down one line; only the positive button gets
        // onClickListener, while the negative button gets null.
        new Alert2Dialog(activity).setTitle("\n" + title).setNegativeButton(negative, null).setPositiveButton(positive, onClickListener).show();
    }

    /**
     * 显示title   NegativeButton
     *
     * @param title 标题
     */
    public static void showTitleDialogNeg(String title, String negative, String positive, View.OnClickListener onClickListener) {
        ToolbarBaseActivity activity = App.getCurActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Mirror of showTitleDialogPos: here onClickListener is wired to the negative button and
        // the positive button gets null.
        new Alert2Dialog(activity).setTitle("\n" + title).setNegativeButton(negative, onClickListener).setPositiveButton(positive, null).show();
    }

    /**
     * 通知权限
     */
    public static void showNotify(final Context context) {
        if (context == null) return;
        Alert2Dialog dialog = new Alert2Dialog(context);
        // Neither a touch outside nor the back key closes this prompt, so the user must pick a
        // button; only the positive one acts, opening the notification settings through
        // SettingUtils.goNotify.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setTitle("开启消息通知权限")
                .setTopImg(R.mipmap.img_kaiqitongzhi)
                .setMessage("为了方便您及时收到异性的消息，让缘分不轻易错过，请开启通知权限")
                .setPositiveButton("马上开启", context.getResources().getColor(R.color.color_txt_main), view -> SettingUtils.goNotify(context, -1, null))
                .setNegativeButton(context.getString(R.string.mCancel), context.getResources().getColor(R.color.color_txt_content), null)
                .show();
    }

    /**
     * 处理解锁逻辑
     */
    public static void showUnLock(Context context, int type, int noUseId, int needCount, UnLockCallBack callBack) {
        if (context == null) return;
        // A count of zero or less means no free unlocks are left for today, so the free-count
        // dialog below is skipped entirely.
        if (needCount <= 0) {
            // When coins are enabled the choice moves to showCoinUnLock, which receives noUseId as
            // its id and manages the progress indicator itself; otherwise the progress is
            // dismissed here before the no-chances dialog.
            if (Const.isOpenGold()) {
                showCoinUnLock(context, type, noUseId, callBack);//金币解锁
            } else {
                App.getCurActivity().dismissProgress();
                showCountInsufficient(context, type, noUseId, callBack);//无次数, 且不充值金币
            }
            return;
        }
        // Any progress shown by the caller is closed before the confirmation appears.
        App.getCurActivity().dismissProgress();
        String cancelStr = context.getString(R.string.mCancel);
        String sureStr = "立即查看";
        Alert2Dialog dialog = null;
        // type picks the text: 0 certification info, 1 chat, 2 social account, 3 contact details,
        // 4 private profile. Example: type 1 with needCount 3 gives a title containing 3, and the
        // confirm label 立即沟通 instead of 立即查看.
        if (type == 0) {
            dialog = new Alert2Dialog(context).setTitle(String.format("\n亲！你今日还有%s次解锁认证信息权益，是否立即查看对方信息？", String.valueOf(needCount)));
        } else if (type == 2) {
            dialog = new Alert2Dialog(context).setTitle(String.format("\n亲！你今日有%s次解锁对方社交账号权益，是否立即查看对方社交账号？", String.valueOf(needCount)));
        } else if (type == 3) {
            dialog = new Alert2Dialog(context).setTitle(String.format("\n亲！你今日有%s次解锁对方联系方式权益，是否立即查看对方联系方式？", String.valueOf(needCount)));
        } else if (type == 1) {
            dialog = new Alert2Dialog(context);
            dialog.setTitle(String.format("\n亲！你今天还有%s次解锁聊天权益，是否使用本次权益？", Integer.toString(needCount)));
            sureStr = "立即沟通";
        } else if (type == 4) {
            dialog = new Alert2Dialog(context).setTitle(String.format("\n亲！你今日还有%s次解锁私密资料权益，是否立即查看？", String.valueOf(needCount)));
        }
        // Any other type leaves dialog null and returns here without calling callBack, so the
        // caller gets no result for it.
        if (dialog == null) return;
        // Both buttons report through callBack with 1 as the second argument, marking the
        // free-count path, and pass noUseId through unchanged.
        dialog.setNegativeButton(cancelStr, view -> {
                    if (callBack != null) callBack.onUnLock(false, 1, noUseId);
                })
                .setPositiveButton(sureStr, context.getResources().getColor(R.color.colorRed), view -> {
                    if (callBack != null) callBack.onUnLock(true, 1, noUseId);
                })
                .show();
    }

    /**
     * 金币余额充足，是否消耗金币解锁
     */
    public static void showCoinUnLock(Context context, int type, int id, UnLockCallBack callBack) {
        if (context == null) return;
        ToolbarBaseActivity activity = App.getCurActivity();
        // The progress indicator stays up across the two chained network calls and is dismissed in
        // both the success and the failure branch.
        activity.showProgress("", false, false);
        new UserModelImpl().getWalletCoinNum(new WalletCoinNumCallBack() {
            @Override
            public void getWalletCoinNum(String coinNums) {
                // The price lookup starts only after the balance has arrived, so both values are
                // known inside this lambda.
                PowerHelp.getCoinConfig(id, coin -> {
                    activity.dismissProgress();
                    // A price of zero or below ends the flow silently, with no dialog and no
                    // callBack call.
                    if (coin <= 0) return;
                    int balance = NumberUtils.toInt(coinNums);
                    // The flag is true only when the stored VIP status equals -1.
                    boolean isVip = UserSp.getSingleton().readVIPStatus() == -1;
                    // 特定解锁类型使用自定义弹窗
                    if (isVip && (id == 0 || id == 6 || id == 9 || id == 8)) {
                        new PowerUnlockDialog(activity, id, balance, coin, callBack).show();
                        return;
                    }
                    // An equal balance and price counts as enough. Example: balance 50 with price
                    // 50 shows this confirmation, while balance 30 with price 50 falls through to
                    // the insufficient branch.
                    if (balance >= coin) {//金币余额充足时确认是否解锁
                        String coinStr = Integer.toString(coin);
                        String title;
                        // Same type mapping as showUnLock, except that every type outside 0 to 3
                        // gets the private-profile text.
                        if (type == 0) {
                            title = String.format("\n解锁本次认证资料需要消耗%s金币，确认解锁吗？", coinStr);
                        } else if (type == 1) {
                            title = String.format("\n解锁本次聊天需要消耗%s金币，确认解锁吗？", coinStr);
                        } else if (type == 2) {
                            title = String.format("\n解锁本次社交账号需要消耗%s金币，确认解锁吗？", coinStr);
                        } else if (type == 3) {
                            title = String.format("\n解锁本次联系方式需要消耗%s金币，确认解锁吗？", coinStr);
                        } else {
                            title = String.format("\n解锁本次私密资料需要消耗%s金币，确认解锁吗？", coinStr);
                        }
                        new Alert2Dialog(context).setTitle(title)
                                .setNegativeButton("等会", view -> {
                                    if (callBack != null) callBack.onUnLock(false, 2, id);
                                })
                                .setPositiveButton("解锁", context.getResources().getColor(R.color.color_txt_warning), view -> {
                                    if (callBack != null) callBack.onUnLock(true, 2, id);
                                })
                                .show();
                        return;
                    }
                    // With too few coins callBack is told false at once, before the recharge
                    // prompt appears. Example: balance 30, price 50, type 1 leads to
                    // showCoinInsufficient with balance 30.
                    if (callBack != null) callBack.onUnLock(false, 2, id);
                    showCoinInsufficient(context, type, balance, coin);//金币不足用户
                });
            }

            @Override
            public void getWalletCoinNumFail() {
                // If the balance cannot be loaded, the progress is closed and the unlock is
                // reported as declined on the coin path.
                activity.dismissProgress();
                if (callBack != null) callBack.onUnLock(false, 2, id);
            }
        });
    }

    /**
     * 金币不足直接充值
     */
    public static void showCoinInsufficient(final Context context, int type, int balance, int coin) {
        if (context == null) return;
        String sureStr = "充值";
        String cancelStr = "等会";
        String msg;
        // Types 2 and 3 always get a message stating the price, whatever the balance.
        if (type == 2) {
            msg = String.format("解锁本次社交账号需要消耗%s金币，请充值金币。", coin);
        } else if (type == 3) {
            msg = String.format("解锁本次社交账号需要消耗%s金币，请充值金币。", coin);
        } else if (balance != 0) {
            msg = "\n你的金币不足，请充值后进行解锁。";
        } else {
            if (type == 0) {
                msg = "你今天解锁认证资料次数已使用完毕，可购买金币再次解锁。";
            } else if (type == 1) {
                msg = "你今天聊天解锁次数已使用完毕，可购买金币再次解锁。";
            } else {
                msg = "你今天解锁私密资料次数已使用完毕，可购买金币再次解锁。";
            }
            cancelStr = "暂不考虑";
            sureStr = "马上充值";
        }
        // Only the positive button acts, opening MyCoinActivity to buy coins; this method never
        // reports to an UnLockCallBack.
        new Alert2Dialog(context).setTitle(msg)
                .setNegativeButton(cancelStr, null)
                .setPositiveButton(sureStr, context.getResources().getColor(R.color.colorRed), view -> MyCoinActivity.startActivity(context))
                .show();
    }

    /**
     * 无次数, 且不充值金币
     */
    private static void showCountInsufficient(Context context, int type, int noUseId, UnLockCallBack callBack) {
        // Reached only from showUnLock after its null check on context; the type mapping matches
        // showCoinUnLock's confirmation titles.
        String title;
        if (type == 0) {
            title = "\n亲！您今日解锁“认证资料”的机会已全部用完，快去找老朋友聊聊天吧。";
        } else if (type == 1) {
            title = "\n亲！您今日解锁“聊天”的机会已全部用完，快去找老朋友聊聊天吧。";
        } else if (type == 2) {
            title = "\n亲！您今日解锁“社交账号”的机会已全部用完，快去找老朋友聊聊天吧。";
        } else if (type == 3) {
            title = "\n亲！您今日解锁“联系方式”的机会已全部用完，快去找老朋友聊聊天吧。";
        } else {
            title = "\n亲！您今日解锁“私密资料”的机会已全部用完，快去找老朋友聊聊天吧。";
        }
        // The dialog has a single button, which reports false on the free-count path (1) with
        // noUseId.
        new Alert2Dialog(context)
                .setTitle(title)
                .setNegativeButton("我知道了", view -> {
                    if (callBack != null) callBack.onUnLock(false, 1, noUseId);
                })
                .show();
    }
}
