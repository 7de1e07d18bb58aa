/*
 * Binds the picker top bar: a RelativeLayout root with cancel and submit buttons and a title text
 * view. inflate creates the layout, optionally adds it to a parent, and passes the root to bind.
 * bind looks up the two buttons and the title by ID, takes the root as the top bar, and throws
 * naming the first missing child.
 */
package com.mitabex.jia.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;

public final class PickerviewTopbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final RelativeLayout rvTopbar;

  @NonNull
  public final TextView tvTitle;

  private PickerviewTopbarBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSubmit, @NonNull RelativeLayout rvTopbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.rvTopbar = rvTopbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerviewTopbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerviewTopbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params at inflate time. Adding happens through addView when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.pickerview_topbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerviewTopbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      Button btnCancel = rootView.findViewById(R.id.btnCancel);
      if (btnCancel == null) {
        id = R.id.btnCancel;
        break missingId;
      }

      Button btnSubmit = rootView.findViewById(R.id.btnSubmit);
      if (btnSubmit == null) {
        id = R.id.btnSubmit;
        break missingId;
      }

      // rvTopbar is the root itself, not a lookup result, so it has no ID check. A root that is
      // not a RelativeLayout throws ClassCastException here, before tvTitle is looked up.
      RelativeLayout rvTopbar = (RelativeLayout) rootView;

      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        id = R.id.tvTitle;
        break missingId;
      }

      // rvTopbar and the root field refer to the same RelativeLayout.
      return new PickerviewTopbarBinding((RelativeLayout) rootView, btnCancel, btnSubmit, rvTopbar,
          tvTitle);
    }
    // Only btnCancel, btnSubmit or tvTitle can reach this point, in that order of checking.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
