/*
 * Holds typed references to the item_report_reasons layout: a LinearLayout root with an image view
 * and a text view that are found by id. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks each child up once and returns an immutable holder. If a child is
 * missing, it throws a NullPointerException that names that child's resource id.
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

public final class ItemReportReasonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView iRrSelect;

  @NonNull
  public final AppCompatTextView iRrText;

  private ItemReportReasonsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView iRrSelect, @NonNull AppCompatTextView iRrText) {
    this.rootView = rootView;
    this.iRrSelect = iRrSelect;
    this.iRrText = iRrText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportReasonsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportReasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_report_reasons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportReasonsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and stop at the first null, so only that id is reported even
    // when later views are missing too.
    missingId: {
      id = R.id.i_rr_select;
      AppCompatImageView iRrSelect = rootView.findViewById(id);
      if (iRrSelect == null) {
        break missingId;
      }

      id = R.id.i_rr_text;
      AppCompatTextView iRrText = rootView.findViewById(id);
      if (iRrText == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new ItemReportReasonsBinding((LinearLayout) rootView, iRrSelect, iRrText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
