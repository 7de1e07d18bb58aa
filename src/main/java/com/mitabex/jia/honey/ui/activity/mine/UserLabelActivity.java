/*
 * Shows a paged cloud of label tags in one of three modes picked by the "type" extra: -1 for a
 * given user's labels, 0 for labels the viewer joined, 1 for labels the viewer published. initView
 * reads the extras and sets the title, the shared-label banner and the empty-state text. The
 * refresh listener asks userModel for page 1 and the load-more listener asks for page + 1. The
 * results come back through getDynamicLabel or getDynamicLabelFail, which stop the matching
 * spinner, fill the adapter and record the page. Tapping a tag opens DynamicLabelActivity for that
 * label.
 */
package com.mitabex.jia.honey.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;

import com.mitabex.jia.honey.base.activity.ToolbarBaseActivity;
import com.mitabex.jia.honey.commot.bean.LabelBean;
import com.mitabex.jia.honey.commot.utils.CollectionUtils;
import com.mitabex.jia.honey.databinding.ActivityUserLabelBinding;
import com.mitabex.jia.honey.databinding.ItemUserLabelBinding;
import com.mitabex.jia.honey.model.UserModel;
import com.mitabex.jia.honey.model.callback.user.DynamicLabelCallBack;
import com.mitabex.jia.honey.model.impl.UserModelImpl;
import com.mitabex.jia.honey.ui.activity.dynamic.DynamicLabelActivity;
import com.mitabex.jia.honey.widget.flowlayout.FlowLayout;
import com.mitabex.jia.honey.widget.flowlayout.TagAdapter;

import java.util.List;

public class UserLabelActivity extends ToolbarBaseActivity<ActivityUserLabelBinding> implements DynamicLabelCallBack {

    private UserModel userModel;
    private TagAdapter<LabelBean> adapter;
    /**
     * page holds the last page index loaded without error, so load-more asks for page + 1.
     */
    private int type, page = 1;
    /**
     * Set only in mode -1 and otherwise passed to the model as null.
     */
    private String userId;

    /**
     * Opens mode -1. tag is the name shown in the texts, and "你" means the viewer's own labels;
     * sameLabels fills the banner only when above zero.
     */
    public static void startThis(Context context,String userId,String tag,int sameLabels) {
        Intent intent = new Intent(context, UserLabelActivity.class);
        intent.putExtra("type",-1);
        intent.putExtra("userId",userId);
        intent.putExtra("tag",tag);
        intent.putExtra("sameLabels",sameLabels);
        context.startActivity(intent);
    }

    /**
     * Only types 0 and 1 set a title and empty text in initView; any other value leaves both
     * unset.
     */
    public static void startThis(Context context,int type) {
        context.startActivity(new Intent(context, UserLabelActivity.class).putExtra("type", type));
    }

