/*
 * Binds the dialog_info_percent layout: a ConstraintLayout root with three MyTextView children
 * (cancel, content, goEdit) and one MyImageView. The inflate overloads inflate the layout and pass
 * the root to bind. bind resolves the four IDs in a fixed order and throws at the first one
 * missing. The binding only stores references and sets no text or listeners.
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

public final class DialogInfoPercentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * MyTextView is the app's own widget type. The view behind this ID must be that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MyTextView cancel;

  @NonNull
  public final MyTextView content;

  @NonNull
  public final MyTextView goEdit;

  @NonNull
  public final MyImageView iv;

  private DialogInfoPercentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyTextView cancel, @NonNull MyTextView content, @NonNull MyTextView goEdit,
      @NonNull MyImageView iv) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.content = content;
    this.goEdit = goEdit;
    this.iv = iv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInfoPercentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfoPercentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.dialog_info_percent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoPercentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order of checks is cancel, content, goEdit, then the image; the first one absent in that
      // order is the one reported.
      id = R.id.cancel;
      MyTextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content;
      MyTextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.goEdit;
      MyTextView goEdit = rootView.findViewById(id);
      if (goEdit == null) {
        break missingId;
      }

      id = R.id.iv;
      MyImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null, so every @NonNull field holds.
      return new DialogInfoPercentBinding((ConstraintLayout) rootView, cancel, content, goEdit, iv);
    }
    // Maps the numeric ID of the missing view to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
