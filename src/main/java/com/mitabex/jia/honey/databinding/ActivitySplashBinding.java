/*
 * Inflates the activity_splash layout, or takes an existing view tree, and stores an image view
 * and a text view found by id in final fields. Both inflate overloads end in bind. bind checks
 * every required view before it builds the object, and throws naming the first missing id.
 */
package com.mitabex.jia.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView sScreenImg;

  @NonNull
  public final AppCompatTextView sSkip;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView sScreenImg, @NonNull AppCompatTextView sSkip) {
    this.rootView = rootView;
    this.sScreenImg = sScreenImg;
    this.sSkip = sSkip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs, rather
    // than the parent. The parent, when given, still supplies layout parameters. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by id.
    int id;
    // A failed lookup breaks out of this block with id still holding that view's id, so the code
    // after the block can name it. When every lookup succeeds, the method returns from inside the
    // block.
    missingId: {
      id = R.id.s_screenImg;
      AppCompatImageView sScreenImg = rootView.findViewById(id);
      if (sScreenImg == null) {
        break missingId;
      }

      id = R.id.s_skip;
      AppCompatTextView sSkip = rootView.findViewById(id);
      if (sSkip == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivitySplashBinding((RelativeLayout) rootView, sScreenImg, sSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
