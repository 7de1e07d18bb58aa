/*
 * Binds the dialog_video layout, exposing a VideoView, a CardView, a TextView and two
 * AppCompatImageViews under a ConstraintLayout root. inflate builds the tree and calls bind. bind
 * resolves the five ids in order and builds the binding only if all are found. A missing id ends
 * in a NullPointerException carrying its resource name.
 */
package com.mitabex.jia.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;

public final class DialogVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final CardView cv;

  /**
   * The field name matches the view id R.id.mVideoView that bind uses to find it.
   */
  @NonNull
  public final VideoView mVideoView;

  @NonNull
  public final AppCompatImageView play;

  @NonNull
  public final TextView tv;

  private DialogVideoBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView close,
      @NonNull CardView cv, @NonNull VideoView mVideoView, @NonNull AppCompatImageView play,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.close = close;
    this.cv = cv;
    this.mVideoView = mVideoView;
    this.play = play;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout params here; attachment is done separately by
    // addView when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order close, cv, mVideoView, play, tv; for example, if play is missing,
    // id is R.id.play when the block is left, and tv is not checked.
    missingId: {
      id = R.id.close;
      AppCompatImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.cv;
      CardView cv = rootView.findViewById(id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.mVideoView;
      VideoView mVideoView = rootView.findViewById(id);
      if (mVideoView == null) {
        break missingId;
      }

      id = R.id.play;
      AppCompatImageView play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout root is another view
      // type.
      return new DialogVideoBinding((ConstraintLayout) rootView, close, cv, mVideoView, play, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
