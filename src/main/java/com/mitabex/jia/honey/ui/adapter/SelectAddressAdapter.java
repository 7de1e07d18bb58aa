/*
 * Shows addresses as a single-choice list keyed by address id. Tapping a row stores its id and
 * text and rebinds every row, so only rows with a matching id show the select mark. The tapped
 * position is then reported to an optional listener.
 */
package com.mitabex.jia.honey.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.base.adapter.RecyclerBaseAdapter;
import com.mitabex.jia.honey.base.adapter.ViewHolder;
import com.mitabex.jia.honey.commot.bean.AddressBean;

import java.util.List;

public class SelectAddressAdapter extends RecyclerBaseAdapter<AddressBean> {

    /**
     * -1 means no selection. Selection is by id, so every row sharing that id shows the mark.
     */
    private int selectAddressId = -1;
    /**
     * Stays empty until a row is tapped; setSelectAddressId does not update it.
     */
    private String selectAddress = "";

    public SelectAddressAdapter(Context context, List<AddressBean> itemList) {
        super(context, itemList);
    }

    public String getSelectAddress() {
        return selectAddress;
    }

    public void setSelectAddressId(int selectAddressId) {
        // Does not call notifyDataSetChanged, so the id takes effect only on the next bind.
        this.selectAddressId = selectAddressId;
    }

    private OnSettingAddressListener onSettingAddressListener;

    public void setOnSettingAddressListener(OnSettingAddressListener onSettingAddressListener) {
        this.onSettingAddressListener = onSettingAddressListener;
    }

    @Override
    protected void bindDataForView(ViewHolder holder, final AddressBean s, final int p) {
        AppCompatTextView address = (AppCompatTextView) holder.getView(R.id.i_sa_address);
        AppCompatTextView select = (AppCompatTextView) holder.getView(R.id.i_sa_select);
        final String value = s.getValue();
        final int id = s.getId();

        address.setText(value);
        select.setVisibility(selectAddressId == id ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            selectAddressId = id;
            selectAddress = value;
            // The rebind runs before the listener, so the listener already sees the new selection
            // through getSelectAddress.
            notifyDataSetChanged();
            if (onSettingAddressListener != null) {
                onSettingAddressListener.onSettingAddress(p);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(R.layout.item_select_address, parent));
    }

    public interface OnSettingAddressListener {
        /**
         * Receives the bind-time position of the tapped row.
         */
        void onSettingAddress(int p);
    }
}
