/*
 * Holds the child views of the load-more footer layout, whose root must be a LoadMoreFooterView.
 * inflate creates the layout and hands the root to bind, which finds the success icon, progress
 * bar and text view by ID and builds the binding. If any of these is missing, bind stops and
 * throws.
 */
package com.mitabex.jia.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.widget.swipeToLoad.LoadMoreFooterView;

public final class LayoutSwipeFooterBinding implements ViewBinding {
  @NonNull
  private final LoadMoreFooterView rootView;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView tvLoadMore;

  private LayoutSwipeFooterBinding(@NonNull LoadMoreFooterView rootView,
      @NonNull ImageView ivSuccess, @NonNull ProgressBar progressbar, @NonNull TextView tvLoadMore) {
    this.rootView = rootView;
    this.ivSuccess = ivSuccess;
    this.progressbar = progressbar;
    this.tvLoadMore = tvLoadMore;
  }

  @Override
  @NonNull
  public LoadMoreFooterView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSwipeFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSwipeFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params, and attaching is left to the next
    // step. When attachToParent is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_swipe_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSwipeFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ImageView ivSuccess = rootView.findViewById(R.id.ivSuccess);
      if (ivSuccess == null) {
        // When several views are missing, only the first one checked is named, in the order
        // ivSuccess, progressbar, tvLoadMore.
        id = R.id.ivSuccess;
        break missingId;
      }

      ProgressBar progressbar = rootView.findViewById(R.id.progressbar);
      if (progressbar == null) {
        id = R.id.progressbar;
        break missingId;
      }

      TextView tvLoadMore = rootView.findViewById(R.id.tvLoadMore);
      if (tvLoadMore == null) {
        id = R.id.tvLoadMore;
        break missingId;
      }

      // The cast requires the bound root to be a LoadMoreFooterView. Any other root view type
      // throws ClassCastException, even when all three children are present.
      return new LayoutSwipeFooterBinding((LoadMoreFooterView) rootView, ivSuccess, progressbar,
          tvLoadMore);
    }
    // getResourceName turns the numeric id saved in the block into its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
