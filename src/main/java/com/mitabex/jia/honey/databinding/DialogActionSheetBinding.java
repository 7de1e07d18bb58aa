/*
 * Binds the dialog_action_sheet layout. inflate builds it, and bind resolves the as_cancel text
 * view and the as_selectLl container under the LinearLayout root. If either is missing, bind
 * throws a NullPointerException with the resource name of whichever of the two is missing first.
 */
package com.mitabex.jia.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;

public final class DialogActionSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView asCancel;

  @NonNull
  public final LinearLayout asSelectLl;

  private DialogActionSheetBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView asCancel, @NonNull LinearLayout asSelectLl) {
    this.rootView = rootView;
    this.asCancel = asCancel;
    this.asSelectLl = asSelectLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActionSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActionSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call so that the inflated root, not the parent, is
    // passed to bind; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_action_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActionSheetBinding bind(@NonNull View rootView) {
    int id;
    // as_cancel is checked before as_selectLl, so when both are absent only as_cancel is named; id
    // always holds the last id tried when the block is left.
    missingId: {
      id = R.id.as_cancel;
      AppCompatTextView asCancel = rootView.findViewById(id);
      if (asCancel == null) {
        break missingId;
      }

      id = R.id.as_selectLl;
      LinearLayout asSelectLl = rootView.findViewById(id);
      if (asSelectLl == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after both lookups succeed, so a root of another type
      // raises ClassCastException here.
      return new DialogActionSheetBinding((LinearLayout) rootView, asCancel, asSelectLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
