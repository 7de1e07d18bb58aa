/*
 * Lets the user type feedback and send it. A text watcher keeps a trimmed-length counter beside
 * the input, and onSubmit routes the submit button to submit. That method checks the text and
 * posts it as JSON; on success it clears the input and shows a dialog whose button closes the
 * screen.
 */
package com.mitabex.jia.honey.ui.activity.mine;

import android.os.Message;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.base.activity.ToolbarBaseActivity;
import com.mitabex.jia.honey.commot.network.OkHttpUtils;
import com.mitabex.jia.honey.commot.utils.ToastUtils;
import com.mitabex.jia.honey.commot.utils.conversion.StringUtils;
import com.mitabex.jia.honey.databinding.ActivityFeedbackBinding;
import com.mitabex.jia.honey.ui.adapter.OnTextWatcherAdapter;
import com.mitabex.jia.honey.ui.dialog.Alert2Dialog;

import java.util.LinkedHashMap;

public class FeedbackActivity extends ToolbarBaseActivity<ActivityFeedbackBinding> {
    private Alert2Dialog feedbackDialog;
    private AppCompatEditText fbContent;
    private AppCompatTextView fbContentNumber;

    @Override
    protected ActivityFeedbackBinding setContentLayout() {
        return ActivityFeedbackBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        setBaseTitle("问题反馈");
        fbContent = findViewById(R.id.fb_content);
        fbContentNumber = findViewById(R.id.fb_contentNumber);

        // The confirmation dialog is built once here and shown only after a successful submit. Its
        // single button finishes the activity.
        feedbackDialog = new Alert2Dialog(getContext());
        feedbackDialog.setTitle("您反馈的问题我们会及时处理请耐心等待");
        feedbackDialog.setNegativeButton("知道啦", getResources().getColor(R.color.color_txt_content),(v)->{
            finish();
        });
    }

    @Override
    protected void obtainData() {

    }

    @Override
    protected void initEvent() {
        fbContent.addTextChangedListener(new OnTextWatcherAdapter(){
            @Override
            public void onTextChanged(CharSequence text, int start) {
                // The count uses trimmed text, so leading and trailing spaces are not counted;
                // typing "  hi " shows 2/100.
                int n = StringUtils.getTextStringTrim(fbContent).length();
                fbContentNumber.setText(n+"/100");
            }
        });
    }

    public void onSubmit(View v){
        // Only the submit button id is handled, and any other view passed in does nothing.
        switch (v.getId()){
            case R.id.fb_submit:
                submit();
                break;
        }
    }

    private void submit(){
        String content = StringUtils.getTextStringTrim(fbContent);
        // Blank or whitespace-only input is not sent. The field's hint is shown as a toast
        // instead.
        if(content.equals("")){
            ToastUtils.show(fbContent.getHint());
            return;
        }
        LinkedHashMap<String, Object> param = new LinkedHashMap<>();
        param.put("content", content);
        // The request body carries the trimmed text as content and a fixed userType of 0.
        param.put("userType", 0);
        OkHttpUtils.postJson(true, "honey/user/userFeedBack", param, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // The response may arrive after the screen has begun closing. Returning then
                // avoids touching its views or showing the dialog.
                if(isFinishing()){
                    return;
                }
                fbContent.setText("");
                feedbackDialog.show();
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    @Override
    protected void dealBaseHandlerMsg(Message msg) {

    }
}
