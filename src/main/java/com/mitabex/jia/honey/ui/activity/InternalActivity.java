/*
 * A screen for choosing the server address the app will use. obtainData fills a list with two
 * fixed IPs plus the user-added addresses stored as a JSON array under "ipAndPorts" in SP. Tapping
 * an entry rebuilds the URL shown in diUrl. The add button joins the four octet fields, the port
 * and an optional note into one entry, stores it and shows it. The confirm button saves diUrl's
 * text as "baseUrlSugar" and opens MainActivity, while key and text listeners move focus between
 * the input fields.
 */
package com.mitabex.jia.honey.ui.activity;

import android.os.Message;
import android.text.Html;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.base.activity.ToolbarBaseActivity;
import com.mitabex.jia.honey.commot.dp.SP;
import com.mitabex.jia.honey.commot.network.OkHttpUtils;
import com.mitabex.jia.honey.databinding.ActivityDomeIpBinding;
import com.mitabex.jia.honey.ui.adapter.IpDomeAdapter;
import com.mitabex.jia.honey.ui.adapter.OnTextWatcherAdapter;

import java.util.ArrayList;
import java.util.List;

public class InternalActivity extends ToolbarBaseActivity<ActivityDomeIpBinding> {
    private TextView diUrl;
    private EditText di_ip1;
    private EditText di_ip2;
    private EditText di_ip3;
    private EditText di_ip4;
    private EditText di_port;
    private EditText diNode;
    private Button diAdd;
    private RecyclerView diList;
    private Button diSureUpdate;
    private IpDomeAdapter ipDomeAdapter;
    /**
     * Strings shown by the adapter: the two fixed entries at positions 0 and 1, then the stored
     * entries in stored order.
     */
    private List<String> ips;

    @Override
    protected void dealBaseHandlerMsg(Message msg) {

    }

