/*
 * Binds the rc_item_image_message_ex layout, whose root is an RCMessageFrameLayout, to an
 * AsyncImageView and a TextView. The inflate overloads inflate that layout and hand the root to
 * bind. bind requires rc_img and then rc_msg. When both are present, it wraps them with the root
 * in a new instance; otherwise it throws, naming the missing id.
 */
package com.mitabex.jia.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;

import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.RCMessageFrameLayout;

public final class RcItemImageMessageExBinding implements ViewBinding {
  /**
   * Typed as RCMessageFrameLayout, so getRoot returns that type without a cast at call sites.
   */
  @NonNull
  private final RCMessageFrameLayout rootView;

  @NonNull
  public final AsyncImageView rcImg;

  @NonNull
  public final TextView rcMsg;

  private RcItemImageMessageExBinding(@NonNull RCMessageFrameLayout rootView,
      @NonNull AsyncImageView rcImg, @NonNull TextView rcMsg) {
    this.rootView = rootView;
    this.rcImg = rcImg;
    this.rcMsg = rcMsg;
  }

  @Override
  @NonNull
  public RCMessageFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemImageMessageExBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemImageMessageExBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. When attachToParent is true, the root is added
    // to the parent below, so parent must be non-null.
    View root = inflater.inflate(R.layout.rc_item_image_message_ex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemImageMessageExBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rc_img;
      AsyncImageView rcImg = rootView.findViewById(id);
      if (rcImg == null) {
        break missingId;
      }

      id = R.id.rc_msg;
      TextView rcMsg = rootView.findViewById(id);
      if (rcMsg == null) {
        break missingId;
      }

      // The root must be an RCMessageFrameLayout, or this cast throws ClassCastException.
      return new RcItemImageMessageExBinding((RCMessageFrameLayout) rootView, rcImg, rcMsg);
    }
    // Reached only through a break. id is R.id.rc_img if the image was absent, or R.id.rc_msg if
    // the image was found but the text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
