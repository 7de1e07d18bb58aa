/*
 * Sends one greeting to a batch of recommended users. obtainData asks UserModel for the batch, and
 * getSayHi then stores the recipient ids, the pool of greeting texts and the remaining daily
 * count, picks a random greeting and lays out up to eight avatars with names. The send button
 * checks notification permission, then the remaining count, and sendMessage posts the greeting to
 * all stored ids before closing. A "from" extra of 0 gives the standard screen with a help popup;
 * any other value gives a variant with a two-line title, no counters, a skip action and no back
 * button.
 */
package com.mitabex.jia.honey.ui.activity.chat;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.NotificationManagerCompat;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.base.activity.ToolbarBaseActivity;
import com.mitabex.jia.honey.commot.help.AlertHelp;
import com.mitabex.jia.honey.commot.network.OkHttpUtils;
import com.mitabex.jia.honey.commot.utils.CollectionUtils;
import com.mitabex.jia.honey.commot.utils.ToastUtils;
import com.mitabex.jia.honey.commot.utils.UIUtil;
import com.mitabex.jia.honey.commot.utils.conversion.NumberUtils;
import com.mitabex.jia.honey.commot.utils.glide.GlideUtil;
import com.mitabex.jia.honey.databinding.ActivitySayHiBinding;
import com.mitabex.jia.honey.databinding.PopupVipWhyBinding;
import com.mitabex.jia.honey.model.UserModel;
import com.mitabex.jia.honey.model.callback.user.SayHiCallBack;
import com.mitabex.jia.honey.model.impl.UserModelImpl;
import com.mitabex.jia.honey.ui.listener.OnClickListenerEx;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * describe：群发招呼
 */

public class SayHiActivity extends ToolbarBaseActivity<ActivitySayHiBinding> implements SayHiCallBack {

    private UserModel userModel;
    /**
     * Pool of greeting texts from the server; setMessage draws from it, so it stays null until
     * getSayHi runs.
     */
    private List<String> msg;
    /**
     * Remaining sends for today; it starts at 0, so tapping send before data arrives only shows
     * the used-up toast.
     */
    private int num;
    private List<String> userIds;
    /**
     * Created lazily on the first help-icon click and reused afterwards.
     */
    private PopupWindow popupView;

