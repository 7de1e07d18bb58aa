/*
 * Inflates activity_video_auth, or wraps an existing tree, and finds eight views by id: image
 * views, a text view, a VideoView, a CircleButtonView and a GLSurfaceView. Callers reach them
 * through public final fields, and getRoot returns the ConstraintLayout root. bind is the only
 * place where lookups happen. It either returns a fully populated object or throws naming the
 * first id it could not find.
 */
package com.mitabex.jia.honey.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.widget.CircleButtonView;

public final class ActivityVideoAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatImageView finish;

  @NonNull
  public final AppCompatTextView longVideo;

  @NonNull
  public final VideoView mVideoView;

  @NonNull
  public final CircleButtonView percent;

  @NonNull
  public final AppCompatImageView play;

  /**
   * Held as a GLSurfaceView reference, so any subclass placed under the preview id also satisfies
   * the lookup.
   */
  @NonNull
  public final GLSurfaceView preview;

  @NonNull
  public final AppCompatImageView switchCamera;

  private ActivityVideoAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView close, @NonNull AppCompatImageView finish,
      @NonNull AppCompatTextView longVideo, @NonNull VideoView mVideoView,
      @NonNull CircleButtonView percent, @NonNull AppCompatImageView play,
      @NonNull GLSurfaceView preview, @NonNull AppCompatImageView switchCamera) {
    this.rootView = rootView;
    this.close = close;
    this.finish = finish;
    this.longVideo = longVideo;
    this.mVideoView = mVideoView;
    this.percent = percent;
    this.play = play;
    this.preview = preview;
    this.switchCamera = switchCamera;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, is handed to bind. Manual
    // attachment follows only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_video_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoAuthBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by id.
    int id;
    // Eight lookups run in a fixed order from close to switchCamera. A null at the fifth, percent,
    // skips the remaining three and leaves id equal to R.id.percent for the error message.
    missingId: {
      id = R.id.close;
      AppCompatImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.finish;
      AppCompatImageView finish = rootView.findViewById(id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.longVideo;
      AppCompatTextView longVideo = rootView.findViewById(id);
      if (longVideo == null) {
        break missingId;
      }

      id = R.id.mVideoView;
      VideoView mVideoView = rootView.findViewById(id);
      if (mVideoView == null) {
        break missingId;
      }

      id = R.id.percent;
      CircleButtonView percent = rootView.findViewById(id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.play;
      AppCompatImageView play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      id = R.id.preview;
      GLSurfaceView preview = rootView.findViewById(id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.switchCamera;
      AppCompatImageView switchCamera = rootView.findViewById(id);
      if (switchCamera == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityVideoAuthBinding((ConstraintLayout) rootView, close, finish, longVideo,
          mVideoView, percent, play, preview, switchCamera);
    }
    // The name is resolved through the root's Resources, so the message shows the id's entry name
    // rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
