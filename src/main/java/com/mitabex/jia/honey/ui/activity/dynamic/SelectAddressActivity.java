/*
 * Lets the user pick a nearby address from a paged list and hands the choice back to the calling
 * activity as a result. The list starts with a null placeholder entry. The refresh listener asks
 * SysModel for page 1, and load-more asks for the page after currentPage. Results come back
 * through the NearbyAddressCallBack methods, which replace or append items and record the page.
 * Tapping an item finishes with RESULT_OK, with coordinate and poi extras unless the placeholder
 * was tapped.
 */
package com.mitabex.jia.honey.ui.activity.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mitabex.jia.honey.app.Const;
import com.mitabex.jia.honey.base.activity.ToolbarBaseActivity;
import com.mitabex.jia.honey.commot.bean.SearchLocationInfo;
import com.mitabex.jia.honey.databinding.LayoutSwipeRecyclerBinding;
import com.mitabex.jia.honey.model.SysModel;
import com.mitabex.jia.honey.model.callback.sys.NearbyAddressCallBack;
import com.mitabex.jia.honey.model.impl.SysModelImpl;
import com.mitabex.jia.honey.ui.adapter.dynamic.SelectAddressAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectAddressActivity extends ToolbarBaseActivity<LayoutSwipeRecyclerBinding> implements NearbyAddressCallBack {
    /**
     * Request code handed to startActivityForResult, so the caller can match this result in its
     * result handler.
     */
    public static final int REQ = 11;

    public static void startThis(Activity activity, String address){
        Intent intent = new Intent(activity, SelectAddressActivity.class);
        intent.putExtra("address", address);
        activity.startActivityForResult(intent, REQ);
    }

    private String address;
    private String lng;
    private String lat;

    private int currentPage = 1;

    private SelectAddressAdapter adapter;
    private SysModel sysModel;

    @Override
    protected LayoutSwipeRecyclerBinding setContentLayout() {
        return LayoutSwipeRecyclerBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        setBaseTitle("");
        address = getIntent().getStringExtra("address");

        viewBinding.swipeToLoad.setLayoutManager(new LinearLayoutManager(getContext()));
        List<SearchLocationInfo> infoLists = new ArrayList<>();
        // The null placeholder sits at position 0; the item listener treats a null item as a
        // choice that returns no coordinates.
        infoLists.add(null);
        adapter = new SelectAddressAdapter(getContext(), infoLists, address);
        viewBinding.swipeToLoad.setAdapter(adapter);
        sysModel = new SysModelImpl();
    }

    @Override
    protected void obtainData() {
        // Coordinates are read once here as strings and reused for every page request.
        lat = String.valueOf(Const.LATITUDE);
        lng = String.valueOf(Const.LONGITUDE);

        viewBinding.swipeToLoad.setRefreshing(true);
    }

    @Override
    protected void initEvent() {

        viewBinding.swipeToLoad.setOnRefreshListener(() -> sysModel.searchNearbyAddress(lat, lng, 1, SelectAddressActivity.this));

        // currentPage changes only on success, so after a failed load a retry asks for the same
        // page again.
        viewBinding.swipeToLoad.setOnLoadMoreListener(() -> sysModel.searchNearbyAddress(lat, lng, currentPage + 1, SelectAddressActivity.this));

        adapter.setOnRecyclerItemListener((itemV, position) -> {
            SearchLocationInfo info = adapter.getItem(position);
            if (info != null) {
                Intent intent = new Intent();
                intent.putExtra("lng", info.getLng());
                intent.putExtra("lat", info.getLat());
                intent.putExtra("poi", info.getPoi());
                setResult(RESULT_OK, intent);
            } else {
                // Picking the placeholder still returns RESULT_OK, but with no extras.
                setResult(RESULT_OK);
            }
            finish();
        });
    }

    @Override
    protected void dealBaseHandlerMsg(Message msg) {

    }


    @Override
    public void getNearbyAddress(List<SearchLocationInfo> list, int page, boolean has_more) {
        // A response can arrive after the activity has started closing; returning here keeps it
        // from touching the views.
        if (isFinishing()){
            return;
        }
        if (page == 1) {
            if (list == null){
                list = new ArrayList<>();
            }
            // Page 1 replaces everything, so the placeholder is put back in front, for example
            // giving [null, a, b]; a null list becomes just [null].
            list.add(0, null);
            viewBinding.swipeToLoad.setRefreshing(false);
            adapter.replaceData(list);
        } else {
            viewBinding.swipeToLoad.setLoadingMore(false);
            adapter.insertItems(list);
        }
        // When has_more is false, load-more is switched off until a later response turns it back
        // on.
        viewBinding.swipeToLoad.setLoadMoreEnabled(has_more);
        currentPage = page;
    }

    @Override
    public void getNearbyAddressFail(int page) {
        if (isFinishing()){
            return;
        }
        // Only the indicator for the failed page is cleared, and currentPage stays where it was.
        if (page == 1) {
            viewBinding.swipeToLoad.setRefreshing(false);
        } else {
            viewBinding.swipeToLoad.setLoadingMore(false);
        }
    }
}
