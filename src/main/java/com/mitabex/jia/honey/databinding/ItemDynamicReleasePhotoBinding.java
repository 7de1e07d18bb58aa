/*
 * Gives typed access to the close, image and play image views of a layout rooted in a
 * RelativeLayout. Both inflate overloads end in bind, which looks each child up once and passes
 * them to the private constructor, so an instance exists only when all three views were found.
 */
package com.mitabex.jia.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;

public final class ItemDynamicReleasePhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView play;

  private ItemDynamicReleasePhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView close, @NonNull AppCompatImageView image,
      @NonNull AppCompatImageView play) {
    this.rootView = rootView;
    this.close = close;
    this.image = image;
    this.play = play;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicReleasePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicReleasePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dynamic_release_photo, parent, false);
    // Attaching happens here, after inflating with attachToRoot false, so root stays the layout's
    // own root view rather than parent; a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicReleasePhotoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id holding the id just searched, so if close and image
    // exist but play does not, the exception names play.
    missingId: {
      id = R.id.close;
      AppCompatImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.play;
      AppCompatImageView play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      return new ItemDynamicReleasePhotoBinding((RelativeLayout) rootView, close, image, play);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
