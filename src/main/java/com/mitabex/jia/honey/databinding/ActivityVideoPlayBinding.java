/*
 * Inflates activity_video_play, or wraps an existing tree, and finds by id an image view, a
 * VideoView, two RelativeLayouts and one view kept as a plain View. bind performs every lookup and
 * throws naming the first missing id. The two inflate overloads differ only in whether a parent is
 * given and the root attached.
 */
package com.mitabex.jia.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;

public final class ActivityVideoPlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView cover;

  /**
   * Typed as View, so the element under finish may be any widget class; only View methods are
   * available through this field.
   */
  @NonNull
  public final View finish;

  @NonNull
  public final VideoView mVideoView;

  @NonNull
  public final RelativeLayout play;

  @NonNull
  public final RelativeLayout touchView;

  private ActivityVideoPlayBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView cover, @NonNull View finish, @NonNull VideoView mVideoView,
      @NonNull RelativeLayout play, @NonNull RelativeLayout touchView) {
    this.rootView = rootView;
    this.cover = cover;
    this.finish = finish;
    this.mVideoView = mVideoView;
    this.play = play;
    this.touchView = touchView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned detached and attached to parent only when attachToParent is
    // true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by id.
    int id;
    // The five lookups share one id variable, and the id assigned just before a break is the one
    // reported below.
    missingId: {
      id = R.id.cover;
      AppCompatImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.finish;
      View finish = rootView.findViewById(id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.mVideoView;
      VideoView mVideoView = rootView.findViewById(id);
      if (mVideoView == null) {
        break missingId;
      }

      id = R.id.play;
      RelativeLayout play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      id = R.id.touchView;
      RelativeLayout touchView = rootView.findViewById(id);
      if (touchView == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityVideoPlayBinding((RelativeLayout) rootView, cover, finish, mVideoView,
          play, touchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
