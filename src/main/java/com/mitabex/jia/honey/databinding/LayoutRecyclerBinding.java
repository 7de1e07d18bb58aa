/*
 * Binds the views of a layout that is inflated straight into a caller-supplied parent, so that
 * parent becomes the binding's root. bind finds the footer and header views and wraps each in its
 * own binding, then finds the RecyclerView and the SwipeToLoadLayout. The nested bindings run
 * their own lookups, so one of them can throw before this one finishes. A returned binding has
 * every public field set.
 */
package com.mitabex.jia.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;
import com.example.ViewLib.SwipeToLoadLayout;

public final class LayoutRecyclerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LayoutSwipeFooterBinding swipeLoadMoreFooter;

  @NonNull
  public final LayoutSwipeHeaderBinding swipeRefreshHeader;

  @NonNull
  public final RecyclerView swipeTarget;

  @NonNull
  public final SwipeToLoadLayout swipeToLoadLayout;

  private LayoutRecyclerBinding(@NonNull View rootView, @NonNull LayoutSwipeFooterBinding swipeLoadMoreFooter,
      @NonNull LayoutSwipeHeaderBinding swipeRefreshHeader, @NonNull RecyclerView swipeTarget,
      @NonNull SwipeToLoadLayout swipeToLoadLayout) {
    this.rootView = rootView;
    this.swipeLoadMoreFooter = swipeLoadMoreFooter;
    this.swipeRefreshHeader = swipeRefreshHeader;
    this.swipeTarget = swipeTarget;
    this.swipeToLoadLayout = swipeToLoadLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is added to it and then used as the root. A null
    // parent fails here with the message "parent" instead of failing later inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so bind(parent) can then
    // find them by ID under that same parent.
    inflater.inflate(R.layout.layout_recycler, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutRecyclerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      View swipeLoadMoreFooter;
      // id is set before each lookup so that, if the view is not found, the code after the
      // labelled block reports the resource name of the view that was missing.
      id = R.id.swipe_load_more_footer;
      swipeLoadMoreFooter = rootView.findViewById(id);
      if (swipeLoadMoreFooter == null) {
        break missingId;
      }
      LayoutSwipeFooterBinding binding_swipeLoadMoreFooter = LayoutSwipeFooterBinding.bind(swipeLoadMoreFooter);

      View swipeRefreshHeader;
      id = R.id.swipe_refresh_header;
      swipeRefreshHeader = rootView.findViewById(id);
      if (swipeRefreshHeader == null) {
        break missingId;
      }
      LayoutSwipeHeaderBinding binding_swipeRefreshHeader = LayoutSwipeHeaderBinding.bind(swipeRefreshHeader);

      id = R.id.swipe_target;
      RecyclerView swipeTarget = rootView.findViewById(id);
      if (swipeTarget == null) {
        break missingId;
      }

      id = R.id.swipeToLoadLayout;
      SwipeToLoadLayout swipeToLoadLayout = rootView.findViewById(id);
      if (swipeToLoadLayout == null) {
        break missingId;
      }

      return new LayoutRecyclerBinding(rootView, binding_swipeLoadMoreFooter, binding_swipeRefreshHeader,
          swipeTarget, swipeToLoadLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
