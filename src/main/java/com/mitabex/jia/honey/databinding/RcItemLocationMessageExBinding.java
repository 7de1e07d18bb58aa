/*
 * Binds the rc_item_location_message_ex layout to a text view, an AsyncImageView and a
 * LinearLayout field. The inflate overloads inflate the layout and call bind on its root. bind
 * looks up rc_content and rc_img by id. The rcLayout field is not looked up: it is the root
 * itself, so it can never be missing.
 */
package com.mitabex.jia.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;

import io.rong.imkit.widget.AsyncImageView;

public final class RcItemLocationMessageExBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rcContent;

  @NonNull
  public final AsyncImageView rcImg;

  /**
   * Holds the same object as rootView, so rcLayout and getRoot() return one instance.
   */
  @NonNull
  public final LinearLayout rcLayout;

  private RcItemLocationMessageExBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rcContent, @NonNull AsyncImageView rcImg, @NonNull LinearLayout rcLayout) {
    this.rootView = rootView;
    this.rcContent = rcContent;
    this.rcImg = rcImg;
    this.rcLayout = rcLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemLocationMessageExBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemLocationMessageExBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only sets the root's layout params. Attaching waits for the check
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.rc_item_location_message_ex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemLocationMessageExBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rc_content;
      TextView rcContent = rootView.findViewById(id);
      if (rcContent == null) {
        break missingId;
      }

      id = R.id.rc_img;
      AsyncImageView rcImg = rootView.findViewById(id);
      if (rcImg == null) {
        break missingId;
      }

      // Taken straight from the root with no lookup and no null check, which is why only two ids
      // can trigger the exception.
      LinearLayout rcLayout = (LinearLayout) rootView;

      return new RcItemLocationMessageExBinding((LinearLayout) rootView, rcContent, rcImg, rcLayout);
    }
    // id here is R.id.rc_content when the text is absent, or R.id.rc_img when the text was found
    // but the image was not. No other value is possible.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
