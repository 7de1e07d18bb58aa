/*
 * Binds the dialog_hit_egg layout: a ConstraintLayout root with a content text, an image and two
 * text views, leftBtn and rightBtn. Both inflate overloads inflate the layout and pass its root to
 * bind. bind checks the four IDs in order and builds the binding only if all exist. The fields are
 * final, so a binding is tied to a single inflated tree.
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

public final class DialogHitEggBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final AppCompatTextView leftBtn;

  @NonNull
  public final AppCompatTextView rightBtn;

  private DialogHitEggBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView content, @NonNull AppCompatImageView iv,
      @NonNull AppCompatTextView leftBtn, @NonNull AppCompatTextView rightBtn) {
    this.rootView = rootView;
    this.content = content;
    this.iv = iv;
    this.leftBtn = leftBtn;
    this.rightBtn = rightBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHitEggBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHitEggBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means inflate returns the layout root rather than the parent, which is what
    // bind casts and stores.
    View root = inflater.inflate(R.layout.dialog_hit_egg, parent, false);
    // When true, parent must be non-null, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHitEggBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assigning id before each search keeps the error path accurate: on a break, id names the
      // lookup that failed.
      id = R.id.content;
      AppCompatTextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv;
      AppCompatImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.leftBtn;
      AppCompatTextView leftBtn = rootView.findViewById(id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.rightBtn;
      AppCompatTextView rightBtn = rootView.findViewById(id);
      if (rightBtn == null) {
        break missingId;
      }

      // Every child was found; a root that is not a ConstraintLayout makes this cast throw
      // ClassCastException.
      return new DialogHitEggBinding((ConstraintLayout) rootView, content, iv, leftBtn, rightBtn);
    }
    // Resolves the failing ID to its resource name so the exception identifies the view by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
