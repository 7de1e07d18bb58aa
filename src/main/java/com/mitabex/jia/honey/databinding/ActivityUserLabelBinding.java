/*
 * Inflates activity_user_label, or wraps an existing tree, and finds its views by id: an image
 * view, two text views, a TagFlowLayout, a SwipeToLoadLayout and two included layouts. The
 * included header and footer are exposed as their own binding objects, built by passing each found
 * view to LayoutSwipeHeaderBinding.bind and LayoutSwipeFooterBinding.bind. All work goes through
 * bind, which throws naming the first missing id before any object is constructed.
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
import com.mitabex.jia.honey.widget.flowlayout.TagFlowLayout;
import com.mitabex.jia.honey.widget.systemView.MyImageView;
import com.mitabex.jia.honey.widget.systemView.MyTextView;
import com.example.ViewLib.SwipeToLoadLayout;

public final class ActivityUserLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyImageView nullIv;

  @NonNull
  public final MyTextView nullTxt;

  @NonNull
  public final MyTextView sameLabel;

  /**
   * Wraps the view found under swipe_load_more_footer, so its children are reached through this
   * nested object rather than through fields here.
   */
  @NonNull
  public final LayoutSwipeFooterBinding swipeLoadMoreFooter;

  @NonNull
  public final LayoutSwipeHeaderBinding swipeRefreshHeader;

  @NonNull
  public final TagFlowLayout swipeTarget;

  @NonNull
  public final SwipeToLoadLayout swipeToLoadLayout;

  private ActivityUserLabelBinding(@NonNull ConstraintLayout rootView, @NonNull MyImageView nullIv,
      @NonNull MyTextView nullTxt, @NonNull MyTextView sameLabel,
      @NonNull LayoutSwipeFooterBinding swipeLoadMoreFooter,
      @NonNull LayoutSwipeHeaderBinding swipeRefreshHeader, @NonNull TagFlowLayout swipeTarget,
      @NonNull SwipeToLoadLayout swipeToLoadLayout) {
    this.rootView = rootView;
    this.nullIv = nullIv;
    this.nullTxt = nullTxt;
    this.sameLabel = sameLabel;
    this.swipeLoadMoreFooter = swipeLoadMoreFooter;
    this.swipeRefreshHeader = swipeRefreshHeader;
    this.swipeTarget = swipeTarget;
    this.swipeToLoadLayout = swipeToLoadLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root. If attachToParent is true it is
    // added to parent afterwards, which then must not be null.
    View root = inflater.inflate(R.layout.activity_user_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserLabelBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by id.
    int id;
    // The order matters for the error message. nullIv, nullTxt, sameLabel, the footer, the header,
    // swipe_target and swipeToLoadLayout are checked in that sequence, and the first null stops
    // the search.
    missingId: {
      id = R.id.nullIv;
      MyImageView nullIv = rootView.findViewById(id);
      if (nullIv == null) {
        break missingId;
      }

      id = R.id.nullTxt;
      MyTextView nullTxt = rootView.findViewById(id);
      if (nullTxt == null) {
        break missingId;
      }

      id = R.id.sameLabel;
      MyTextView sameLabel = rootView.findViewById(id);
      if (sameLabel == null) {
        break missingId;
      }

      id = R.id.swipe_load_more_footer;
      View swipeLoadMoreFooter = rootView.findViewById(id);
      if (swipeLoadMoreFooter == null) {
        break missingId;
      }
      // The nested bind runs as soon as the footer view is found, before the header and later
      // views are looked up. Nothing here catches what it throws, so any exception passes straight
      // out of this method.
      LayoutSwipeFooterBinding binding_swipeLoadMoreFooter = LayoutSwipeFooterBinding.bind(swipeLoadMoreFooter);

      id = R.id.swipe_refresh_header;
      View swipeRefreshHeader = rootView.findViewById(id);
      if (swipeRefreshHeader == null) {
        break missingId;
      }
      // This follows the footer's pattern: a null check on the include's root, then its own
      // binding object is built from that root.
      LayoutSwipeHeaderBinding binding_swipeRefreshHeader = LayoutSwipeHeaderBinding.bind(swipeRefreshHeader);

      id = R.id.swipe_target;
      TagFlowLayout swipeTarget = rootView.findViewById(id);
      if (swipeTarget == null) {
        break missingId;
      }

      id = R.id.swipeToLoadLayout;
      SwipeToLoadLayout swipeToLoadLayout = rootView.findViewById(id);
      if (swipeToLoadLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityUserLabelBinding((ConstraintLayout) rootView, nullIv, nullTxt, sameLabel,
          binding_swipeLoadMoreFooter, binding_swipeRefreshHeader, swipeTarget, swipeToLoadLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
