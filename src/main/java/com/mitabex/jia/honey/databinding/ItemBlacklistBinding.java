/*
 * Gives typed public fields for the item_blacklist layout, a ConstraintLayout holding an image
 * view and four text views. Either inflate overload builds the tree and passes it to bind. bind
 * checks all five IDs before the private constructor runs, so every field in an instance is
 * non-null.
 */
package com.mitabex.jia.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;

public final class ItemBlacklistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView delete;

  @NonNull
  public final AppCompatImageView head;

  @NonNull
  public final AppCompatTextView height;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView year;

  /**
   * Only bind calls this, after all five lookups have succeeded; the arguments arrive in the same
   * order as the lookups.
   */
  private ItemBlacklistBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView delete, @NonNull AppCompatImageView head,
      @NonNull AppCompatTextView height, @NonNull AppCompatTextView name,
      @NonNull AppCompatTextView year) {
    this.rootView = rootView;
    this.delete = delete;
    this.head = head;
    this.height = height;
    this.name = name;
    this.year = year;
  }

  /**
   * Returns the root as ConstraintLayout rather than View, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlacklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, so the inflater returns the item's own root, with
   * LayoutParams built by parent when parent is non-null. attachToParent true with a null parent
   * fails at addView with NullPointerException.
   */
  @NonNull
  public static ItemBlacklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_blacklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first missing ID in the order delete, head, height, name, year and reports only
   * that one. A root whose class is not ConstraintLayout passes all the lookups and then fails at
   * the cast.
   */
  @NonNull
  public static ItemBlacklistBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.delete;
      AppCompatTextView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.head;
      AppCompatImageView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.height;
      AppCompatTextView height = rootView.findViewById(id);
      if (height == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.year;
      AppCompatTextView year = rootView.findViewById(id);
      if (year == null) {
        break missingId;
      }

      return new ItemBlacklistBinding((ConstraintLayout) rootView, delete, head, height, name,
          year);
    }
    // Turns the failing numeric ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
