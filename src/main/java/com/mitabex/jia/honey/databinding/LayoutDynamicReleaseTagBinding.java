/*
 * Wraps a layout whose root is a TextDrawable and nothing else; there are no child ids to look up.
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

public final class LayoutDynamicReleaseTagBinding implements ViewBinding {
  @NonNull
  private final TextDrawable rootView;

  private LayoutDynamicReleaseTagBinding(@NonNull TextDrawable rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextDrawable getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDynamicReleaseTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, which leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDynamicReleaseTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dynamic_release_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDynamicReleaseTagBinding bind(@NonNull View rootView) {
    // Guards against a null root at run time despite the annotation, throwing with the message
    // rootView. A root of any other view type fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutDynamicReleaseTagBinding((TextDrawable) rootView);
  }
}
