/*
 * Binds the activity_dynamic_list layout, whose LinearLayout root contains a single
 * DynamicListLayout. inflate builds the tree, and bind checks that the dynamicLayout id resolves
 * before creating the instance. If it does not, bind throws a NullPointerException carrying that
 * id's resource name.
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
import com.mitabex.jia.honey.ui.view.dynamic.DynamicListLayout;

public final class ActivityDynamicListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DynamicListLayout dynamicLayout;

  private ActivityDynamicListBinding(@NonNull LinearLayout rootView,
      @NonNull DynamicListLayout dynamicLayout) {
    this.rootView = rootView;
    this.dynamicLayout = dynamicLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching, so the returned view is the layout's root and not the
    // parent. It is added to the parent by hand, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dynamic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicListBinding bind(@NonNull View rootView) {
    // Remember the id of each lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.dynamicLayout;
      DynamicListLayout dynamicLayout = rootView.findViewById(R.id.dynamicLayout);
      if (dynamicLayout == null) {
        break missingId;
      }

      // The cast assumes bind received this layout's LinearLayout root; any other view type throws
      // ClassCastException here, after the lookup has already passed.
      return new ActivityDynamicListBinding((LinearLayout) rootView, dynamicLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
