/*
 * Lets the user pick a label for a dynamic post, either from a hot-label list or by searching and,
 * when nothing matches, creating a new label. It is started through startThis with the ids already
 * chosen. The hot list is loaded once in obtainData, and typing in the content field switches to
 * search mode and runs a fresh page-1 search. Callbacks from DynamicModel fill one shared adapter,
 * and setUI flips the screen between the two modes. Picking or creating a label ends the activity
 * with a type 1 result that carries the bean, its id and whether it should be removed.
 */
package com.mitabex.jia.honey.ui.activity.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.app.Const;
import com.mitabex.jia.honey.base.activity.ToolbarBaseActivity;
import com.mitabex.jia.honey.base.adapter.OnRecyclerItemListener;
import com.mitabex.jia.honey.commot.bean.dynamic.DynamicLabelBean;
import com.mitabex.jia.honey.commot.utils.CollectionUtils;
import com.mitabex.jia.honey.commot.utils.ToastUtils;
import com.mitabex.jia.honey.commot.utils.conversion.StringUtils;
import com.mitabex.jia.honey.databinding.ActivityLabelBinding;
import com.mitabex.jia.honey.model.DynamicModel;
import com.mitabex.jia.honey.model.callback.dynamic.AddLabelCallBack;
import com.mitabex.jia.honey.model.callback.dynamic.HotLabelCallBack;
import com.mitabex.jia.honey.model.callback.dynamic.SearchLabelCallBack;
import com.mitabex.jia.honey.model.impl.DynamicModelImpl;
import com.mitabex.jia.honey.ui.adapter.OnTextWatcherAdapter;
import com.mitabex.jia.honey.ui.adapter.dynamic.SearchLabelAdapter;

import java.util.ArrayList;
import java.util.List;

public class LabelActivity extends ToolbarBaseActivity<ActivityLabelBinding> implements HotLabelCallBack, SearchLabelCallBack, OnRecyclerItemListener, AddLabelCallBack {

    /**
     * Request code under which startThis launches this screen, so the caller can match it in
     * onActivityResult.
     */
    public final static int REQ = 10001;

    private DynamicModel dynamicModel;
    /**
     * Ids the caller already selected; may be null when the extra is absent, and is handed to the
     * adapter and checked on click.
     */
    private ArrayList<Integer> oldSelLabelIds;
    private boolean isSearch;
    private SearchLabelAdapter adapter;
    /**
     * Last search page loaded successfully; load-more asks for page + 1, and it is only updated on
     * success, so a failed load retries the same page.
     */
    private int page = 1;
    /**
     * Cached hot labels, kept so leaving search mode can restore them without another request.
     */
    private List<DynamicLabelBean> hotLabelList;

    /**
     * A null list counts as zero selected; with three or more ids a toast is shown and nothing is
     * launched, e.g. ids [4, 7, 9] give size 3 and return early.
     */
    public static void startThis(Activity activity, ArrayList<Integer> labelIdList) {

        int size = 0;
        if (labelIdList != null) {
            size = labelIdList.size();
        }
        if (size >= 3) {
            ToastUtils.show("最多可选择3个标签");
            return;
        }

        Intent intent = new Intent(activity, LabelActivity.class);
        intent.putIntegerArrayListExtra("labelIds", labelIdList);
        activity.startActivityForResult(intent, REQ);
    }

