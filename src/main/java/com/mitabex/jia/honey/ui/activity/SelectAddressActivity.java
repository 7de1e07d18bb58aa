/*
 * Drills through levels of areas fetched from the server and passes the picked names and ids back
 * through activity results. Each screen lists the children of the pid it was started with (0 at
 * the top) and knows its depth from CUR_ADDRESS_LEVEL; picking an item either opens a deeper
 * instance of this same activity for result or, at the bottom, returns the pick. On the way back
 * each level prefixes its own selection to the text it receives and adds its own id, so the
 * level-0 screen returns the joined path and the ids to its caller.
 */
package com.mitabex.jia.honey.ui.activity;

import android.content.Intent;
import android.os.Message;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.base.activity.ToolbarBaseActivity;
import com.mitabex.jia.honey.commot.bean.AddressBean;
import com.mitabex.jia.honey.commot.network.OkHttpUtils;
import com.mitabex.jia.honey.commot.utils.conversion.NumberUtils;
import com.mitabex.jia.honey.commot.utils.conversion.StringUtils;
import com.mitabex.jia.honey.databinding.ActivitySelectAddressBinding;
import com.mitabex.jia.honey.ui.adapter.SelectAddressAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class SelectAddressActivity extends ToolbarBaseActivity<ActivitySelectAddressBinding> {

    public static final String SELECT_ADDRESS = "selectAddress";
    /**
     * Space-separated ids of an earlier choice, one per level; each level reads only the entry at
     * its own depth to mark it as selected.
     */
    public static final String SELECT_ADDRESS_ID = "selectAddressId";
    public static final String CUR_ADDRESS_LEVEL = "curAddressLevel";
    public static final String ID_PROVINCE = "provinceId";
    public static final String ID_CITY = "cityId";
    public static final String ID_COUNTRIES = "countriesId";

    private RecyclerView asList;

    private SelectAddressAdapter settingAddressAdapter;
    private String selectAddressId = "";
    private int curAddressLevel = 0;
    /**
     * Id of the last tapped item; onActivityResult() reads it again to report this level's id.
     */
    private int selectId=-1;

    @Override
    protected ActivitySelectAddressBinding setContentLayout() {
        return ActivitySelectAddressBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        setBaseTitle("工作所在地");
        asList = findViewById(R.id.as_list);
        asList.setLayoutManager(new LinearLayoutManager(getContext()));
        settingAddressAdapter = new SelectAddressAdapter(getContext(), new ArrayList<>());
        asList.setAdapter(settingAddressAdapter);
    }

    @Override
    protected void obtainData() {
        Intent intent = getIntent();
        selectAddressId = intent.getStringExtra(SELECT_ADDRESS_ID);
        curAddressLevel = intent.getIntExtra(CUR_ADDRESS_LEVEL, 0);
        if (!StringUtils.isEmpty(selectAddressId)) {
            // E.g. "3 15 40" at level 1 yields "15", which is marked via setSelectAddressId; the
            // entry goes through NumberUtils.toInt with -1 as its fallback argument, and a string
            // with too few parts marks nothing.
            String[] addressIds = selectAddressId.split(" ");
            if (addressIds.length > curAddressLevel) {
                String addressId = addressIds[curAddressLevel];
                settingAddressAdapter.setSelectAddressId(NumberUtils.toInt(addressId, -1));
            }
        }
        getAreaByPid();
    }

    @Override
    protected void initEvent() {
        settingAddressAdapter.setOnSettingAddressListener(pos -> {
            AddressBean addressBean = settingAddressAdapter.getItem(pos);
            selectId = addressBean.getId();
            String address = addressBean.getValue();
            // Level 0 always goes one level deeper (request 0); level 1 goes deeper (request 1)
            // only when the item has children and otherwise returns its pick; any deeper level
            // returns its pick.
            switch (curAddressLevel) {
                case 0:
                    Intent intent = new Intent(this, SelectAddressActivity.class);
                    intent.putExtra("pid", selectId);
                    intent.putExtra(CUR_ADDRESS_LEVEL, 1);
                    intent.putExtra(SELECT_ADDRESS_ID, selectAddressId);
                    startActivityForResult(intent, 0);
                    break;
                case 1:
                    if(addressBean.getChildNum()!=0){
                        Intent intent2 = new Intent(this, SelectAddressActivity.class);
                        intent2.putExtra("pid", selectId);
                        intent2.putExtra(CUR_ADDRESS_LEVEL, 2);
                        intent2.putExtra(SELECT_ADDRESS_ID, selectAddressId);
                        startActivityForResult(intent2, 1);
                    }else{
                        Intent data = new Intent();
                        // A leaf at level 1 returns under the "province" text key, the same key
                        // the level-0 screen reads in onActivityResult().
                        data.putExtra("province", address);
                        data.putExtra(ID_PROVINCE, selectId);
                        setResult(RESULT_OK, data);
                        finish();
                    }
                    break;
                default:
                    Intent data = new Intent();
                    // Picks at level 2 return under "city" and ID_CITY, which the level-1 screen
                    // reads for request 1.
                    data.putExtra("city", address);
                    data.putExtra(ID_CITY, selectId);
                    setResult(RESULT_OK, data);
                    finish();
                    break;
            }
        });
    }

    @Override
    protected void dealBaseHandlerMsg(Message msg) {
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 0 is level 1's result arriving at level 0: its text is prefixed with this
        // level's selection joined by "·", the city and province ids are passed through (-1 when
        // absent), and this level's own id is added as ID_COUNTRIES.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            if (data != null) {
                String curAddress = data.getStringExtra("province");
                Intent intent = new Intent();
                intent.putExtra(SELECT_ADDRESS, settingAddressAdapter.getSelectAddress() + "·" + curAddress);
                intent.putExtra(ID_CITY, data.getIntExtra(ID_CITY, -1));
                intent.putExtra(ID_PROVINCE, data.getIntExtra(ID_PROVINCE, -1));
                intent.putExtra(ID_COUNTRIES, selectId);
                setResult(RESULT_OK, intent);
                finish();
            }
        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                String curAddress = data.getStringExtra("city");
                Intent intent = new Intent();
                intent.putExtra("province", settingAddressAdapter.getSelectAddress() + "·" + curAddress);
                intent.putExtra(ID_CITY, data.getIntExtra(ID_CITY, -1));
                intent.putExtra(ID_PROVINCE, selectId);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    private void getAreaByPid() {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // The top level is started without a pid and so asks for the children of 0.
        params.put("pid", getIntent().getIntExtra("pid", 0));
        OkHttpUtils.get(true, "honey/user/getAreaByPid", params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                JSONArray arrayJson = JSON.parseArray(response);
                int size = arrayJson.size();
                List<AddressBean> addressBeblist = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    // Each element is read back as a JSON string and bound to AddressBean, and the
                    // whole batch is added to the adapter at once.
                    addressBeblist.add(JSON.parseObject(arrayJson.getString(i), AddressBean.class));
                }
                settingAddressAdapter.insertItems(addressBeblist);
            }

            @Override
            public void onFailure(int resultCode, String errorMessage) {
            }
        });

    }

}
