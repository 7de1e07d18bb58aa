/*
 * Wraps the dialog_edit layout and exposes its four named child views as fields. The inflate
 * overloads inflate the layout and hand its root to bind. bind looks up each child by ID, throws
 * at the first one that is absent, and otherwise builds the binding. editText is declared as
 * NoEmojiEditText, so the layout must use that class for the ID, or the assignment in bind fails
 * with ClassCastException.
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
import com.mitabex.jia.honey.widget.edittext.NoEmojiEditText;

public final class DialogEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btn;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final NoEmojiEditText editText;

  @NonNull
  public final AppCompatTextView title;

  private DialogEditBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView btn,
      @NonNull AppCompatImageView close, @NonNull NoEmojiEditText editText,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.btn = btn;
    this.close = close;
    this.editText = editText;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the result detached; its root has no parent until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root instead of the parent, which bind
    // needs because it casts its argument to ConstraintLayout.
    View root = inflater.inflate(R.layout.dialog_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditBinding bind(@NonNull View rootView) {
    // After a failed lookup this still names the view that was missing, because each step assigns
    // it before searching.
    int id;
    missingId: {
      id = R.id.btn;
      AppCompatTextView btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      // findViewById searches the root and its descendants, so the view may sit at any depth below
      // the root.
      id = R.id.editText;
      NoEmojiEditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the cast throws if the layout root
      // is not a ConstraintLayout.
      return new DialogEditBinding((ConstraintLayout) rootView, btn, close, editText, title);
    }
    // The numeric ID is turned into a readable resource name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
