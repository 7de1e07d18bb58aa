/*
 * Binds the activity_base layout to a holder exposing its RelativeLayout root and six children:
 * two AppCompatImageViews, two AppCompatTextViews, a FrameLayout and a ConstraintLayout. Both
 * inflate overloads inflate without attaching, add the view to the parent only on request, then
 * hand the layout root to bind. bind resolves the six IDs in a fixed order and builds the holder
 * only when every lookup succeeds. Otherwise it throws a NullPointerException naming the first ID
 * not found.
 */
package com.mitabex.jia.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;

public final class ActivityBaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView baseBack;

  @NonNull
  public final FrameLayout baseContentRl;

  @NonNull
  public final AppCompatImageView baseRightIv;

  @NonNull
  public final AppCompatTextView baseRightTv;

  @NonNull
  public final AppCompatTextView baseTitle;

  @NonNull
  public final ConstraintLayout baseTitleLayout;

  private ActivityBaseBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView baseBack, @NonNull FrameLayout baseContentRl,
      @NonNull AppCompatImageView baseRightIv, @NonNull AppCompatTextView baseRightTv,
      @NonNull AppCompatTextView baseTitle, @NonNull ConstraintLayout baseTitleLayout) {
    this.rootView = rootView;
    this.baseBack = baseBack;
    this.baseContentRl = baseContentRl;
    this.baseRightIv = baseRightIv;
    this.baseRightTv = baseRightTv;
    this.baseTitle = baseTitle;
    this.baseTitleLayout = baseTitleLayout;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    // Narrows the ViewBinding return type to RelativeLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root is returned unattached to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      // If attachToParent is true the parent must be non-null, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any failed lookup breaks out of this block with id still set to that lookup's ID; only full
    // success returns from inside it.
    missingId: {
      id = R.id.baseBack;
      AppCompatImageView baseBack = rootView.findViewById(id);
      if (baseBack == null) {
        break missingId;
      }

      id = R.id.base_contentRl;
      FrameLayout baseContentRl = rootView.findViewById(id);
      if (baseContentRl == null) {
        break missingId;
      }

      id = R.id.baseRightIv;
      AppCompatImageView baseRightIv = rootView.findViewById(id);
      if (baseRightIv == null) {
        break missingId;
      }

      id = R.id.baseRightTv;
      AppCompatTextView baseRightTv = rootView.findViewById(id);
      if (baseRightTv == null) {
        break missingId;
      }

      id = R.id.baseTitle;
      AppCompatTextView baseTitle = rootView.findViewById(id);
      if (baseTitle == null) {
        break missingId;
      }

      id = R.id.baseTitleLayout;
      ConstraintLayout baseTitleLayout = rootView.findViewById(id);
      if (baseTitleLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; a view of another type passed to
      // bind throws ClassCastException here.
      return new ActivityBaseBinding((RelativeLayout) rootView, baseBack, baseContentRl, baseRightIv,
          baseRightTv, baseTitle, baseTitleLayout);
    }
    // getResourceName converts the int ID into its full package:type/entry name, so a missing
    // baseTitle is reported by name, not by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
