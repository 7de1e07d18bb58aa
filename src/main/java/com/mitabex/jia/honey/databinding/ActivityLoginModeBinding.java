/*
 * Binds the activity_login_mode layout to five typed fields, among them a TextDrawable from the
 * app's widget.text package and a platform VideoView. inflate builds the tree under an optional
 * parent and passes its root to bind. bind looks each id up in alphabetical order. It either
 * constructs the binding with all five views or throws a NullPointerException carrying the
 * resource name of the first id it could not find.
 */
package com.mitabex.jia.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.widget.systemView.MyImageView;
import com.mitabex.jia.honey.widget.systemView.MyTextView;
import com.mitabex.jia.honey.widget.text.TextDrawable;

public final class ActivityLoginModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextDrawable agreement;

  @NonNull
  public final MyImageView iv;

  @NonNull
  public final MyTextView login;

  @NonNull
  public final MyTextView register;

  /**
   * A platform VideoView. The binding only holds the reference, so starting, pausing or releasing
   * playback is left to whoever uses the binding.
   */
  @NonNull
  public final VideoView videoView;

  /**
   * Private, so bind is the only way to create an instance; the argument order must match bind's
   * final call.
   */
  private ActivityLoginModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextDrawable agreement, @NonNull MyImageView iv, @NonNull MyTextView login,
      @NonNull MyTextView register, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.iv = iv;
    this.login = login;
    this.register = register;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the layout root, which is then handed to
    // bind.
    View root = inflater.inflate(R.layout.activity_login_mode, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginModeBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.agreement;
      TextDrawable agreement = rootView.findViewById(id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.iv;
      MyImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.login;
      MyTextView login = rootView.findViewById(id);
      if (login == null) {
        break missingId;
      }

      id = R.id.register;
      MyTextView register = rootView.findViewById(id);
      if (register == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The cast fixes this layout's root as a ConstraintLayout; another root type fails here with
      // ClassCastException.
      return new ActivityLoginModeBinding((ConstraintLayout) rootView, agreement, iv, login,
          register, videoView);
    }
    // With videoView absent and the other four found, id equals R.id.videoView here, so the
    // message names videoView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
