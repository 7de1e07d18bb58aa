/*
 * Sets up the feed tab. initView fills the filter tags and starts with the filter hidden and no
 * unread badge. initEvent wires the filter toggle, the tag choice and the message button, and
 * obtainData asks the DynamicListLayout to refresh. Choosing a tag maps its position to a
 * dynamicType through TYPES and hands that type to the list. The list reports unread counts back
 * through setUnRead.
 */
package com.mitabex.jia.honey.ui.fragment.main;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.base.fragment.BaseLazyFragment;
import com.mitabex.jia.honey.databinding.FragmentDynamicBinding;
import com.mitabex.jia.honey.ui.activity.dynamic.DynamicMessageActivity;
import com.mitabex.jia.honey.widget.flowlayout.FlowLayout;
import com.mitabex.jia.honey.widget.flowlayout.TagAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * 动态 tab of MainActivity: the feed (DynamicListLayout in home mode, with its banner), a filter of
 * post types, and the message icon with the unread count that comes with each page.
 */
public class DynamicFragment extends BaseLazyFragment<FragmentDynamicBinding> {

    /**
     * Labels shown in the tag list and the header. TYPES is read by the same position, so the two
     * lists must keep the same order and length.
     */
    private static final List<String> TYPE_NAMES = Arrays.asList("全部", "图片", "视频", "活动");
    // dynamicType sent with the list request for each name above; 0 asks for every type
    private static final int[] TYPES = {0, 2, 3, 1};

    @Override
    protected FragmentDynamicBinding setContentLayout(LayoutInflater inflater, ViewGroup container) {
        return FragmentDynamicBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        // The header starts on the first label, which matches type 0.
        viewBinding.tv.setText(TYPE_NAMES.get(0));
        setFilterShown(false);
        setUnRead(0);
        viewBinding.filterTag.setAdapter(new TagAdapter<String>(TYPE_NAMES) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflated with filterTag as parent but not attached; the returned view goes back
                // to the flow layout.
                TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.layout_filter_tab, viewBinding.filterTag, false);
                tv.setText(s);
                return tv;
            }
        });
    }

    @Override
    protected void initEvent() {
        // Toggles the filter: it opens when the tag list is not visible and closes otherwise.
        // Tapping filterBg also closes it.
        viewBinding.filter.setOnClickListener(v -> setFilterShown(viewBinding.filterTag.getVisibility() != View.VISIBLE));
        viewBinding.filterBg.setOnClickListener(v -> setFilterShown(false));
        viewBinding.filterTag.setOnTagClickListener((view, position, parent) -> {
            setFilterShown(false);
            viewBinding.tv.setText(TYPE_NAMES.get(position));
            viewBinding.dynamicLayout.setDynamicType(TYPES[position]);
            return true;
        });
        viewBinding.message.setOnClickListener(v -> {
            // The badge is cleared here before the messages open, without waiting for the next
            // page to report a new count.
            setUnRead(0);
            DynamicMessageActivity.startThis(getContext());
        });
        viewBinding.dynamicLayout.setOnUnreadCallBack(this::setUnRead);
    }

    @Override
    protected void obtainData() {
        viewBinding.dynamicLayout.refresh();
    }

    private void setFilterShown(boolean shown) {
        // filterTag and filterBg always change visibility together.
        int visibility = shown ? View.VISIBLE : View.GONE;
        viewBinding.filterTag.setVisibility(visibility);
        viewBinding.filterBg.setVisibility(visibility);
    }

    private void setUnRead(int unReadNum) {
        viewBinding.unRead.setVisibility(unReadNum > 0 ? View.VISIBLE : View.GONE);
        // Counts above 99 show as "99+": 150 shows "99+", and 0 hides the badge.
        viewBinding.unRead.setText(unReadNum > 99 ? "99+" : String.valueOf(unReadNum));
    }

    @Override
    protected void dealBaseHandlerMsg(Message msg) {

    }
}
