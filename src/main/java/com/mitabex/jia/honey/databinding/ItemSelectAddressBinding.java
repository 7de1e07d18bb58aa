/*
 * Holds the views of the item_select_address layout: a LinearLayout root with two
 * AppCompatTextViews, iSaAddress and iSaSelect, and an AppCompatImageView, iSaIv. Calls flow from
 * either inflate overload into bind, which resolves the three children in a fixed order. bind
 * returns a holder whose final fields point at those views, or throws when one cannot be found.
 * The holder keeps no state beyond these references.
 */
package com.mitabex.jia.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;

public final class ItemSelectAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView iSaAddress;

  @NonNull
  public final AppCompatImageView iSaIv;

  @NonNull
  public final AppCompatTextView iSaSelect;

  private ItemSelectAddressBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView iSaAddress, @NonNull AppCompatImageView iSaIv,
      @NonNull AppCompatTextView iSaSelect) {
    this.rootView = rootView;
    this.iSaAddress = iSaAddress;
    this.iSaIv = iSaIv;
    this.iSaSelect = iSaSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater while passing false lets it generate layout params from that
    // parent. Attaching is left to the explicit addView, which runs only for a true flag and a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_select_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectAddressBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The order is iSaAddress, iSaIv, then iSaSelect. A null from any lookup breaks out with id
    // naming that view, so later views are not checked.
    missingId: {
      id = R.id.i_sa_address;
      AppCompatTextView iSaAddress = rootView.findViewById(id);
      if (iSaAddress == null) {
        break missingId;
      }

      id = R.id.i_sa_iv;
      AppCompatImageView iSaIv = rootView.findViewById(id);
      if (iSaIv == null) {
        break missingId;
      }

      id = R.id.i_sa_select;
      AppCompatTextView iSaSelect = rootView.findViewById(id);
      if (iSaSelect == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new ItemSelectAddressBinding((LinearLayout) rootView, iSaAddress, iSaIv, iSaSelect);
    }
    // For example, if the first two lookups succeed and i_sa_select is absent, the message reports
    // i_sa_select's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
