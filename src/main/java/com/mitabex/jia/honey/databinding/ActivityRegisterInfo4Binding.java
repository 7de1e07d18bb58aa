/*
 * Binds the activity_register_info4 layout, whose root is a ConstraintLayout, to five MyTextView
 * fields. Either inflate overload inflates the layout and passes the tree to bind, which returns
 * an instance only if all five IDs are found.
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
import com.mitabex.jia.honey.widget.systemView.MyTextView;

public final class ActivityRegisterInfo4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyTextView btn;

  @NonNull
  public final MyTextView content;

  @NonNull
  public final MyTextView reBtn;

  @NonNull
  public final MyTextView title;

  @NonNull
  public final MyTextView tv;

  /**
   * Only bind calls this, after confirming each view is non-null.
   */
  private ActivityRegisterInfo4Binding(@NonNull ConstraintLayout rootView, @NonNull MyTextView btn,
      @NonNull MyTextView content, @NonNull MyTextView reBtn, @NonNull MyTextView title,
      @NonNull MyTextView tv) {
    this.rootView = rootView;
    this.btn = btn;
    this.content = content;
    this.reBtn = reBtn;
    this.title = title;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterInfo4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterInfo4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that attachToParent alone decides whether parent gets the
    // root; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_register_info4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterInfo4Binding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; the exception below reads it after a break.
    int id;
    missingId: {
      id = R.id.btn;
      MyTextView btn = rootView.findViewById(R.id.btn);
      if (btn == null) {
        break missingId;
      }

      id = R.id.content;
      MyTextView content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      id = R.id.reBtn;
      // A view under this ID that is not a MyTextView would fail the assignment with a
      // ClassCastException instead of reaching the null check.
      MyTextView reBtn = rootView.findViewById(R.id.reBtn);
      if (reBtn == null) {
        break missingId;
      }

      id = R.id.title;
      MyTextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv;
      MyTextView tv = rootView.findViewById(R.id.tv);
      if (tv == null) {
        break missingId;
      }

      // All five lookups passed; the root must be a ConstraintLayout for this cast to succeed.
      return new ActivityRegisterInfo4Binding((ConstraintLayout) rootView, btn, content, reBtn,
          title, tv);
    }
    // Example: a layout lacking title lets btn, content and reBtn pass, then breaks with id set to
    // R.id.title, whose resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
