/*
 * Wraps the item_dome layout, whose root is a LinearLayout, without child references, so the
 * binding carries only the root.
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

public final class ItemDomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemDomeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root element's layout_ attributes are not turned into
   * LayoutParams.
   */
  @NonNull
  public static ItemDomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no children to look up, bind only guards against a null root, naming the parameter in the
   * exception, and then casts; a root that is not a LinearLayout throws ClassCastException.
   */
  @NonNull
  public static ItemDomeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemDomeBinding((LinearLayout) rootView);
  }
}
