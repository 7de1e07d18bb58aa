/*
 * Runs the third registration step. It loads two label lists through SysModel, shows each in a
 * selectable FlowLayout, and on submit writes the chosen labels' ids into Const.registerInfo as
 * comma-separated strings before opening RegisterInfo4Activity. Type 0 labels feed tagLayout and
 * aimId; type 1 labels feed tagLayout2 and wantedId. Selection counts reported by the layouts'
 * select listeners gate the button, which needs at least one choice in each group. Labels can only
 * be picked after onTabListSuc has set the matching adapter, which the submit handler then reads
 * to map positions back to beans.
 */
package com.mitabex.jia.honey.ui.activity.login;

import android.os.Message;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.app.Const;
import com.mitabex.jia.honey.base.activity.ToolbarBaseActivity;
import com.mitabex.jia.honey.commot.bean.LabelBean;
import com.mitabex.jia.honey.commot.utils.AndroidBug5497Workaround;
import com.mitabex.jia.honey.commot.utils.UIUtil;
import com.mitabex.jia.honey.commot.utils.conversion.StringUtils;
import com.mitabex.jia.honey.databinding.ActivityRegisterInfo3Binding;
import com.mitabex.jia.honey.databinding.ItemRegisterTagBinding;
import com.mitabex.jia.honey.model.SysModel;
import com.mitabex.jia.honey.model.callback.sys.LabelCallBack;
import com.mitabex.jia.honey.model.impl.SysModelImpl;
import com.mitabex.jia.honey.ui.listener.OnClickListenerEx;
import com.mitabex.jia.honey.widget.flowlayout.FlowLayout;
import com.mitabex.jia.honey.widget.flowlayout.TagAdapter;

import java.util.List;
import java.util.Set;

public class RegisterInfo3Activity extends ToolbarBaseActivity<ActivityRegisterInfo3Binding> implements LabelCallBack {


    /**
     * Created in initView. obtainData uses it to request both label lists, with this activity as
     * the LabelCallBack.
     */
    private SysModel sysModel;
    /**
     * Current number of selected labels in tagLayout and tagLayout2. Their select listeners update
     * these, and only checkFull reads them.
     */
    private int tabSize, tabSize2;
    /**
     * Set at most once per type in onTabListSuc. The submit handler turns selected positions back
     * into LabelBean through them.
     */
    private TagAdapter<LabelBean> tagAdapter, tagAdapter2;

    @Override
    protected ActivityRegisterInfo3Binding setContentLayout() {
        return ActivityRegisterInfo3Binding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        AndroidBug5497Workaround.assistActivity(this);
        setBaseTitle("");
        sysModel = new SysModelImpl();

        // Gives characters 5 to 13 of tv and tv2, and 5 to 9 of tv3, the content color and a 12
        // dip size.
        viewBinding.tv.setSpan(5, 13
                , new ForegroundColorSpan(getResourceColor(R.color.color_txt_content)), new AbsoluteSizeSpan(12, true));

        viewBinding.tv2.setSpan(5, 13
                , new ForegroundColorSpan(getResourceColor(R.color.color_txt_content)), new AbsoluteSizeSpan(12, true));

        viewBinding.tv3.setSpan(5, 9
                , new ForegroundColorSpan(getResourceColor(R.color.color_txt_content)), new AbsoluteSizeSpan(12, true));

        // The first argument is half of R.dimen.dp1, cut down to an int by the cast.
        viewBinding.introduce.setBackground(UIUtil.
                getGradientBorderDrawable((int) (getDimension(R.dimen.dp1) / 2.0F), -1907998
                        , getDimension(R.dimen.dp15), -1));

    }

    @Override
    protected void obtainData() {
        if (Const.registerInfo == null) {
            startActivity(LoginModeActivity.class);
        } else {

            // Asks for the type 0 and type 1 lists. Both answers return through onTabListSuc with
            // their type, in whatever order they arrive.
            sysModel.getLabelList(0, this);
            sysModel.getLabelList(1, this);
        }
    }

