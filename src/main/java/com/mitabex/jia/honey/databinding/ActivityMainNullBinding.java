/*
 * Binds the activity_main_null layout, whose root must be a ConstraintLayout, to its two text
 * views nullBtn and tv. inflate creates the tree and bind finds each view by ID. bind returns a
 * binding only when both views exist, and otherwise throws with the missing ID's name.
 */
package com.mitabex.jia.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;

public final class ActivityMainNullBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView nullBtn;

  @NonNull
  public final AppCompatTextView tv;

  private ActivityMainNullBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView nullBtn, @NonNull AppCompatTextView tv) {
    this.rootView = rootView;
    this.nullBtn = nullBtn;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainNullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainNullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating; when attachToParent is true, the parent must not
    // be null.
    View root = inflater.inflate(R.layout.activity_main_null, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainNullBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // nullBtn is checked before tv, so if both are absent the exception names nullBtn.
    missingId: {
      id = R.id.nullBtn;
      AppCompatTextView nullBtn = rootView.findViewById(id);
      if (nullBtn == null) {
        break missingId;
      }

      id = R.id.tv;
      AppCompatTextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      return new ActivityMainNullBinding((ConstraintLayout) rootView, nullBtn, tv);
    }
    // Reached only through a break; id still holds the ID whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
