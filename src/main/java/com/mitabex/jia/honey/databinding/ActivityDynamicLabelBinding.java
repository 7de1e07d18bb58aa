/*
 * Holds typed references to the four child views of the activity_dynamic_label layout, whose root
 * is a ConstraintLayout. Either inflate overload builds the view tree and passes its root to bind.
 * bind looks up each child by id and calls the private constructor only when every lookup
 * succeeds. Otherwise it throws a NullPointerException that names the first id it could not find.
 */
package com.mitabex.jia.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.ui.view.dynamic.DynamicListLayout;
import com.mitabex.jia.honey.widget.ShadowLayout;
import com.mitabex.jia.honey.widget.systemView.MyImageView;
import com.mitabex.jia.honey.widget.text.TextDrawable;

public final class ActivityDynamicLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DynamicListLayout dynamicLayout;

  @NonNull
  public final MyImageView iv;

  @NonNull
  public final TextDrawable label;

  @NonNull
  public final ShadowLayout release;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after all four
   * lookups returned non-null.
   */
  private ActivityDynamicLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull DynamicListLayout dynamicLayout, @NonNull MyImageView iv,
      @NonNull TextDrawable label, @NonNull ShadowLayout release) {
    this.rootView = rootView;
    this.dynamicLayout = dynamicLayout;
    this.iv = iv;
    this.label = label;
    this.release = release;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are dropped. The caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the returned view is the layout root and not the
    // parent, while a non-null parent still supplies layout params. The root is then added by
    // hand, so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_dynamic_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicLabelBinding bind(@NonNull View rootView) {
    // Remember the id of each lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.dynamicLayout;
      DynamicListLayout dynamicLayout = rootView.findViewById(R.id.dynamicLayout);
      if (dynamicLayout == null) {
        break missingId;
      }

      id = R.id.iv;
      MyImageView iv = rootView.findViewById(R.id.iv);
      if (iv == null) {
        break missingId;
      }

      id = R.id.label;
      TextDrawable label = rootView.findViewById(R.id.label);
      if (label == null) {
        break missingId;
      }

      id = R.id.release;
      ShadowLayout release = rootView.findViewById(R.id.release);
      if (release == null) {
        break missingId;
      }

      // The cast holds only when bind is given this layout's root; a root of another type throws
      // ClassCastException after all lookups have passed.
      return new ActivityDynamicLabelBinding((ConstraintLayout) rootView, dynamicLayout, iv, label,
          release);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
