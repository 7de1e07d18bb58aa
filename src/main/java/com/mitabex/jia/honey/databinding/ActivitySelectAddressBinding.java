/*
 * Inflates the activity_select_address layout, or wraps a view already inflated from it, and keeps
 * a LinearLayout root and one RecyclerView found by id. Both inflate overloads pass their root to
 * bind, which returns an instance only when that view is present.
 */
package com.mitabex.jia.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;

public final class ActivitySelectAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView asList;

  private ActivitySelectAddressBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView asList) {
    this.rootView = rootView;
    this.asList = asList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is created unattached and without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so bind receives the layout root; attachToParent with a null parent fails on
    // addView below.
    View root = inflater.inflate(R.layout.activity_select_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The only required view; if findViewById returns null, the block is left with id still set
      // to it.
      id = R.id.as_list;
      RecyclerView asList = rootView.findViewById(id);
      if (asList == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after the lookup succeeds.
      return new ActivitySelectAddressBinding((LinearLayout) rootView, asList);
    }
    // Reached only from the break above, so the message always names as_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