    @Override
    protected ActivityLabelBinding setContentLayout() {
        return ActivityLabelBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void dealBaseHandlerMsg(Message msg) {

    }

    @Override
    protected void initView() {
        setStatusBarPadding(viewBinding.getRoot());
        // Pull-to-refresh is off; the widget is only used for load-more paging of search results.
        viewBinding.swipeToLoad.setRefreshEnabled(false);
        dynamicModel = new DynamicModelImpl();
        oldSelLabelIds = getIntent().getIntegerArrayListExtra("labelIds");
    }

    @Override
    protected void obtainData() {
        dynamicModel.hotLabel(this);
    }

    @Override
    protected void initEvent() {

        // Cancel clears search mode when searching, and finishes the activity when already showing
        // hot labels (see setUI).
        viewBinding.cancel.setOnClickListener(v -> setUI(false, true));

        viewBinding.content.addTextChangedListener(new OnTextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int length) {
                setUI(length != 0, false);
            }
        });
        // Each text change starts a new page-1 search with the trimmed text; responses for older
        // text are dropped in getSearchLabel.
        viewBinding.content.addTextChangedListener(new OnTextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int length) {
                dynamicModel.searchLabel(1, StringUtils.getTextStringTrim(viewBinding.content), LabelActivity.this);
            }
        });

        viewBinding.swipeToLoad.setOnLoadMoreListener(() -> dynamicModel.searchLabel(page + 1, StringUtils.getTextStringTrim(viewBinding.content), LabelActivity.this));

        // Tapping the row only creates a label while the create-name view is visible and its
        // trimmed text is non-empty; the progress dialog is closed in addLabel.
        viewBinding.ll.setOnClickListener(v -> {
            if (viewBinding.createName.getVisibility() == View.VISIBLE) {
                String labelName = StringUtils.getTextStringTrim(viewBinding.createName);
                if (!"".equals(labelName)) {
                    showProgress("", false, false);
                    dynamicModel.addLabel(labelName, this);
                }
            }
        });
    }

    /**
     * isSearch is the wanted mode, and flag marks a call from the cancel button. If the mode is
     * unchanged, only a cancel in hot mode finishes. The field is assigned before
     * content.setText(""), so the text watcher's re-entrant setUI(false, false) sees no change and
     * returns without finishing.
     */
    private void setUI(boolean isSearch, boolean flag) {
        if (this.isSearch == isSearch) {
            if (!isSearch && flag) {
                finish();
            }
            return;
        }
        this.isSearch = isSearch;
        if (isSearch) {
            if (adapter != null)
                adapter.replaceData(new ArrayList<>());
            viewBinding.iv.setVisibility(View.GONE);
            viewBinding.content.setPadding((int) getDimension(R.dimen.dp15), 0, 0, 0);
            viewBinding.tv2.setText("创建新的标签");
        } else {
            if (adapter != null)
                adapter.replaceData(hotLabelList);
            viewBinding.content.setText("");
            viewBinding.iv.setVisibility(View.VISIBLE);
            viewBinding.content.setPadding((int) getDimension(R.dimen.dp38), 0, 0, 0);
            viewBinding.tv2.setText("热门标签");
            viewBinding.createIv.setVisibility(View.GONE);
            viewBinding.createName.setVisibility(View.GONE);
            viewBinding.swipeToLoad.setLoadMoreEnabled(false);
        }
    }

    /**
     * The list is cached even while searching, so it still appears after the user leaves search;
     * the adapter is created by whichever callback arrives first.
     */
    @Override
    public void getHotLabel(List<DynamicLabelBean> dynamicLabelBeans) {
        if (isFinishing())
            return;

        hotLabelList = dynamicLabelBeans;

        if (isSearch)
            return;

        if (adapter == null) {
            adapter = new SearchLabelAdapter(getContext(), dynamicLabelBeans, oldSelLabelIds);
            viewBinding.swipeToLoad.setLayoutManager(new LinearLayoutManager(getContext()));
            viewBinding.swipeToLoad.setAdapter(adapter);
            adapter.setOnRecyclerItemListener(this);
        } else {
            adapter.replaceData(dynamicLabelBeans);
        }
    }

    /**
     * Results are applied only while searching and only if keyword still equals the field text, so
     * a late reply for "ca" is ignored once the field reads "cat". Page 1 replaces the list, and
     * later pages are appended.
     */
    @Override
    public void getSearchLabel(List<DynamicLabelBean> dynamicLabelBeans, boolean flag, String keyword, int page, boolean isMore) {
        if (isFinishing())
            return;

        if (isSearch && keyword.equals(StringUtils.getTextStringTrim(viewBinding.content))) {
            if (page == 1) {
                viewBinding.swipeToLoad.setRefreshing(false);
                // When flag is false, the create row is shown and pre-filled with the searched
                // keyword; otherwise it is hidden.
                if (!flag) {
                    viewBinding.createIv.setVisibility(View.VISIBLE);
                    viewBinding.createName.setVisibility(View.VISIBLE);
                    viewBinding.createName.setText(keyword);
                } else {
                    viewBinding.createIv.setVisibility(View.GONE);
                    viewBinding.createName.setVisibility(View.GONE);
                }
                if (adapter == null) {
                    adapter = new SearchLabelAdapter(getContext(), dynamicLabelBeans, oldSelLabelIds);
                    viewBinding.swipeToLoad.setLayoutManager(new LinearLayoutManager(getContext()));
                    viewBinding.swipeToLoad.setAdapter(adapter);
                    adapter.setOnRecyclerItemListener(this);
                } else {
                    adapter.replaceData(dynamicLabelBeans);
                }
            } else {
                viewBinding.swipeToLoad.setLoadingMore(false);
                adapter.insertItems(dynamicLabelBeans);
            }
            // isMore decides whether another load-more is allowed, e.g. false after the last page
            // stops further paging.
            viewBinding.swipeToLoad.setLoadMoreEnabled(isMore);
            this.page = page;
        }
    }

    /**
     * Only the spinner matching the failed page is stopped; page is left unchanged.
     */
    @Override
    public void getSearchLabelFail(int page) {
        if (isFinishing())
            return;

        if (page == 1) {
            viewBinding.swipeToLoad.setRefreshing(false);
        } else {
            viewBinding.swipeToLoad.setLoadingMore(false);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        DynamicLabelBean bean = adapter.getItem(position);
        int labelId = bean.getLabelId();
        boolean isExists = false;
        // Labels whose id is already in Const.releaseLabel are ignored on tap, so the activity
        // stays open.
        if (!CollectionUtils.isEmpty(Const.releaseLabel)) {
            for (DynamicLabelBean temp : Const.releaseLabel) {
                if (labelId == temp.getLabelId()) {
                    isExists = true;
                    break;
                }
            }
        }
        if (!isExists) {
            // Tapping a label whose id is in oldSelLabelIds returns it with isRemove true, e.g.
            // old ids [5] and a tap on id 5 asks the caller to remove it.
            submit(bean, labelId, CollectionUtils.isEmpty(oldSelLabelIds) ? false : oldSelLabelIds.contains(bean.getLabelId()));
        }
    }

    @Override
    public void addLabel(boolean flag, DynamicLabelBean bean) {
        // The progress dialog is dismissed on both success and failure; only a successful non-null
        // bean is returned, never as a removal.
        dismissProgress();
        if (flag && bean != null) {
            submit(bean, bean.getLabelId(), false);
        }
    }

    /**
     * Returns type 1 with the label bean, its id and the remove flag as RESULT_OK, then closes.
     */
    private void submit(DynamicLabelBean bean, int labelId, boolean isDelete) {
        Intent intent = new Intent();
        intent.putExtra("type", 1);
        intent.putExtra("isRemove", isDelete);
        intent.putExtra("bean", bean);
        intent.putExtra("labelId", labelId);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void submit(ArrayList<DynamicLabelBean> list, ArrayList<Integer> labelIdList) {
        Intent intent = new Intent();
        intent.putExtra("type", 2);
        intent.putParcelableArrayListExtra("list", list);
        intent.putIntegerArrayListExtra("labelIds", labelIdList);
        setResult(RESULT_OK, intent);
        finish();
    }

}