    @Override
    protected ActivityUserLabelBinding setContentLayout() {
        return ActivityUserLabelBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void dealBaseHandlerMsg(Message msg) {

    }

    @Override
    protected void initView() {
        // A missing extra falls back to mode 0.
        type = getIntent().getIntExtra("type",0);
        if(type==-1) {
            userId = getIntent().getStringExtra("userId");
            String tag = getIntent().getStringExtra("tag");
            setBaseTitle(tag+"的标签");
            // Own labels get no "in common" banner and a second-person empty message.
            if("你".equals(tag))
            {
                viewBinding.sameLabel.setVisibility(View.GONE);
                viewBinding.nullTxt.setText("您还没有参与过标签");
            }
            else
            {
                int sameLabels = getIntent().getIntExtra("sameLabels",0);
                if(sameLabels>0)
                {
                    viewBinding.sameLabel.setVisibility(View.VISIBLE);
                    // For example, tag "A" and sameLabels 3 give "A与你有3项相同，快去与A聊吧~".
                    String label = tag+"与你有"+sameLabels+"项相同，快去与"+tag+"聊吧~";
                    viewBinding.sameLabel.setText(label);
                }
                else viewBinding.sameLabel.setVisibility(View.GONE);
                viewBinding.nullTxt.setText(tag+"还没有参与过标签");
            }
        }
        else if(type==0) {
            viewBinding.sameLabel.setVisibility(View.GONE);
            setBaseTitle("参与标签");
            viewBinding.nullTxt.setText("您还没有参与过标签");
        } else if(type==1) {
            viewBinding.sameLabel.setVisibility(View.GONE);
            setBaseTitle("发布标签");
            viewBinding.nullTxt.setText("您还没有创建过新标签");
        }

        userModel = new UserModelImpl();
    }

    @Override
    protected void obtainData() {
        viewBinding.swipeToLoadLayout.setRefreshing(true);
    }

    @Override
    protected void initEvent() {
        // A refresh always asks for page 1, so the callback replaces the list instead of appending
        // to it.
        viewBinding.swipeToLoadLayout.setOnRefreshListener(() -> userModel.getDynamicLabel(type,1,userId,UserLabelActivity.this));
        //设置上啦加载更多监听
        viewBinding.swipeToLoadLayout.setOnLoadMoreListener(() -> userModel.getDynamicLabel(type,page+1,userId,UserLabelActivity.this));
        //设置标签点击监听
        viewBinding.swipeTarget.setOnTagClickListener((view, position, parent) -> {
            // The adapter exists only after the first page-1 result, and tags can only appear
            // after that.
            LabelBean bean = adapter.getItem(position);
            DynamicLabelActivity.startThis(getContext(), bean.getAimId(),bean.getValue());
            return false;
        });
    }

    @Override
    public void getDynamicLabel(List<LabelBean> data, int pageIndex, boolean hasMore) {
        // Skips view updates when a response arrives after the activity has begun finishing.
        if(isFinishing())return;

        if(pageIndex==1) {
            viewBinding.swipeToLoadLayout.setRefreshing(false);
            //配置适配器
            if(adapter==null) {
                // Built on the first page-1 result; later refreshes reuse it through replace.
                adapter = new TagAdapter<LabelBean>(data) {
                    @Override
                    public View getView(FlowLayout parent, int position, LabelBean bean) {
                        ItemUserLabelBinding binding = ItemUserLabelBinding.inflate(LayoutInflater.from(UserLabelActivity.this.getContext()), viewBinding.swipeTarget, false);
                        binding.getRoot().setText(bean.getValue());
                        return binding.getRoot();
                    }

                    @Override
                    public boolean setSelected(int position, LabelBean bean) {
                        // Labels whose same flag is 1 start selected, which highlights the labels
                        // shared with the viewer.
                        return bean.getSame() == 1;//设置默认选择项
                    }
                };
                viewBinding.swipeTarget.setAdapter(adapter);
            }
            else adapter.replace(data);
            // The empty state is judged only on page 1, so an empty later page leaves the list as
            // it is.
            if(CollectionUtils.isEmpty(data)) {
                viewBinding.nullIv.setVisibility(View.VISIBLE);
                viewBinding.nullTxt.setVisibility(View.VISIBLE);
            } else {
                viewBinding.nullIv.setVisibility(View.GONE);
                viewBinding.nullTxt.setVisibility(View.GONE);
            }
        } else  {
            viewBinding.swipeToLoadLayout.setLoadingMore(false);
            adapter.addItems(data);
        }
        // When hasMore is false, pulling up no longer loads more pages.
        viewBinding.swipeToLoadLayout.setLoadMoreEnabled(hasMore);
        // page moves only on success. If page 2 loaded and page 3 failed, the next pull asks for
        // page 3 again.
        page = pageIndex;
    }

    @Override
    public void getDynamicLabelFail(int pageIndex) {
        if(isFinishing())return;

        // A failure only stops the active spinner; the list and page stay as they were.
        if(pageIndex==1) viewBinding.swipeToLoadLayout.setRefreshing(false);
        else viewBinding.swipeToLoadLayout.setLoadingMore(false);
    }
}
