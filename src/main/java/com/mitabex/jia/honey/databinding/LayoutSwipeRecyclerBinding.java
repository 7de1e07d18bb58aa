/*
 * Binds a layout whose FrameLayout root wraps a single SwipeToLoadView. inflate creates the
 * layout, optionally adds it to a parent, and passes the root to bind. bind requires that one
 * child and casts the root.
 */
package com.mitabex.jia.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.widget.SwipeToLoadView;

public final class LayoutSwipeRecyclerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwipeToLoadView swipeToLoad;

  private LayoutSwipeRecyclerBinding(@NonNull FrameLayout rootView,
      @NonNull SwipeToLoadView swipeToLoad) {
    this.rootView = rootView;
    this.swipeToLoad = swipeToLoad;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSwipeRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSwipeRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and attaching happens through addView below only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_swipe_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSwipeRecyclerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only view that is looked up, so it is the only ID that can appear in the
      // failure message.
      SwipeToLoadView swipeToLoad = rootView.findViewById(R.id.swipeToLoad);
      if (swipeToLoad == null) {
        id = R.id.swipeToLoad;
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new LayoutSwipeRecyclerBinding((FrameLayout) rootView, swipeToLoad);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
