/*
 * Holds typed references to the views of the fragment_dynamic layout, whose root must be a
 * ConstraintLayout. Either inflate overload creates the layout and passes its root to bind. bind
 * can also be called directly on a root that was inflated elsewhere. bind looks up seven child
 * views by id in a fixed order and hands them to the private constructor. Every public field is
 * set once and is non-null, because bind throws before constructing if any lookup fails.
 */
package com.mitabex.jia.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.ui.view.dynamic.DynamicListLayout;
import com.mitabex.jia.honey.widget.flowlayout.TagFlowLayout;

public final class FragmentDynamicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DynamicListLayout dynamicLayout;

  @NonNull
  public final AppCompatImageView filter;

  @NonNull
  public final View filterBg;

  @NonNull
  public final TagFlowLayout filterTag;

  @NonNull
  public final AppCompatImageView message;

  @NonNull
  public final AppCompatTextView tv;

  @NonNull
  public final AppCompatTextView unRead;

  private FragmentDynamicBinding(@NonNull ConstraintLayout rootView,
      @NonNull DynamicListLayout dynamicLayout, @NonNull AppCompatImageView filter,
      @NonNull View filterBg, @NonNull TagFlowLayout filterTag, @NonNull AppCompatImageView message,
      @NonNull AppCompatTextView tv, @NonNull AppCompatTextView unRead) {
    this.rootView = rootView;
    this.dynamicLayout = dynamicLayout;
    this.filter = filter;
    this.filterBg = filterBg;
    this.filterTag = filterTag;
    this.message = message;
    this.tv = tv;
    this.unRead = unRead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so the root's XML
    // layout attributes take effect only once a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Inflating detached and
    // adding the root by hand keeps root as the layout's own root, whereas attaching through the
    // inflater would return the parent. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with the id that was not found.
    int id;
    // Lookups run in this order, so only the first missing view is reported. For example, if
    // dynamicLayout and filter are found but filterBg is not, id still holds R.id.filterBg at the
    // break.
    missingId: {
      id = R.id.dynamicLayout;
      DynamicListLayout dynamicLayout = rootView.findViewById(id);
      if (dynamicLayout == null) {
        break missingId;
      }

      id = R.id.filter;
      AppCompatImageView filter = rootView.findViewById(id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.filterBg;
      View filterBg = rootView.findViewById(id);
      if (filterBg == null) {
        break missingId;
      }

      id = R.id.filterTag;
      TagFlowLayout filterTag = rootView.findViewById(id);
      if (filterTag == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatImageView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.tv;
      AppCompatTextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.unRead;
      AppCompatTextView unRead = rootView.findViewById(id);
      if (unRead == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was called on a root that is not a
      // ConstraintLayout.
      return new FragmentDynamicBinding((ConstraintLayout) rootView, dynamicLayout, filter, filterBg,
          filterTag, message, tv, unRead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
