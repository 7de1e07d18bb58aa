/*
 * Wraps a layout whose root is itself a TextView, so there are no child views to look up. inflate
 * creates the view, optionally adds it to a parent, and bind just casts the root.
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

public final class LayoutTv2Binding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LayoutTv2Binding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTv2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTv2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_tv2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTv2Binding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView", which is the only check bind makes.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findViewById is needed because the TextView is the root. A root of another type throws
    // ClassCastException.
    return new LayoutTv2Binding((TextView) rootView);
  }
}
