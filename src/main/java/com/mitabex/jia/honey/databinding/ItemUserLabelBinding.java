/*
 * Wraps the item_user_label layout, whose root view is a TextDrawable. The holder keeps only that
 * root, with no child lookups. Both inflate overloads funnel into bind, which rejects null and
 * casts.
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

public final class ItemUserLabelBinding implements ViewBinding {
  @NonNull
  private final TextDrawable rootView;

  private ItemUserLabelBinding(@NonNull TextDrawable rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextDrawable getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps layout params from it. A true
    // attachToParent then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_user_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserLabelBinding bind(@NonNull View rootView) {
    // This is the only check: unlike the other bindings there are no child ids to resolve, so null
    // is reported as a plain "rootView" message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the root is not a TextDrawable.
    return new ItemUserLabelBinding((TextDrawable) rootView);
  }
}
