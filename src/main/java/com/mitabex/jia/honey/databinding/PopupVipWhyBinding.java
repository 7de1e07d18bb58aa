/*
 * Binds the popup_vip_why layout to three typed views (two images and a text view) under a
 * LinearLayout root. The inflate overloads create the view tree and then delegate to bind. bind
 * checks the required ids in the order vw_bottom, vw_content, vw_top, and only constructs the
 * binding once all three resolve. A missing view ends in a NullPointerException that names the
 * resource.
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

public final class PopupVipWhyBinding implements ViewBinding {
  /**
   * The same object that getRoot returns. It is set once from the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView vwBottom;

  @NonNull
  public final AppCompatTextView vwContent;

  @NonNull
  public final AppCompatImageView vwTop;

  private PopupVipWhyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView vwBottom, @NonNull AppCompatTextView vwContent,
      @NonNull AppCompatImageView vwTop) {
    this.rootView = rootView;
    this.vwBottom = vwBottom;
    this.vwContent = vwContent;
    this.vwTop = vwTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupVipWhyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupVipWhyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, and only when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_vip_why, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupVipWhyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.vw_bottom;
      AppCompatImageView vwBottom = rootView.findViewById(id);
      if (vwBottom == null) {
        break missingId;
      }

      id = R.id.vw_content;
      AppCompatTextView vwContent = rootView.findViewById(id);
      if (vwContent == null) {
        break missingId;
      }

      id = R.id.vw_top;
      AppCompatImageView vwTop = rootView.findViewById(id);
      if (vwTop == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout. Any other root type
      // throws ClassCastException even when all three ids were found.
      return new PopupVipWhyBinding((LinearLayout) rootView, vwBottom, vwContent, vwTop);
    }
    // If vw_bottom and vw_content are found but vw_top is not, id equals R.id.vw_top at this point
    // and the exception message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
