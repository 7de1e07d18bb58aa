/*
 * Binds the comment layout, a LinearLayout root with an AppCompatEditText and an
 * AppCompatTextView, into final fields. Either inflate method inflates the layout and passes its
 * root to bind, which looks up both children and fails on the first one that is absent.
 */
package com.mitabex.jia.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;

public final class LayoutCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText comment;

  @NonNull
  public final AppCompatTextView send;

  private LayoutCommentBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText comment,
      @NonNull AppCompatTextView send) {
    this.rootView = rootView;
    this.comment = comment;
    this.send = send;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the result stays detached until a caller
    // adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so that the inflated LinearLayout, not the parent, reaches
    // bind. The call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      // findViewById searches the root and its descendants. If comment is missing, send is never
      // looked up.
      id = R.id.comment;
      AppCompatEditText comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.send;
      AppCompatTextView send = rootView.findViewById(id);
      if (send == null) {
        break missingId;
      }

      return new LayoutCommentBinding((LinearLayout) rootView, comment, send);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
