/*
 * Binds a layout made of only a TextView root, so bind is a null check and a cast.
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

public final class LayoutFilterTabBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LayoutFilterTabBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, shapes the root's LayoutParams, but addView below is the only place it
    // is attached, so bind always receives the TextView itself.
    View root = inflater.inflate(R.layout.layout_filter_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterTabBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view that is not a TextView or a subclass of one fails here with ClassCastException.
    return new LayoutFilterTabBinding((TextView) rootView);
  }
}
