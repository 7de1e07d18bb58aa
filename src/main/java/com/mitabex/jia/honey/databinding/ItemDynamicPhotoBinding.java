/*
 * Gives typed access to the views of the item_dynamic_photo layout: a TextDrawable named count and
 * an image view named img, under a ConstraintLayout root. inflate inflates the layout, attaches it
 * to parent only on request, and hands the root to bind. bind requires both IDs and throws a
 * NullPointerException naming the first one that is absent.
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

/**
 * Dynamics图片item
 *
 */
public final class ItemDynamicPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextDrawable count;

  @NonNull
  public final AppCompatImageView img;

  private ItemDynamicPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull TextDrawable count,
      @NonNull AppCompatImageView img) {
    this.rootView = rootView;
    this.count = count;
    this.img = img;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root itself; parent, when given, only
    // shapes its LayoutParams.
    View root = inflater.inflate(R.layout.item_dynamic_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicPhotoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // count is checked before img, so if both are absent the message names count.
      id = R.id.count;
      TextDrawable count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; both views are non-null by this
      // point.
      return new ItemDynamicPhotoBinding((ConstraintLayout) rootView, count, img);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