    public static void startThis(Context context, int from){
        Intent intent = new Intent(context, SayHiActivity.class);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    @Override
    protected ActivitySayHiBinding setContentLayout() {
        return ActivitySayHiBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void dealBaseHandlerMsg(Message msg) {

    }

    @Override
    protected void initView() {
        // Only 0 gives the standard layout, and a missing extra defaults to 0.
        int from = getIntent().getIntExtra("from", 0);
        if (from == 0) {
            setBaseTitle("打招呼");
            baseBinding.baseRightIv.setImageResource(R.mipmap.ic_dazhaohu_bangzhu);
        } else {

            setBaseTitle("已为您匹配优质异性\n快和他们打招呼吧");
            baseBinding.baseTitle.setSingleLine(false);
            // The top padding and wrap-content height let the two-line title fit in the toolbar.
            baseBinding.baseTitle.setPadding(0, (int) getDimension(R.dimen.dp14), 0, 0);
            baseBinding.baseTitle.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            viewBinding.tv.setVisibility(View.GONE);
            viewBinding.count.setVisibility(View.GONE);
            viewBinding.send.setText("一键互动");
            baseBinding.baseRightTv.setText("跳过");
            baseBinding.baseRightTv.setOnClickListener(view -> {
                finish();
            });
            baseBinding.baseBack.setVisibility(View.INVISIBLE);
        }
        userModel = new UserModelImpl();
    }

    @Override
    protected void obtainData() {
        userModel.getGroupSendInfo(this);
    }

    @Override
    protected void initEvent() {
        baseBinding.baseRightIv.setOnClickListener(new OnClickListenerEx() {
            @Override
            public void onOverClick(View v) {
                if (popupView == null) {
                    initPop();
                }
                // The popup drops below the icon, shifted 15dp left and aligned to its end, while
                // the window is dimmed to 0.4 alpha; the dismiss listener set in initPop restores
                // it.
                popupView.showAsDropDown(v, -UIUtil.dip2px(15), 0, Gravity.END);
                UIUtil.backgroundAlpha(SayHiActivity.this, 0.4f);
            }
        });
        viewBinding.sayMessage.setOnClickListener(view -> {
            setMessage();
        });
        viewBinding.send.setOnClickListener(view -> {
            // Notification permission is checked before the daily count, so with notifications off
            // the count toast never appears.
            if (!NotificationManagerCompat.from(getContext()).areNotificationsEnabled()) {
                AlertHelp.showNotify(getContext());
            } else {
                if (num > 0) {
                    sendMessage();
                } else {
                    ToastUtils.show("今日群发次数已用完");
                }
            }
        });
    }

    private void setMessage() {
        if (!CollectionUtils.isEmpty(msg)) {
            // Picks a random index into msg; an empty or null pool leaves the current text
            // unchanged.
            int random = NumberUtils.getRandomInteger(0, msg.size());
            viewBinding.sayMessage.setText(msg.get(random));
        }
    }

    private void initPop() {
        PopupVipWhyBinding binding = PopupVipWhyBinding.inflate(getLayoutInflater());
        LinearLayout root = binding.getRoot();
        String str = "我们鼓励各位用户积极的聊天，打招呼功能将助您快速与其他用户建立起聊天的关系。\n";
        binding.vwContent.setText(str);
        binding.vwTop.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.vwTop.getLayoutParams();
        layoutParams.rightMargin = UIUtil.dip2px(3);
        binding.vwTop.setLayoutParams(layoutParams);
        popupView = new PopupWindow(getContext());
        popupView.setContentView(root);
        popupView.setWidth(UIUtil.dip2px(250));
        popupView.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and outside-touchable with a background drawable set, the popup is
        // dismissed by touches outside it, which runs the alpha reset below.
        popupView.setOutsideTouchable(true);
        popupView.setTouchable(true);
        popupView.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(getContext().getResources().getColor(android.R.color.transparent));
        popupView.setBackgroundDrawable(dw);
        popupView.setOnDismissListener(() -> {
            UIUtil.backgroundAlpha(SayHiActivity.this, 1f);
        });
    }

    private void sendMessage() {
        // Nothing is sent before getSayHi supplies recipients, or when the trimmed text is empty.
        if (CollectionUtils.isEmpty(userIds)) {
            return;
        }
        String message = viewBinding.sayMessage.getText().toString().trim();
        if (!TextUtils.isEmpty(message)) {
            // Joins the ids with commas, adding one before each id once the builder is non-empty:
            // ["a","b","c"] becomes "a,b,c".
            StringBuilder str = new StringBuilder();
            for (String s : userIds) {
                if (!str.toString().equals("")) {
                    str.append(",");
                }
                str.append(s);
            }
            String ids = str.toString();
            LinkedHashMap<String, Object> params = new LinkedHashMap<>();
            params.put("message", message);
            // from is sent as 0 here whatever extra opened the screen.
            params.put("from", 0);
            params.put("receiveIds", ids);
            // Success shows a toast and closes the screen; a failure leaves it open.
            OkHttpUtils.postJson(true, "honey/user/sendMessage", params, new OkHttpUtils.ResultCallback<String>() {
                @Override
                public void onSuccess(String response) {
                    ToastUtils.show("发送成功");
                    finish();
                }

                @Override
                public void onFailure(int i, String message) {

                }
            });
        }
    }

    @Override
    public void getSayHi(List<String> userIds, List<String> pic, List<String> name, List<String> msg, int count, int total) {
        if (isFinishing()) {
            return;
        }
        this.userIds = userIds;
        this.msg = msg;
        // count becomes the gate the send button checks.
        num = count;
        setMessage();
        viewBinding.count.setText("今日次数:" + count);
        viewBinding.tv.setText("已为您推荐" + total + "人");

        List<AppCompatImageView> imageViews = Arrays.asList(viewBinding.head1, viewBinding.head2, viewBinding.head3, viewBinding.head4,
                viewBinding.head5, viewBinding.head6, viewBinding.head7, viewBinding.head8);
        List<AppCompatTextView> textViews = Arrays.asList(viewBinding.name1, viewBinding.name2, viewBinding.name3, viewBinding.name4,
                viewBinding.name5, viewBinding.name6, viewBinding.name7, viewBinding.name8);
        // avatar sizes in dp relative to a 375dp wide screen
        List<Integer> sizes = Arrays.asList(105, 80, 90, 80, 80, 95, 80, 95);
        int screenWidth = UIUtil.getScreenWidth(getContext());
        // The loop runs over pic and indexes the eight views, the eight sizes and name with the
        // same i, so pic needs at most eight entries and name at least as many as pic.
        int size = pic.size();
        for (int i = 0; i < size; i++) {
            AppCompatImageView view = imageViews.get(i);
            String s = pic.get(i);
            float width = sizes.get(i);
            // Scales each dp size by screen width over 375: size 105 on a 1080-wide screen gives
            // 105/375*1080 = 302.4, truncated to 302, which is used for both width and height and
            // as the circle load size.
            int w = (int) (width / 375 * screenWidth);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = w;
            layoutParams.height = w;
            view.setLayoutParams(layoutParams);
            Context context = getContext();
            GlideUtil.loadCircle(context, s, w, view);
            AppCompatTextView textView = textViews.get(i);
            textView.setText(name.get(i));
        }
    }

    @Override
    public void getSayHiFail() {
        if (isFinishing()) {
            return;
        }
    }
}
