/*
 * Binds the item_sign_up_user layout: a ConstraintLayout root with bottomTv, head and name, which
 * are a MyTextView, a MyImageView and a MyTextView. Both inflate overloads create the tree and
 * pass its root to bind. bind looks up the three ids one after another and returns a holder only
 * if all exist. Otherwise it throws a NullPointerException carrying the first missing resource
 * name.
 */
package com.mitabex.jia.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.widget.systemView.MyImageView;
import com.mitabex.jia.honey.widget.systemView.MyTextView;

public final class ItemSignUpUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyTextView bottomTv;

  @NonNull
  public final MyImageView head;

  @NonNull
  public final MyTextView name;

  private ItemSignUpUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyTextView bottomTv, @NonNull MyImageView head, @NonNull MyTextView name) {
    this.rootView = rootView;
    this.bottomTv = bottomTv;
    this.head = head;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignUpUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignUpUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false derives layout params from the parent without
    // adding the view. The addView below attaches it, so a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_sign_up_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignUpUserBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups go bottomTv, head, name. Any null exits the block with id still holding that view's
    // id, and the remaining lookups are skipped.
    missingId: {
      id = R.id.bottomTv;
      MyTextView bottomTv = rootView.findViewById(id);
      if (bottomTv == null) {
        break missingId;
      }

      id = R.id.head;
      MyImageView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.name;
      MyTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new ItemSignUpUserBinding((ConstraintLayout) rootView, bottomTv, head, name);
    }
    // For example, a layout lacking head but having bottomTv fails with head's resource name, even
    // if name is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
