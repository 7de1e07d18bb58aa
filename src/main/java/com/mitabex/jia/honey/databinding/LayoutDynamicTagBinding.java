/*
 * Exposes a single-view layout whose root is a TextDrawable; bind just casts the given root, with
 * no lookups.
 */
package com.mitabex.jia.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.widget.text.TextDrawable;

public final class LayoutDynamicTagBinding implements ViewBinding {
  @NonNull
  private final TextDrawable rootView;

  private LayoutDynamicTagBinding(@NonNull TextDrawable rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextDrawable getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDynamicTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDynamicTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the TextDrawable itself, which bind needs. A true
    // attachToParent then adds it to a parent that must not be null.
    View root = inflater.inflate(R.layout.layout_dynamic_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDynamicTagBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView before the cast is
    // reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutDynamicTagBinding((TextDrawable) rootView);
  }
}
