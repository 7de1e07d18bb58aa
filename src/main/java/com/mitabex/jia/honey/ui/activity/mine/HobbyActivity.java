/*
 * Lets the user pick hobby labels across tabbed categories and returns the picks to the calling
 * activity. startThis launches it for a result, passing the current ids as a comma-separated
 * string, which initView splits. obtainData then requests the label groups. onHobbyList marks the
 * labels already chosen, builds one HobbyFragment per non-empty group with a matching tab strip,
 * and wires the save button. save collects each fragment's chosen ids into one comma-separated
 * string and finishes with RESULT_OK.
 */
package com.mitabex.jia.honey.ui.activity.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.base.activity.ToolbarBaseActivity;
import com.mitabex.jia.honey.commot.bean.HobbyLabelBean;
import com.mitabex.jia.honey.commot.bean.LabelBean;
import com.mitabex.jia.honey.commot.utils.CollectionUtils;
import com.mitabex.jia.honey.commot.utils.UIUtil;
import com.mitabex.jia.honey.databinding.ActivityHobbyBinding;
import com.mitabex.jia.honey.model.SysModel;
import com.mitabex.jia.honey.model.callback.sys.HobbyLabelCallBack;
import com.mitabex.jia.honey.model.impl.SysModelImpl;
import com.mitabex.jia.honey.ui.adapter.FragmentAdapter;
import com.mitabex.jia.honey.ui.fragment.mine.HobbyFragment;
import com.mitabex.jia.honey.ui.listener.OnClickListenerEx;
import com.mitabex.jia.honey.widget.tab.NormalTab;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class HobbyActivity extends ToolbarBaseActivity<ActivityHobbyBinding> implements HobbyLabelCallBack {
    /**
     * Request code used by startThis. The caller matches it in onActivityResult to read the
     * "hobbyIds" extra set in save.
     */
    public final static int REQ = 0xE4;
    private SysModel sysModel;
    /**
     * Previously chosen ids from the launch intent. It stays null when the extra is missing or
     * empty.
     */
    private String[] hobbyIds;

    public static void startThis(Activity activity, String ids){
        Intent intent = new Intent(activity, HobbyActivity.class);
        intent.putExtra("hobbyIds", ids);
        activity.startActivityForResult(intent, REQ);
    }
    @Override
    protected ActivityHobbyBinding setContentLayout() {
        return ActivityHobbyBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        setBaseTitle("兴趣爱好");
        baseBinding.baseRightTv.setText("保存");
        baseBinding.baseRightTv.setTextColor(getResourceColor(R.color.color_txt_title));
        String hobbyId = getIntent().getStringExtra("hobbyIds");
        if(!TextUtils.isEmpty(hobbyId)){
            hobbyIds = hobbyId.split(",");
        }
        sysModel = new SysModelImpl();
    }

    @Override
    protected void obtainData() {
        sysModel.getHobbyLabelList(this);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void onHobbyList(List<HobbyLabelBean> list) {
        if(isFinishing() || CollectionUtils.isEmpty(list)){
            return;
        }
        List<String> tabs = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        // Works on a mutable copy so matched ids can be removed without changing hobbyIds; the
        // list from Arrays.asList alone would not support remove.
        List<String> ids = hobbyIds==null?null:new ArrayList<>(Arrays.asList(hobbyIds));
        for (HobbyLabelBean d : list) {
            List<LabelBean> hobbys = d.getList();
            // Groups with no labels get neither a tab nor a fragment.
            if(CollectionUtils.isEmpty(hobbys)){
                continue;
            }
            String title = d.getTitle();
            // Marks each label whose aim id appears in ids and removes that id, so each id is
            // matched at most once and matching stops once ids is empty. For ids [3,7], label 3 is
            // marked and ids becomes [7], then label 7 is marked and ids becomes [], and later
            // labels are left as they are.
            if(!CollectionUtils.isEmpty(ids)){
                for (LabelBean h : hobbys) {
                    String ido = h.getAimId();
                    if(!CollectionUtils.isEmpty(ids)){
                        for (String id : ids) {
                            if(ido.equals(id)){
                                h.setSel(true);
                                break;
                            }
                        }
                        // The removal happens after the inner loop ends, so ids is not changed
                        // while the for-each over it is still running.
                        if(h.isSel()){
                            ids.remove(ido);
                        }
                    }
                }
            }
            // The cast requires the group's label list to be an ArrayList.
            HobbyFragment f = HobbyFragment.getInstance((ArrayList<LabelBean>) hobbys);
            // Tabs and fragments are added in pairs, so tab index i matches page i. An empty title
            // falls back to a generic label.
            tabs.add(TextUtils.isEmpty(title)?"标签":title);
            fragments.add(f);
        }

        // If every group was empty, nothing below is set up, including the save listener.
        if(tabs.size() > 0){
            FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
            viewBinding.viewPager.setAdapter(fragmentAdapter);
            // Keeps every page's fragment alive instead of dropping off-screen ones, since save
            // reads the selection from each fragment.
            viewBinding.viewPager.setOffscreenPageLimit(fragments.size());
            CommonNavigator commonNavigator = new CommonNavigator(getContext());
            commonNavigator.setAdjustMode(false);
            commonNavigator.setRightPadding(0);
            commonNavigator.setLeftPadding(0);
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    return tabs.size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, int index) {
                    NormalTab commonTab = new NormalTab.Builder()
                            .setPadding(UIUtil.dip2px(17))
                            .setScaleValue(0)
                            .setNormalColor(getResourceColor(R.color.color_txt_title_t40))
                            .setSelectedColor(getResourceColor(R.color.color_txt_title))
                            .setYOffice(UIUtil.dip2px(14))
                            .setTextSize(16)
                            .setTitle(tabs.get(index), index)
                            .builder(getContext());
                    // Tapping a tab moves the pager to that page, and the pager's page callbacks
                    // then move the tab strip.
                    commonTab.setOnClickListener((v)-> viewBinding.viewPager.setCurrentItem(index));
                    return commonTab;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                    indicator.setLineHeight(UIUtil.dip2px(4));
                    indicator.setLineWidth(UIUtil.dip2px(10));
                    indicator.setRoundRadius(UIUtil.dip2px(2));
                    indicator.setStartInterpolator(new AccelerateInterpolator());
                    indicator.setEndInterpolator(new DecelerateInterpolator(1.0f));
                    indicator.setColors(getResourceColor(R.color.color_txt_main));
                    return indicator;
                }
            });

            viewBinding.tabLayout .setNavigator(commonNavigator);
            // The tab strip is not tied to the pager on its own, so each pager event is forwarded
            // to keep the indicator and selected tab in step with swipes.
            viewBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    viewBinding.tabLayout.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }

                @Override
                public void onPageSelected(int i) {
                    viewBinding.tabLayout.onPageSelected(i);
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                    viewBinding.tabLayout.onPageScrollStateChanged(i);
                }
            });

            // The save listener uses the same fragment list that feeds the pager adapter.
            baseBinding.baseRightTv.setOnClickListener(new OnClickListenerEx() {
                @Override
                public void onOverClick(View v) {
                    save(fragments);
                }
            });
        }
    }

    private void save(List<Fragment> fragments) {
        // Joins the non-empty ids of all fragments with commas, adding a comma only when text is
        // already present. Fragments returning "3", "" and "7,9" give "3,7,9", and no picks at all
        // give an empty string.
        StringBuilder sb = new StringBuilder();
        int size = fragments.size();
        for(int i = 0;i<size;i++){
            HobbyFragment f = (HobbyFragment) fragments.get(i);
            String sHobbyId = f.getSelectHobbyId();
            if(!TextUtils.isEmpty(sHobbyId)){
                if(!sb.toString().equals("")){
                    sb.append(',');
                }
                sb.append(sHobbyId);
            }
        }
        Intent intent = new Intent();
        // The result uses the same "hobbyIds" key as the launch extra.
        intent.putExtra("hobbyIds", sb.toString());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void dealBaseHandlerMsg(Message msg) {

    }
}
