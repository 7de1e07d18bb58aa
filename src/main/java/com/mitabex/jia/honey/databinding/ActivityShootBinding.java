/*
 * Inflates the activity_shoot layout, or wraps a view already inflated from it, and keeps a
 * ConstraintLayout root plus fourteen views found by id, among them a GLSurfaceView, a VideoView,
 * a CircleButtonView and a plain View. Both inflate overloads end in bind. bind searches the ids
 * in a fixed order, leaves the labeled block on the first null and throws with that view's
 * resource name; when every search succeeds it builds the object through the private constructor.
 * Each field is final and non-null once set.
 */
package com.mitabex.jia.honey.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.widget.CircleButtonView;

public final class ActivityShootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatImageView finish;

  @NonNull
  public final AppCompatImageView flashLight;

  @NonNull
  public final AppCompatTextView longVideo;

  /**
   * Typed as the platform VideoView, so bind needs a view of exactly that class or a subclass at
   * this id.
   */
  @NonNull
  public final VideoView mVideoView;

  @NonNull
  public final CircleButtonView percent;

  @NonNull
  public final AppCompatImageView photo;

  @NonNull
  public final AppCompatImageView play;

  /**
   * A GLSurfaceView from android.opengl; bind only finds and stores it, and sets up nothing on it.
   */
  @NonNull
  public final GLSurfaceView preview;

  @NonNull
  public final RelativeLayout recordModeLayout;

  @NonNull
  public final AppCompatTextView recordModePicture;

  @NonNull
  public final AppCompatTextView recordModeVideo;

  @NonNull
  public final AppCompatImageView switchCamera;

  /**
   * Declared as plain View, so any widget type at this id satisfies bind; only its absence fails.
   */
  @NonNull
  public final View view;

  private ActivityShootBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView close, @NonNull AppCompatImageView finish,
      @NonNull AppCompatImageView flashLight, @NonNull AppCompatTextView longVideo,
      @NonNull VideoView mVideoView, @NonNull CircleButtonView percent,
      @NonNull AppCompatImageView photo, @NonNull AppCompatImageView play,
      @NonNull GLSurfaceView preview, @NonNull RelativeLayout recordModeLayout,
      @NonNull AppCompatTextView recordModePicture, @NonNull AppCompatTextView recordModeVideo,
      @NonNull AppCompatImageView switchCamera, @NonNull View view) {
    this.rootView = rootView;
    this.close = close;
    this.finish = finish;
    this.flashLight = flashLight;
    this.longVideo = longVideo;
    this.mVideoView = mVideoView;
    this.percent = percent;
    this.photo = photo;
    this.play = play;
    this.preview = preview;
    this.recordModeLayout = recordModeLayout;
    this.recordModePicture = recordModePicture;
    this.recordModeVideo = recordModeVideo;
    this.switchCamera = switchCamera;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShootBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root that bind expects; with a parent
    // given, it still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_shoot, parent, false);
    if (attachToParent) {
      // Manual attachment after inflation; a null parent with attachToParent true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShootBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The label lets each failed lookup jump past the return to the error code, with id still
    // holding the failed id.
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

      id = R.id.flashLight;
      AppCompatImageView flashLight = rootView.findViewById(id);
      if (flashLight == null) {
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
      // CircleButtonView is a class from this app's widget package; a view of another type at this
      // id throws ClassCastException at this assignment.
      CircleButtonView percent = rootView.findViewById(id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.photo;
      AppCompatImageView photo = rootView.findViewById(id);
      if (photo == null) {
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

      id = R.id.recordModeLayout;
      RelativeLayout recordModeLayout = rootView.findViewById(id);
      if (recordModeLayout == null) {
        break missingId;
      }

      id = R.id.recordModePicture;
      AppCompatTextView recordModePicture = rootView.findViewById(id);
      if (recordModePicture == null) {
        break missingId;
      }

      id = R.id.recordModeVideo;
      AppCompatTextView recordModeVideo = rootView.findViewById(id);
      if (recordModeVideo == null) {
        break missingId;
      }

      id = R.id.switchCamera;
      AppCompatImageView switchCamera = rootView.findViewById(id);
      if (switchCamera == null) {
        break missingId;
      }

      // Last of fourteen lookups; since any View matches, only a missing id can fail it.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the final check; it runs only after all fourteen views were
      // found.
      return new ActivityShootBinding((ConstraintLayout) rootView, close, finish, flashLight,
          longVideo, mVideoView, percent, photo, play, preview, recordModeLayout, recordModePicture,
          recordModeVideo, switchCamera, view);
    }
    // Only the first missing view is named: if close exists but finish does not, the message names
    // finish and flashLight onward are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
