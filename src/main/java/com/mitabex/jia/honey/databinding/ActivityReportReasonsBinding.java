/*
 * Inflates the activity_report_reasons layout, or wraps a view already inflated from it, and holds
 * its six id-bearing views as final fields beside a RelativeLayout root. Both inflate overloads
 * end in bind. bind looks every view up by id, throws on the first one it cannot find, and only
 * then calls the private constructor, so an instance never exists with a null field.
 */
package com.mitabex.jia.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;

public final class ActivityReportReasonsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView photos;

  @NonNull
  public final AppCompatEditText rrDescribe;

  @NonNull
  public final RecyclerView rrList;

  @NonNull
  public final AppCompatTextView rrSure;

  @NonNull
  public final AppCompatTextView rrTitle;

  @NonNull
  public final AppCompatTextView tip;

  private ActivityReportReasonsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView photos, @NonNull AppCompatEditText rrDescribe,
      @NonNull RecyclerView rrList, @NonNull AppCompatTextView rrSure,
      @NonNull AppCompatTextView rrTitle, @NonNull AppCompatTextView tip) {
    this.rootView = rootView;
    this.photos = photos;
    this.rrDescribe = rrDescribe;
    this.rrList = rrList;
    this.rrSure = rrSure;
    this.rrTitle = rrTitle;
    this.tip = tip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportReasonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportReasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, inflate would return the parent instead of the
    // layout root, and bind would search the wrong view. A non-null parent still supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.activity_report_reasons, parent, false);
    if (attachToParent) {
      // Attachment happens by hand after inflation; a null parent with attachToParent true throws
      // NullPointerException on this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportReasonsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.photos;
      RecyclerView photos = rootView.findViewById(id);
      if (photos == null) {
        break missingId;
      }

      id = R.id.rr_describe;
      AppCompatEditText rrDescribe = rootView.findViewById(id);
      if (rrDescribe == null) {
        break missingId;
      }

      id = R.id.rr_list;
      RecyclerView rrList = rootView.findViewById(id);
      if (rrList == null) {
        break missingId;
      }

      id = R.id.rr_sure;
      AppCompatTextView rrSure = rootView.findViewById(id);
      if (rrSure == null) {
        break missingId;
      }

      id = R.id.rr_title;
      AppCompatTextView rrTitle = rootView.findViewById(id);
      if (rrTitle == null) {
        break missingId;
      }

      id = R.id.tip;
      AppCompatTextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed; a root of any other type throws
      // ClassCastException here.
      return new ActivityReportReasonsBinding((RelativeLayout) rootView, photos, rrDescribe,
          rrList, rrSure, rrTitle, tip);
    }
    // id still holds the lookup that came back null, so the message names the first missing view,
    // for example "com.mitabex.jia.honey:id/rr_list" when photos and rr_describe were found but
    // rr_list was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