    @Override
    protected void initView() {
        setBaseTitle("选择域名");

        diUrl = findViewById(R.id.di_url);
        di_ip1 = findViewById(R.id.di_ip1);
        di_ip2 = findViewById(R.id.di_ip2);
        di_ip3 = findViewById(R.id.di_ip3);
        di_ip4 = findViewById(R.id.di_ip4);
        di_port = findViewById(R.id.di_port);
        diNode = findViewById(R.id.di_node);
        diAdd = findViewById(R.id.di_add);
        diList = findViewById(R.id.di_list);
        diSureUpdate = findViewById(R.id.di_sureUpdate);

        // A LinearLayoutManager with no orientation argument stacks the address entries
        // vertically.
        diList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void obtainData() {
        diUrl.setText(OkHttpUtils.BASE_URL);

        ips = new ArrayList<>();
        ips.add(OkHttpUtils.FORMAL_IP + " (正式)");
        ips.add(OkHttpUtils.TEST_IP + " (测试)");
        // A missing key falls back to "[]", so on first use only the two fixed entries appear.
        JSONArray ipAndPorts = JSON.parseArray(SP.getString(this, "ipAndPorts", "[]"));
        for (int i =0; i < ipAndPorts.size(); i++) {
            ips.add(ipAndPorts.getString(i));
        }
        ipDomeAdapter = new IpDomeAdapter(this, ips);
        diList.setAdapter(ipDomeAdapter);
    }

    @Override
    protected void initEvent() {
        ipDomeAdapter.setOnItemClickListener((parent, view, position, id) -> {
            String[] split = ips.get(position).split("[ (]");
            diUrl.setText(Html.fromHtml((split[0].equals(OkHttpUtils.FORMAL_IP) ? "https://" : "http://") + "<font color='#F8145B'>"+split[0]+"</font>/web/"));
        });
        diAdd.setOnClickListener(view -> {
            String ip1 = di_ip1.getText().toString();
            String ip2 = di_ip2.getText().toString();
            String ip3 = di_ip3.getText().toString();
            String ip4 = di_ip4.getText().toString();
            String port = di_port.getText().toString();
            // An empty octet or port silently cancels the add; the note is optional and nothing
            // checks number ranges.
            if (ip1.equals("")||ip2.equals("")||ip3.equals("")||ip4.equals("")||port.equals("")) return;
            String node = diNode.getText().toString();
            String ipAndPort = ip1+"."+ip2+"."+ip3+"."+ip4+":"+port+(node.equals("")? "" : (" ("+ node +")"));
            JSONArray ipAndPorts = JSON.parseArray(SP.getString(this, "ipAndPorts", "[]"));
            // The stored array is reread and the entry is prepended, so storage is newest first,
            // matching the reload order in obtainData.
            ipAndPorts.add(0, ipAndPort);
            SP.putString(this, "ipAndPorts", ipAndPorts.toString());
            // Position 2 is directly after the two fixed entries, which mirrors the prepend to
            // storage.
            ipDomeAdapter.insertItem(ipAndPort, 2);

            // Clearing the fields readies the form for another entry.
            di_ip1.setText("");
            di_ip2.setText("");
            di_ip3.setText("");
            di_ip4.setText("");
            di_port.setText("");
            diNode.setText("");
        });
        diSureUpdate.setOnClickListener(view -> {
            // The saved value is whatever diUrl shows: BASE_URL if nothing was tapped, otherwise
            // the last tapped entry's URL.
            SP.putString(this, "baseUrlSugar", diUrl.getText().toString());
            startActivity(MainActivity.class);
        });
        initTextChanged();
        initOnKey();
    }

    private void initTextChanged() {
        di_ip1.addTextChangedListener(new OnTextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int len) {
                // Three characters fill an octet, so typing "192" moves focus to the next field.
                if (len == 3) setFocusableTrue(di_ip2);
            }
        });
        di_ip2.addTextChangedListener(new OnTextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int len) {
                if (len == 3) setFocusableTrue(di_ip3);
            }
        });
        di_ip3.addTextChangedListener(new OnTextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int len) {
                if (len == 3) setFocusableTrue(di_ip4);
            }
        });
        di_ip4.addTextChangedListener(new OnTextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int len) {
                if (len == 3) setFocusableTrue(di_port);
            }
        });
    }

    private void initOnKey() {
        di_ip1.setOnKeyListener((v, keyCode, event) -> {
            // Enter advances focus; returning false lets the key event continue to normal
            // handling.
            if (keyCode == KeyEvent.KEYCODE_ENTER) setFocusableTrue(di_ip2);
            return false;
        });
        di_ip2.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER) setFocusableTrue(di_ip3);
            else if (keyCode == KeyEvent.KEYCODE_DEL && di_ip2.getText().length() == 0) setFocusableTrue(di_ip1);
            return false;
        });
        di_ip3.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER) setFocusableTrue(di_ip4);
            else if (keyCode == KeyEvent.KEYCODE_DEL && di_ip3.getText().length() == 0) setFocusableTrue(di_ip2);
            return false;
        });
        di_ip4.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER) setFocusableTrue(di_port);
            else if (keyCode == KeyEvent.KEYCODE_DEL && di_ip4.getText().length() == 0) setFocusableTrue(di_ip3);
            return false;
        });
        di_port.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER) setFocusableTrue(diNode);
            else if (keyCode == KeyEvent.KEYCODE_DEL && di_port.getText().length() == 0) setFocusableTrue(di_ip4);
            return false;
        });
        diNode.setOnKeyListener((v, keyCode, event) -> {
            // The note is the last field, so it handles only Delete to step back to the port.
            if (keyCode == KeyEvent.KEYCODE_DEL && diNode.getText().length() == 0) setFocusableTrue(di_port);
            return false;
        });
    }

    private void setFocusableTrue(EditText editText) {
        // Both focus flags are set before requestFocus so the field can take focus in touch mode.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }

    @Override
    protected ActivityDomeIpBinding setContentLayout() {
        // Inflates ActivityDomeIpBinding with this activity's layout inflater and returns it to
        // the base class.
        return ActivityDomeIpBinding.inflate(getLayoutInflater());
    }

}
