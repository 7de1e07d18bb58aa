/*
 * Wraps a layout whose whole content is a single TextDrawable root, so the binding holds no child
 * views and bind only checks and casts the given view.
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

public final class ItemDynamicTagBinding implements ViewBinding {
  @NonNull
  private final TextDrawable rootView;

  private ItemDynamicTagBinding(@NonNull TextDrawable rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextDrawable getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dynamic_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicTagBinding bind(@NonNull View rootView) {
    // A null view is rejected here with an exception naming the parameter; a non-null view that is
    // not a TextDrawable fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemDynamicTagBinding((TextDrawable) rootView);
  }
}
