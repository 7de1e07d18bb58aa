/*
 * Binds the rc_item_text_message_ex layout, a LinearLayout root, to one AutoLinkTextView. The
 * inflate overloads inflate the layout and delegate to bind. bind requires that view under the
 * platform id text1 and throws if it is absent.
 */
package com.mitabex.jia.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;

import io.rong.imkit.widget.AutoLinkTextView;

public final class RcItemTextMessageExBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoLinkTextView text1;

  private RcItemTextMessageExBinding(@NonNull LinearLayout rootView,
      @NonNull AutoLinkTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemTextMessageExBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemTextMessageExBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below, and only when attachToParent is true, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.rc_item_text_message_ex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemTextMessageExBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id comes from the platform's android.R, not the app's R, so the name reported on
      // failure is the platform entry for text1.
      id = android.R.id.text1;
      AutoLinkTextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new RcItemTextMessageExBinding((LinearLayout) rootView, text1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
