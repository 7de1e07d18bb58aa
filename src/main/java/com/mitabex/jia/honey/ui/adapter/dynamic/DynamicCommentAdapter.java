/*
 * Renders each comment as a single line of text: a top-level comment as commenter:content, and a
 * reply as commenter回复target:content. The name runs are coloured with color_txt_content, placed by
 * index arithmetic over the built string, and click handling is attached by the adapter that
 * creates this one.
 */
package com.mitabex.jia.honey.ui.adapter.dynamic;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.base.adapter.HeaderAndFooterWrapper;
import com.mitabex.jia.honey.base.adapter.ViewHolder;
import com.mitabex.jia.honey.commot.bean.dynamic.DynamicCommentBean;
import com.mitabex.jia.honey.databinding.ItemDynamicCommentBinding;

import java.util.List;

public class DynamicCommentAdapter extends HeaderAndFooterWrapper<DynamicCommentBean> {

    public DynamicCommentAdapter(Context context, List<DynamicCommentBean> list) {
        super(context, list);
    }

    @Override
    protected void bindDataForView(ViewHolder viewHolder, DynamicCommentBean commentBean, int position) {

        ItemDynamicCommentBinding commentBinding = (ItemDynamicCommentBinding) viewHolder.viewBinding;

        // Null names become empty, so their lengths can place the spans and no literal null
        // appears.
        String comUserName = commentBean.getComUserName(); //评论者姓名
        if (comUserName == null) {
            comUserName = "";
        }
        String fromUserName = commentBean.getFromUserName(); //被评论者姓名
        if (fromUserName == null) {
            fromUserName = "";
        }
        String comment = commentBean.getContent();

        long parentId = commentBean.getParentid(); //父id
        // A parent id of 0 marks a top-level comment, and any other value renders the reply form.
        boolean isReply = parentId != 0;

        //评论
        if (!isReply) {

            SpannableString spannableString = new SpannableString(comUserName + ":" + comment);
            ForegroundColorSpan spanComUserId = new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_txt_content));
            spannableString.setSpan(spanComUserId, 0, comUserName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            commentBinding.content.setText(spannableString);
        }
        //回复
        else {

            SpannableString spannableString = new SpannableString(comUserName + "回复" + fromUserName + ":" + comment);

            int start = 0;
            int end = comUserName.length();
            ForegroundColorSpan spanComUserId = new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_txt_content));
            spannableString.setSpan(spanComUserId, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The indices follow the built string. For commenter A and target BC, A回复BC:hi gets
            // spans 0 to 1 and 3 to 5, skipping the two characters of 回复.
            start = end + "回复".length();
            end = start + fromUserName.length();
            ForegroundColorSpan spanFromUserId = new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_txt_content));
            spannableString.setSpan(spanFromUserId, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            commentBinding.content.setText(spannableString);
        }
    }


    @Override
    protected ViewHolder bindCreateViewHolder(ViewGroup parent, int viewType) {

        // One layout serves every row, so viewType is ignored.
        return new ViewHolder(ItemDynamicCommentBinding.inflate(LayoutInflater.from(getContext()), parent, false));
    }
}
