/*
 * Shows one checkable wrapper per adapter item and tracks which positions are selected. setAdapter
 * installs a callback so that any adapter change clears the selection and rebuilds every wrapper
 * in changeAdapter. A tap on a wrapper goes to OnTagClickListener first and, unless that consumes
 * it, to doSelect, which updates the position set, checks or unchecks the wrapper through
 * setChildChecked and reports the new set. A child's index equals its adapter position because
 * changeAdapter removes all views and then adds exactly one wrapper per item, in order.
 */
package com.mitabex.jia.honey.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A FlowLayout of the adapter's tags. Tapping a tag selects it (or unselects it) unless the
 * OnTagClickListener returns true; a selected tag and its view are checked and selected.
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter<?> mTagAdapter;
    private int mSelectedMax = -1; // -1: no limit
    /**
     * Holds selected positions in the order they were selected; setMaxSelectCount and the
     * single-choice swap rely on this order to find the oldest one.
     */
    private final Set<Integer> mSelectedView = new LinkedHashSet<>();
    private OnSelectListener mOnSelectListener;
    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    /**
     * At most this many tags can be selected; -1 for no limit.
     */
    public void setMaxSelectCount(int count) {
        mSelectedMax = count;
        // Unchecks the oldest selections until the limit holds, without calling OnSelectListener.
        // For example, {2, 5, 7} chosen in that order with count 1 leaves only 7, and a negative
        // count skips the loop.
        while (count >= 0 && mSelectedView.size() > count) {
            Integer first = mSelectedView.iterator().next();
            setChildChecked(first, false);
            mSelectedView.remove(first);
        }
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(mSelectedView);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        mTagAdapter = adapter;
        // Each data change drops the selection first, so positions that shifted after an insert or
        // a removal are never left checked.
        adapter.setOnDataChanged(() -> {
            mSelectedView.clear();
            changeAdapter();
        });
        mSelectedView.clear();
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private <T> void changeAdapter() {
        removeAllViews();
        TagAdapter<T> adapter = (TagAdapter<T>) mTagAdapter;
        for (int i = 0; i < adapter.getCount(); i++) {
            T item = adapter.getItem(i);
            View tag = adapter.getView(this, i, item);
            TagView tagView = new TagView(getContext());
            // Lets the tag's drawable state mirror the checked and selected state of its wrapper.
            tag.setDuplicateParentStateEnabled(true);
            // The tag's own margins are kept on its wrapper, which is what this layout places.
            MarginLayoutParams lp = tag.getLayoutParams() instanceof MarginLayoutParams
                    ? new MarginLayoutParams((MarginLayoutParams) tag.getLayoutParams())
                    : new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // The wrapper always wraps its tag, and the tag's own width and height are applied
            // inside the wrapper below.
            lp.width = LayoutParams.WRAP_CONTENT;
            lp.height = LayoutParams.WRAP_CONTENT;
            tagView.setLayoutParams(lp);
            tagView.addView(tag, new FrameLayout.LayoutParams(
                    tag.getLayoutParams() != null ? tag.getLayoutParams().width : LayoutParams.WRAP_CONTENT,
                    tag.getLayoutParams() != null ? tag.getLayoutParams().height : LayoutParams.WRAP_CONTENT));
            addView(tagView);
            // Preselected positions are recorded without consulting mSelectedMax and without
            // calling OnSelectListener.
            if (adapter.setSelected(i, item)) {
                mSelectedView.add(i);
                tagView.setChecked(true);
            }
            final int position = i;
            tagView.setOnClickListener(v -> {
                // The listener receives the adapter's tag view, not its wrapper; returning true
                // leaves the selection unchanged.
                if (mOnTagClickListener != null && mOnTagClickListener.onTagClick(tag, position, this)) {
                    return;
                }
                doSelect(position);
            });
        }
    }

    private void setChildChecked(int position, boolean checked) {
        // Positions with no child are ignored.
        if (position < getChildCount()) {
            ((TagView) getChildAt(position)).setChecked(checked);
        }
    }

    private void doSelect(int position) {
        // Tapping a selected tag always unselects it, whatever the limit.
        if (mSelectedView.contains(position)) {
            mSelectedView.remove(position);
            setChildChecked(position, false);
        } else if (mSelectedMax == 1 && mSelectedView.size() == 1) {
            // With a single choice the new tag takes the place of the old one.
            Integer old = mSelectedView.iterator().next();
            setChildChecked(old, false);
            mSelectedView.clear();
            mSelectedView.add(position);
            setChildChecked(position, true);
        } else if (mSelectedMax < 0 || mSelectedView.size() < mSelectedMax) {
            mSelectedView.add(position);
            setChildChecked(position, true);
        } else {
            // The limit has been reached. For example, with a max of 2 and {1, 3} selected,
            // tapping 4 changes nothing and the listener is not called.
            return;
        }
        // The listener gets a copy, so it cannot alter the internal set.
        if (mOnSelectListener != null) {
            mOnSelectListener.onSelected(getSelectedList());
        }
    }

    /**
     * The wrapper of one tag; checking it also selects it, so the tag's own drawables can follow
     * state_checked or state_selected.
     */
    static class TagView extends FrameLayout implements Checkable {
        private static final int[] CHECK_STATE = new int[]{android.R.attr.state_checked};
        private boolean isChecked;

        TagView(Context context) {
            super(context);
        }

        @Override
        public int[] onCreateDrawableState(int extraSpace) {
            // Asks for one extra slot so mergeDrawableStates has room for state_checked.
            int[] states = super.onCreateDrawableState(extraSpace + 1);
            if (isChecked()) {
                mergeDrawableStates(states, CHECK_STATE);
            }
            return states;
        }

        @Override
        public void setChecked(boolean checked) {
            // An unchanged state returns early and skips a redundant refresh.
            if (isChecked != checked) {
                isChecked = checked;
                // Setting selected as well lets drawables keyed on state_selected follow.
                // refreshDrawableState then reruns onCreateDrawableState, and the tag, which
                // duplicates its parent's state, updates with it.
                setSelected(checked);
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return isChecked;
        }

        @Override
        public void toggle() {
            setChecked(!isChecked);
        }
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
