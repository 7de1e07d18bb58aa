/*
 * Shows a user's post list, either the signed-in user's own or someone else's, decided in
 * startThis by comparing the id with Const.USER_USERID. For the own list, initView adds a "more"
 * icon to the toolbar and creates a MyDynamicMorePop. dynamicLayout reports unread counts through
 * setOnUnreadCallBack into setUnreadMessage, which draws or removes a badge over that icon and
 * forwards the count to the popup. Choosing the popup item with id message calls
 * setUnreadMessage(0), which clears the badge.
 */
package com.mitabex.jia.honey.ui.activity.dynamic;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.app.Const;
import com.mitabex.jia.honey.base.activity.ToolbarBaseActivity;
import com.mitabex.jia.honey.commot.utils.UIUtil;
import com.mitabex.jia.honey.databinding.ActivityDynamicListBinding;
import com.mitabex.jia.honey.ui.listener.OnClickListenerEx;
import com.mitabex.jia.honey.ui.pop.MyDynamicMorePop;

/**
 * 我的动态/TA的动态
 */
public class DynamicListActivity extends ToolbarBaseActivity<ActivityDynamicListBinding> {

    private MyDynamicMorePop myDynamicMorePop;
    private boolean isMyself;
    private String userId;
    private AppCompatTextView unreadText;

    public static void startThis(Context context, String userId) {
        // A null or empty user id makes this a no-op.
        if (TextUtils.isEmpty(userId)) return;
        boolean isMyself = userId.equals(Const.USER_USERID);
        Intent intent = new Intent(context, DynamicListActivity.class);
        intent.putExtra("isMyself", isMyself);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    protected ActivityDynamicListBinding setContentLayout() {
        return ActivityDynamicListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        isMyself = getIntent().getBooleanExtra("isMyself", false);
        userId = getIntent().getStringExtra("userId");

        setBaseTitle(isMyself ? "我的动态" : "Ta的动态");
        if (isMyself) {
            // Extra dp12 top and bottom padding shrinks the icon inside its slot, and
            // adjustViewBounds keeps its aspect ratio.
            baseBinding.baseRightIv.setPadding(baseBinding.baseRightIv.getPaddingLeft(),
                    (int) getDimension(R.dimen.dp12),
                    baseBinding.baseRightIv.getPaddingRight(),
                    (int) getDimension(R.dimen.dp12));
            baseBinding.baseRightIv.setAdjustViewBounds(true);
            baseBinding.baseRightIv.setImageResource(R.mipmap.ic_wodedongtai_gengduo);
            baseBinding.baseRightIv.setVisibility(View.VISIBLE);

            myDynamicMorePop = new MyDynamicMorePop(getContext(), v -> {
                if (v.getId() == R.id.message)
                    setUnreadMessage(0);
            });
        }
    }

    @Override
    protected void obtainData() {
        viewBinding.dynamicLayout.setUserId(userId);
        viewBinding.dynamicLayout.refresh();
    }


    @Override
    protected void initEvent() {
        baseBinding.baseRightIv.setOnClickListener(new OnClickListenerEx() {
            @Override
            public void onOverClick(View v) {
                // myDynamicMorePop exists only when isMyself is true, so this click handler
                // depends on the icon being shown only in that case.
                myDynamicMorePop.show(v);
            }
        });
        viewBinding.dynamicLayout.setOnUnreadCallBack(this::setUnreadMessage);
    }


    /**
     * The badge appears only when the count is positive and the list is the user's own. Otherwise
     * any existing badge is removed and the field is reset to null, so the next positive count
     * builds a fresh one. The popup receives the raw count in every case.
     */
    public void setUnreadMessage(int unReadMessage) {
        if (unReadMessage > 0 && isMyself) {
            if (unreadText == null) {
                int size = (int) getDimension(R.dimen.dp16);
                int hor = (int) getDimension(R.dimen.dp4);

                unreadText = new AppCompatTextView(getContext());
                unreadText.setTextColor(Color.WHITE);
                unreadText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimension(R.dimen.sp8));
                unreadText.setBackground(UIUtil.getGradientBorderDrawable(UIUtil.dip2px(1), Color.WHITE, size, 0xfff8145b));

                unreadText.setGravity(Gravity.CENTER);
                unreadText.setMinimumWidth(size);
                unreadText.setPadding(hor, 0, hor, 0);
                // The badge is a fixed dp16 tall and at least dp16 wide, with dp4 of side padding.
                // It is pinned to the top and end of baseRightIv, then shifted dp11 left and dp2
                // down.
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, size);
                layoutParams.topToTop = R.id.baseRightIv;
                layoutParams.endToEnd = R.id.baseRightIv;
                unreadText.setTranslationX(-getDimension(R.dimen.dp11));
                unreadText.setTranslationY(getDimension(R.dimen.dp2));
                // Inserting at child index 4 fixes where the badge sits among the title layout's
                // children, which sets its drawing order.
                baseBinding.baseTitleLayout.addView(unreadText, 4, layoutParams);
            }
            // The text is capped, so 150 shows as "99+" while 7 shows as "7".
            if (unReadMessage > 99) {
                unreadText.setText("99+");
            } else {
                unreadText.setText(String.valueOf(unReadMessage));
            }
        } else {
            if (unreadText != null) {
                baseBinding.baseTitleLayout.removeView(unreadText);
                unreadText = null;
            }
        }
        if (myDynamicMorePop != null) {
            myDynamicMorePop.setMsgUnRead(unReadMessage);
        }
    }


    @Override
    protected void dealBaseHandlerMsg(Message msg) {

    }
}
