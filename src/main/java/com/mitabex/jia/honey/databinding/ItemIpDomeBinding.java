/*
 * Gives typed access to the iIdClose image view and iIdTitle text view inside a LinearLayout root.
 * inflate builds the tree, optionally attaches it to parent, then calls bind, which resolves both
 * ids and constructs the binding only when both are present.
 */
package com.mitabex.jia.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;

public final class ItemIpDomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iIdClose;

  @NonNull
  public final TextView iIdTitle;

  private ItemIpDomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView iIdClose,
      @NonNull TextView iIdTitle) {
    this.rootView = rootView;
    this.iIdClose = iIdClose;
    this.iIdTitle = iIdTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIpDomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIpDomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from parent without
    // being added, so the returned view is the root itself.
    View root = inflater.inflate(R.layout.item_ip_dome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIpDomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.i_id_close;
      ImageView iIdClose = rootView.findViewById(id);
      if (iIdClose == null) {
        break missingId;
      }

      id = R.id.i_id_title;
      TextView iIdTitle = rootView.findViewById(id);
      if (iIdTitle == null) {
        break missingId;
      }

      return new ItemIpDomeBinding((LinearLayout) rootView, iIdClose, iIdTitle);
    }
    // Reached only by a break; id names the first missing child, e.g. i_id_title when iIdClose was
    // found but iIdTitle was not, and getResourceName turns it into readable text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
