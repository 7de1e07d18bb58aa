/*
 * Holds the six child views of the pull-to-refresh header layout, whose root must be a
 * RefreshHeaderView. inflate creates the layout, optionally adds it to a parent, and passes the
 * root to bind. bind looks up the arrow and success icons, a LinearLayout, the progress bar and
 * two text views in turn, and returns a binding only when all six are found.
 */
package com.mitabex.jia.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.widget.swipeToLoad.RefreshHeaderView;

public final class LayoutSwipeHeaderBinding implements ViewBinding {
  @NonNull
  private final RefreshHeaderView rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvRefreshTime;

  private LayoutSwipeHeaderBinding(@NonNull RefreshHeaderView rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivSuccess, @NonNull LinearLayout ll, @NonNull ProgressBar progressbar,
      @NonNull TextView tvRefresh, @NonNull TextView tvRefreshTime) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivSuccess = ivSuccess;
    this.ll = ll;
    this.progressbar = progressbar;
    this.tvRefresh = tvRefresh;
    this.tvRefreshTime = tvRefreshTime;
  }

  @Override
  @NonNull
  public RefreshHeaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSwipeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSwipeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView keeps the returned root as the
    // header view itself, not the parent. It also lets parent be null when nothing is attached.
    View root = inflater.inflate(R.layout.layout_swipe_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSwipeHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order, and only the first missing ID is reported. For example, if
      // ll and tvRefreshTime are both absent, the message names ll.
      ImageView ivArrow = rootView.findViewById(R.id.ivArrow);
      if (ivArrow == null) {
        id = R.id.ivArrow;
        break missingId;
      }

      ImageView ivSuccess = rootView.findViewById(R.id.ivSuccess);
      if (ivSuccess == null) {
        id = R.id.ivSuccess;
        break missingId;
      }

      LinearLayout ll = rootView.findViewById(R.id.ll);
      if (ll == null) {
        id = R.id.ll;
        break missingId;
      }

      ProgressBar progressbar = rootView.findViewById(R.id.progressbar);
      if (progressbar == null) {
        id = R.id.progressbar;
        break missingId;
      }

      TextView tvRefresh = rootView.findViewById(R.id.tvRefresh);
      if (tvRefresh == null) {
        id = R.id.tvRefresh;
        break missingId;
      }

      TextView tvRefreshTime = rootView.findViewById(R.id.tvRefreshTime);
      if (tvRefreshTime == null) {
        id = R.id.tvRefreshTime;
        break missingId;
      }

      // The root is cast to RefreshHeaderView, so binding a view of another type throws
      // ClassCastException after every lookup has succeeded.
      return new LayoutSwipeHeaderBinding((RefreshHeaderView) rootView, ivArrow, ivSuccess, ll,
          progressbar, tvRefresh, tvRefreshTime);
    }
    // The same exception type and message prefix are used for every missing view, so callers can
    // only tell failures apart by the resource name at the end.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
