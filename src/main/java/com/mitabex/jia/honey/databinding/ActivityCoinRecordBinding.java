/*
 * Binds the activity_coin_record layout to a holder for its ConstraintLayout root and five
 * children: a SwipeToLoadView, three AppCompatTextViews and a plain View. Both inflate overloads
 * end in bind, which resolves the children in declaration order and builds the holder only when
 * all five are present. The first missing child stops the search and is reported by resource name
 * in a NullPointerException.
 */
package com.mitabex.jia.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.widget.SwipeToLoadView;

public final class ActivityCoinRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwipeToLoadView swipeToLoad;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tv3;

  /**
   * Typed as plain View, so bind accepts whatever view class the layout uses for this ID.
   */
  @NonNull
  public final View view;

  private ActivityCoinRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeToLoadView swipeToLoad, @NonNull AppCompatTextView tv1,
      @NonNull AppCompatTextView tv2, @NonNull AppCompatTextView tv3, @NonNull View view) {
    this.rootView = rootView;
    this.swipeToLoad = swipeToLoad;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.view = view;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoinRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoinRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_coin_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoinRecordBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.swipeToLoad;
      // findViewById infers its type from the variable, so a view of another class under this ID
      // throws ClassCastException here rather than breaking to the error path.
      SwipeToLoadView swipeToLoad = rootView.findViewById(id);
      if (swipeToLoad == null) {
        break missingId;
      }

      id = R.id.tv1;
      AppCompatTextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      AppCompatTextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      AppCompatTextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new ActivityCoinRecordBinding((ConstraintLayout) rootView, swipeToLoad, tv1, tv2, tv3,
          view);
    }
    // Example: with swipeToLoad and tv1 present but tv2 absent, id equals R.id.tv2 and the message
    // names tv2; tv3 and view are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
