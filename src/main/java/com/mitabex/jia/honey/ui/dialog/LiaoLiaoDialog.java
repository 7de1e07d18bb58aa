/*
 * Shows a greeting prompt for a matched user. Setting up the view asks LiaoModel for candidate
 * greeting texts, and the callback stores them, fills the message box with a random one and wires
 * the change and send buttons. setTeaseUserBean loads both avatars and shows the dialog, and each
 * show picks a fresh random text. Sending passes the trimmed text and the current user's id to the
 * model, and on success the result callback hides the progress, posts a LiaoLiao event, toasts and
 * dismisses.
 */
package com.mitabex.jia.honey.ui.dialog;

import android.content.Context;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.app.App;
import com.mitabex.jia.honey.base.dialog.BaseDialog;
import com.mitabex.jia.honey.commot.bean.TeaseUserBean;
import com.mitabex.jia.honey.commot.bean.event.LiaoLiao;
import com.mitabex.jia.honey.commot.dp.UserSp;
import com.mitabex.jia.honey.commot.utils.CollectionUtils;
import com.mitabex.jia.honey.commot.utils.EventBusUtils;
import com.mitabex.jia.honey.commot.utils.ToastUtils;
import com.mitabex.jia.honey.commot.utils.UIUtil;
import com.mitabex.jia.honey.commot.utils.conversion.StringUtils;
import com.mitabex.jia.honey.commot.utils.glide.GlideUtil;
import com.mitabex.jia.honey.databinding.DialogLiaoLiaoBinding;
import com.mitabex.jia.honey.model.LiaoModel;
import com.mitabex.jia.honey.model.callback.liao.SendTeaseMsgCallBack;
import com.mitabex.jia.honey.model.callback.liao.TeaseSendMsgCallBack;
import com.mitabex.jia.honey.model.impl.LiaoModelImpl;

import java.util.List;

public class LiaoLiaoDialog extends BaseDialog<DialogLiaoLiaoBinding> implements TeaseSendMsgCallBack, SendTeaseMsgCallBack {

    private LiaoModel liaoModel;
    private TeaseUserBean curBean;
    private List<String> msg;

    public LiaoLiaoDialog(Context context) {
        super(context);
    }

    @Override
    protected int getDialogWight() {
        // Width is 88% of the screen width, e.g. a 1080 px wide screen gives (int) 950.4 = 950 px.
        return (int) (UIUtil.getScreenWidth(getContext()) * 0.88);
    }

    @Override
    protected DialogLiaoLiaoBinding getLayoutView() {
        return DialogLiaoLiaoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        liaoModel = new LiaoModelImpl();
        // The dialog is its own callback, so the texts arrive in getTeaseSendMsg; until then msg
        // is null and show leaves the message box unchanged.
        liaoModel.getTeaseSendMsg(this);
        boolean isBoy = UserSp.getSingleton().readIsBoy();
        // The title says her or him depending on the stored gender of the local user.
        viewBinding.title.setText(isBoy ? "她和你非常匹配,快给她打个招呼吧" : "他和你非常匹配,快给他打个招呼吧");
    }

    @Override
    protected void initEvent() {
        viewBinding.close.setOnClickListener(v -> dismiss());
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        return false;
    }

    @Override
    public void show() {
        // Picks a new random greeting every time the dialog is shown; if no texts are loaded,
        // changeMsg returns without touching the box.
        changeMsg(msg);
        super.show();
    }

    public void setTeaseUserBean(TeaseUserBean bean) {
        if (bean == null) {
            return;
        }
        // Avatars are reloaded only when a different bean object is passed; passing the same
        // instance again just shows the dialog.
        if (curBean != bean) {
            curBean = bean;
            int width = (int) getDimension(R.dimen.dp94);
            GlideUtil.loadCircle(getContext(), bean.getMyHeadPortrait(), width, viewBinding.myHead);
            GlideUtil.loadCircle(getContext(), bean.getHeadPortrait(), width, viewBinding.otherHead);
        }
        show();
    }

    @Override
    public void getTeaseSendMsg(List<String> msg) {
        // A null or empty list leaves msg unset and gives the change and send buttons no
        // listeners.
        if (CollectionUtils.isEmpty(msg)) {
            return;
        }
        this.msg = msg;
        changeMsg(msg);
        viewBinding.change.setOnClickListener(v -> changeMsg(msg));
        viewBinding.send.setOnClickListener(v -> {
            // Progress is shown on the current activity and hidden in onSendTeaseMsg; the text
            // sent is whatever is in the box, whether or not the user edited it.
            App.getCurActivity().showProgress("", false, false);
            String mMsg = StringUtils.getTextStringTrim(viewBinding.msg);
            liaoModel.sendTeaseMessage(mMsg, curBean.getUserId(), this);
        });
    }

    private void changeMsg(List<String> msg) {
        if (CollectionUtils.isEmpty(msg)) {
            return;
        }
        int size = msg.size();
        // Math.random() is in [0,1), so index falls in 0..size-1; with 5 texts a draw of 0.73
        // gives index 3. Two picks in a row may repeat.
        int index = (int) (Math.random() * size);
        String m = msg.get(index);
        viewBinding.msg.setText(m);
    }

    @Override
    public void onSendTeaseMsg(boolean isOk) {
        App.getCurActivity().dismissProgress();
        // On failure the progress is still hidden, but the dialog stays open with its text so the
        // user can try again.
        if (isOk) {
            EventBusUtils.postEvent(new LiaoLiao());
            ToastUtils.show("发送成功");
            dismiss();
        }
    }
}
