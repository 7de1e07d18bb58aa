/*
 * Binds a ConstraintLayout root holding a RecyclerView and two AppCompatImageView children into
 * final fields. The inflate methods only create the tree and pass its root to bind, which can also
 * be called on a tree inflated elsewhere. bind checks the three ids in order and throws on the
 * first one missing.
 */
package com.mitabex.jia.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;

public final class LayoutDynamicPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView photoLayout;

  @NonNull
  public final AppCompatImageView videoCover;

  @NonNull
  public final AppCompatImageView videoPlay;

  private LayoutDynamicPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView photoLayout, @NonNull AppCompatImageView videoCover,
      @NonNull AppCompatImageView videoPlay) {
    this.rootView = rootView;
    this.photoLayout = photoLayout;
    this.videoCover = videoCover;
    this.videoPlay = videoPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDynamicPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDynamicPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the ConstraintLayout root is what bind receives. The parent still
    // decides the LayoutParams type, and attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_dynamic_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDynamicPhotoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      // Order matters for the report: with photoLayout and videoPlay both absent, the message
      // names photoLayout.
      id = R.id.photoLayout;
      RecyclerView photoLayout = rootView.findViewById(id);
      if (photoLayout == null) {
        break missingId;
      }

      id = R.id.videoCover;
      AppCompatImageView videoCover = rootView.findViewById(id);
      if (videoCover == null) {
        break missingId;
      }

      id = R.id.videoPlay;
      AppCompatImageView videoPlay = rootView.findViewById(id);
      if (videoPlay == null) {
        break missingId;
      }

      // The fields are final and set only here, so the binding keeps pointing at these exact views
      // even if they are later removed from the tree.
      return new LayoutDynamicPhotoBinding((ConstraintLayout) rootView, photoLayout, videoCover,
          videoPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
