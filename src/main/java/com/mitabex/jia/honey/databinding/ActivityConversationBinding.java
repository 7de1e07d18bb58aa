/*
 * Binds the activity_conversation layout to a holder for its RelativeLayout root and five
 * children: two ImageViews, a RelativeLayout, a FrameLayout and a TextView. Both inflate overloads
 * inflate without attaching, add the result to the parent only on request, and pass it to bind.
 * bind looks the children up in a fixed order and returns the holder only if none is missing.
 * Otherwise it throws a NullPointerException naming the first absent ID.
 */
package com.mitabex.jia.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;

public final class ActivityConversationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAnnounce;

  @NonNull
  public final ImageView ivAnnounceArrow;

  @NonNull
  public final RelativeLayout llAnnouce;

  @NonNull
  public final FrameLayout rongContent;

  @NonNull
  public final TextView tvAnnounceMsg;

  private ActivityConversationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAnnounce, @NonNull ImageView ivAnnounceArrow,
      @NonNull RelativeLayout llAnnouce, @NonNull FrameLayout rongContent,
      @NonNull TextView tvAnnounceMsg) {
    this.rootView = rootView;
    this.ivAnnounce = ivAnnounce;
    this.ivAnnounceArrow = ivAnnounceArrow;
    this.llAnnouce = llAnnouce;
    this.rongContent = rongContent;
    this.tvAnnounceMsg = tvAnnounceMsg;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a standalone view with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, so bind always receives the
    // RelativeLayout and never the parent.
    View root = inflater.inflate(R.layout.activity_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConversationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_announce;
      ImageView ivAnnounce = rootView.findViewById(id);
      if (ivAnnounce == null) {
        break missingId;
      }

      id = R.id.iv_announce_arrow;
      ImageView ivAnnounceArrow = rootView.findViewById(id);
      if (ivAnnounceArrow == null) {
        break missingId;
      }

      id = R.id.ll_annouce;
      RelativeLayout llAnnouce = rootView.findViewById(id);
      if (llAnnouce == null) {
        break missingId;
      }

      id = R.id.rong_content;
      FrameLayout rongContent = rootView.findViewById(id);
      if (rongContent == null) {
        break missingId;
      }

      id = R.id.tv_announce_msg;
      TextView tvAnnounceMsg = rootView.findViewById(id);
      if (tvAnnounceMsg == null) {
        break missingId;
      }

      // The root cast needs a RelativeLayout; any other root type throws ClassCastException even
      // after all five lookups succeed.
      return new ActivityConversationBinding((RelativeLayout) rootView, ivAnnounce, ivAnnounceArrow,
          llAnnouce, rongContent, tvAnnounceMsg);
    }
    // The message uses the resource name, so a missing rong_content is reported by that name
    // rather than its integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
