/*
 * Binds the views of the popup_my_dynamic_more layout to typed, final fields, so callers look each
 * view up once. Both inflate methods inflate that layout and then pass the root to bind; callers
 * that already hold an inflated root can call bind directly. bind looks up seven required child
 * views in a fixed order. It builds an instance only when every one of them is found, and
 * otherwise throws with the resource name of the first id it could not find.
 */
package com.mitabex.jia.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.widget.systemView.MyTextView;

/**
 * Instances come only from bind, because the constructor is private, so each public field is
 * non-null once an instance exists.
 */
public final class PopupMyDynamicMoreBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout, so a root of any other type fails
   * there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView involvedLabel;

  @NonNull
  public final RelativeLayout message;

  @NonNull
  public final MyTextView msgUnRead;

  @NonNull
  public final MyTextView releaseLabel;

  @NonNull
  public final MyTextView signUp;

  @NonNull
  public final MyTextView tv;

  @NonNull
  public final AppCompatImageView vwTop;

  private PopupMyDynamicMoreBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView involvedLabel, @NonNull RelativeLayout message,
      @NonNull MyTextView msgUnRead, @NonNull MyTextView releaseLabel, @NonNull MyTextView signUp,
      @NonNull MyTextView tv, @NonNull AppCompatImageView vwTop) {
    this.rootView = rootView;
    this.involvedLabel = involvedLabel;
    this.message = message;
    this.msgUnRead = msgUnRead;
    this.releaseLabel = releaseLabel;
    this.signUp = signUp;
    this.tv = tv;
    this.vwTop = vwTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMyDynamicMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMyDynamicMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below, but a
    // non-null parent still supplies layout params for the root. When attachToParent is true,
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.popup_my_dynamic_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMyDynamicMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.involvedLabel;
      MyTextView involvedLabel = rootView.findViewById(id);
      if (involvedLabel == null) {
        break missingId;
      }

      id = R.id.message;
      RelativeLayout message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.msgUnRead;
      MyTextView msgUnRead = rootView.findViewById(id);
      if (msgUnRead == null) {
        break missingId;
      }

      id = R.id.releaseLabel;
      MyTextView releaseLabel = rootView.findViewById(id);
      if (releaseLabel == null) {
        break missingId;
      }

      id = R.id.signUp;
      MyTextView signUp = rootView.findViewById(id);
      if (signUp == null) {
        break missingId;
      }

      id = R.id.tv;
      MyTextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.vw_top;
      AppCompatImageView vwTop = rootView.findViewById(id);
      if (vwTop == null) {
        break missingId;
      }

      return new PopupMyDynamicMoreBinding((LinearLayout) rootView, involvedLabel, message,
          msgUnRead, releaseLabel, signUp, tv, vwTop);
    }
    // This runs only after a break, and id still holds the last id assigned. For example, if
    // involvedLabel through releaseLabel were found but signUp was not, id is R.id.signUp and the
    // message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
