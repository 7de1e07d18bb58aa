/*
 * Binds a ConstraintLayout root with a MyImageView and a MyTextView child, each found by id.
 * Inflating and binding are separate steps; bind checks the head id before the tv id and builds
 * the binding only when both exist.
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

public final class LayoutLiaoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyImageView head;

  @NonNull
  public final MyTextView tv;

  private LayoutLiaoBinding(@NonNull ConstraintLayout rootView, @NonNull MyImageView head,
      @NonNull MyTextView tv) {
    this.rootView = rootView;
    this.head = head;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams. Attaching is done below so bind gets the
    // ConstraintLayout root, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_liao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiaoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      // If head is missing, tv is never searched, and the report names head even when both are
      // gone.
      id = R.id.head;
      MyImageView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.tv;
      MyTextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type shows up only after both children were
      // found.
      return new LayoutLiaoBinding((ConstraintLayout) rootView, head, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
