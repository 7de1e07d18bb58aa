/*
 * Binds the dialog_release_dynamic layout: four TextDrawable children plus one AppCompatImageView
 * under a ConstraintLayout root. Both inflate overloads inflate the layout without attaching,
 * optionally add it to the parent, and then call bind. bind resolves the five ids one by one and
 * calls the private constructor only when every lookup has returned a view. The public fields are
 * final, so they are set once and stay fixed.
 */
package com.mitabex.jia.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.widget.text.TextDrawable;

public final class DialogReleaseDynamicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextDrawable activity;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final TextDrawable normal;

  @NonNull
  public final TextDrawable privatePhoto;

  @NonNull
  public final TextDrawable privateVideo;

  private DialogReleaseDynamicBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextDrawable activity, @NonNull AppCompatImageView close,
      @NonNull TextDrawable normal, @NonNull TextDrawable privatePhoto,
      @NonNull TextDrawable privateVideo) {
    this.rootView = rootView;
    this.activity = activity;
    this.close = close;
    this.normal = normal;
    this.privatePhoto = privatePhoto;
    this.privateVideo = privateVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReleaseDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller decides where getRoot() is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReleaseDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here by addView rather than by the inflater, so the returned
    // binding always wraps the layout root itself.
    View root = inflater.inflate(R.layout.dialog_release_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReleaseDynamicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order activity, close, normal, privatePhoto, privateVideo; for example,
    // if normal is absent, id ends as R.id.normal and the last two are never looked up.
    missingId: {
      id = R.id.activity;
      // findViewById searches rootView and all its descendants, so each child may sit at any depth
      // below the root.
      TextDrawable activity = rootView.findViewById(id);
      if (activity == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.normal;
      TextDrawable normal = rootView.findViewById(id);
      if (normal == null) {
        break missingId;
      }

      id = R.id.privatePhoto;
      TextDrawable privatePhoto = rootView.findViewById(id);
      if (privatePhoto == null) {
        break missingId;
      }

      id = R.id.privateVideo;
      TextDrawable privateVideo = rootView.findViewById(id);
      if (privateVideo == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout fails with ClassCastException if the layout root is
      // another type.
      return new DialogReleaseDynamicBinding((ConstraintLayout) rootView, activity, close, normal,
          privatePhoto, privateVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
