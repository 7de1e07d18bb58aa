/*
 * Binds the rc_layout_network_unavailable_ex layout to an ImageView, a LinearLayout and a TextView
 * under a LinearLayout root. The inflate overloads inflate the layout and pass the root to bind.
 * bind looks up rc_img_header_network, rc_layout_network and rc_text_header_network in that order.
 * It constructs the binding only when all three resolve, and otherwise throws with the first
 * missing id's name.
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

public final class RcLayoutNetworkUnavailableExBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView rcImgHeaderNetwork;

  /**
   * Resolved by id. findViewById also matches the root itself, so this succeeds whether the id
   * sits on a child or on the root.
   */
  @NonNull
  public final LinearLayout rcLayoutNetwork;

  @NonNull
  public final TextView rcTextHeaderNetwork;

  private RcLayoutNetworkUnavailableExBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView rcImgHeaderNetwork, @NonNull LinearLayout rcLayoutNetwork,
      @NonNull TextView rcTextHeaderNetwork) {
    this.rootView = rootView;
    this.rcImgHeaderNetwork = rcImgHeaderNetwork;
    this.rcLayoutNetwork = rcLayoutNetwork;
    this.rcTextHeaderNetwork = rcTextHeaderNetwork;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcLayoutNetworkUnavailableExBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcLayoutNetworkUnavailableExBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. The addView below runs only for attachToParent
    // true and needs a non-null parent.
    View root = inflater.inflate(R.layout.rc_layout_network_unavailable_ex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcLayoutNetworkUnavailableExBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rc_img_header_network;
      ImageView rcImgHeaderNetwork = rootView.findViewById(id);
      if (rcImgHeaderNetwork == null) {
        break missingId;
      }

      id = R.id.rc_layout_network;
      LinearLayout rcLayoutNetwork = rootView.findViewById(id);
      if (rcLayoutNetwork == null) {
        break missingId;
      }

      id = R.id.rc_text_header_network;
      TextView rcTextHeaderNetwork = rootView.findViewById(id);
      if (rcTextHeaderNetwork == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new RcLayoutNetworkUnavailableExBinding((LinearLayout) rootView, rcImgHeaderNetwork,
          rcLayoutNetwork, rcTextHeaderNetwork);
    }
    // For example, when the header image is found but rc_layout_network is not, id is
    // R.id.rc_layout_network and the text view is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
