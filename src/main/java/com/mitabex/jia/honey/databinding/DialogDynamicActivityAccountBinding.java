/*
 * Binds the dialog_dynamic_activity_account layout. bind resolves the account and copy text views
 * and the AppCompatImageView iv under a ConstraintLayout root, in that order. It returns the
 * holder only when all three exist; otherwise it throws a NullPointerException naming the first
 * missing id.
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

public final class DialogDynamicActivityAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView account;

  @NonNull
  public final AppCompatTextView copy;

  @NonNull
  public final AppCompatImageView iv;

  private DialogDynamicActivityAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView account, @NonNull AppCompatTextView copy,
      @NonNull AppCompatImageView iv) {
    this.rootView = rootView;
    this.account = account;
    this.copy = copy;
    this.iv = iv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDynamicActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDynamicActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, keeping the returned view the layout root for bind; addView
    // below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_dynamic_activity_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDynamicActivityAccountBinding bind(@NonNull View rootView) {
    int id;
    // If account and copy are found but iv is not, id holds R.id.iv at the break and the message
    // below names it; if account is missing, the later two are never looked up.
    missingId: {
      id = R.id.account;
      AppCompatTextView account = rootView.findViewById(id);
      if (account == null) {
        break missingId;
      }

      id = R.id.copy;
      AppCompatTextView copy = rootView.findViewById(id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.iv;
      AppCompatImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a root that is not a
      // ConstraintLayout raises ClassCastException here.
      return new DialogDynamicActivityAccountBinding((ConstraintLayout) rootView, account, copy,
          iv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