    @Override
    protected void initEvent() {
        // The listener receives the whole selected set, so the count is replaced each time rather
        // than added to.
        viewBinding.tagLayout.setOnSelectListener(selectPosSet -> {
            tabSize = selectPosSet.size();
            checkFull();
        });

        viewBinding.tagLayout2.setOnSelectListener(selectPosSet -> {
            tabSize2 = selectPosSet.size();
            checkFull();
        });

        viewBinding.btn.setOnClickListener(new OnClickListenerEx() {
            @Override
            public void onOverClick(View v) {
                if (Const.registerInfo != null) {
                    Const.registerInfo.introduce = StringUtils.getTextStringTrim(viewBinding.introduce);
                    // Joins the selected labels' getAimId values with commas, adding a separator
                    // only once the builder is non-empty. For example, ids 3 and 7 give "3,7", in
                    // the iteration order of the returned set. No selection gives an empty string.
                    StringBuilder aim = new StringBuilder();
                    Set<Integer> selectPosSet = viewBinding.tagLayout.getSelectedList();
                    for (Integer integer : selectPosSet) {
                        LabelBean labelBean = tagAdapter.getItem(integer);
                        if (!aim.toString().equals("")) {
                            aim.append(",");
                        }
                        aim.append(labelBean.getAimId());
                    }
                    Const.registerInfo.aimId = aim.toString();


                    // The second group is joined the same way, also from getAimId, and is stored
                    // as wantedId.
                    StringBuilder wanted = new StringBuilder();
                    Set<Integer> selectPosSet2 = viewBinding.tagLayout2.getSelectedList();
                    for (Integer integer : selectPosSet2) {
                        LabelBean labelBean = tagAdapter2.getItem(integer);
                        if (!wanted.toString().equals("")) {
                            wanted.append(",");
                        }
                        wanted.append(labelBean.getAimId());
                    }
                    Const.registerInfo.wantedId = wanted.toString();
                    startActivity(RegisterInfo4Activity.class);
                }
            }
        });
    }


    @Override
    protected void dealBaseHandlerMsg(Message msg) {

    }

    private void checkFull() {
        // Each group needs at least one selected label. The introduction text is not required.
        boolean isEnable = tabSize >= 1 && tabSize2 >= 1;
        viewBinding.btn.setEnabled(isEnable);
    }

    @Override
    public void onTabListSuc(int type, List<LabelBean> data) {
        // A result that arrives while the activity is finishing is dropped, so no views are
        // touched.
        if (isFinishing()) {
            return;
        }
        if (type == 0) {
            // the tag marks that the adapter has already been set
            if (viewBinding.tagLayout.getTag() == null) {
                viewBinding.tagLayout.setTag("1");
                // The selection limit equals the list size, so any number of labels, up to all of
                // them, may be chosen.
                viewBinding.tagLayout.setMaxSelectCount(data.size());
                // Each label view is inflated from ItemRegisterTagBinding without being attached
                // and shows getValue. The id is read from the bean later, on submit.
                tagAdapter = new TagAdapter<LabelBean>(data) {
                    @Override
                    public View getView(FlowLayout parent, int position, LabelBean data) {
                        ItemRegisterTagBinding tagViewBinding = ItemRegisterTagBinding.inflate(LayoutInflater.from(getContext())
                                , viewBinding.tagLayout, false);
                        tagViewBinding.getRoot().setText(data.getValue());
                        return tagViewBinding.getRoot();
                    }


                };
                viewBinding.tagLayout.setAdapter(tagAdapter);
            }
        } else if (type == 1) {
            // The same one-time setup, for the type 1 list in the second layout.
            if (viewBinding.tagLayout2.getTag() == null) {
                viewBinding.tagLayout2.setTag("1");
                viewBinding.tagLayout2.setMaxSelectCount(data.size());
                tagAdapter2 = new TagAdapter<LabelBean>(data) {
                    @Override
                    public View getView(FlowLayout parent, int position, LabelBean data) {
                        ItemRegisterTagBinding tagViewBinding = ItemRegisterTagBinding.inflate(LayoutInflater.from(getContext())
                                , viewBinding.tagLayout2, false);
                        tagViewBinding.getRoot().setText(data.getValue());
                        return tagViewBinding.getRoot();
                    }

                };
                viewBinding.tagLayout2.setAdapter(tagAdapter2);
            }
        }

    }

    /**
     * Failures are ignored. That layout stays empty, its count stays 0 and the button stays
     * disabled.
     */
    @Override
    public void onTabListFail(int type) {

    }
}
