/*
 * Gives typed access to the select image view and text view inside a LinearLayout root. Callers
 * inflate with or without a parent, or bind an existing view; in each case bind resolves both
 * children and only then constructs the binding, whose fields are final.
 */
package com.mitabex.jia.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;

public final class ItemPayFailWhyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView select;

  @NonNull
  public final AppCompatTextView text;

  private ItemPayFailWhyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView select, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.select = select;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayFailWhyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayFailWhyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; parent, if given, supplies
    // layout params, and attaching is done below only when asked.
    View root = inflater.inflate(R.layout.item_pay_fail_why, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayFailWhyBinding bind(@NonNull View rootView) {
    int id;
    // select is searched before text, so with both missing the exception names select; id always
    // holds the last id searched when the block is left by break.
    missingId: {
      id = R.id.select;
      AppCompatImageView select = rootView.findViewById(id);
      if (select == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new ItemPayFailWhyBinding((LinearLayout) rootView, select, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
