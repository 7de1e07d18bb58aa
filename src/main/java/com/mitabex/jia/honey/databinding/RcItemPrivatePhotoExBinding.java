/*
 * Binds the rc_item_private_photo_ex layout, a RelativeLayout root, to a LinearLayout and four
 * AppCompatTextViews. The inflate overloads inflate the layout and then call bind. bind resolves
 * i_pp_bg, i_pp_no, i_pp_ok, i_pp_text and i_pp_tip in that order. It constructs the binding only
 * after all five are found, and otherwise throws with the first missing name.
 */
package com.mitabex.jia.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;

public final class RcItemPrivatePhotoExBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by its own id, unlike a field taken from the root, so its absence makes bind throw.
   */
  @NonNull
  public final LinearLayout iPpBg;

  @NonNull
  public final AppCompatTextView iPpNo;

  @NonNull
  public final AppCompatTextView iPpOk;

  @NonNull
  public final AppCompatTextView iPpText;

  @NonNull
  public final AppCompatTextView iPpTip;

  private RcItemPrivatePhotoExBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout iPpBg, @NonNull AppCompatTextView iPpNo,
      @NonNull AppCompatTextView iPpOk, @NonNull AppCompatTextView iPpText,
      @NonNull AppCompatTextView iPpTip) {
    this.rootView = rootView;
    this.iPpBg = iPpBg;
    this.iPpNo = iPpNo;
    this.iPpOk = iPpOk;
    this.iPpText = iPpText;
    this.iPpTip = iPpTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemPrivatePhotoExBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemPrivatePhotoExBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. The parent, if any, only supplies layout params, and the
    // manual addView below needs it to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.rc_item_private_photo_ex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemPrivatePhotoExBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.i_pp_bg;
      LinearLayout iPpBg = rootView.findViewById(id);
      if (iPpBg == null) {
        break missingId;
      }

      id = R.id.i_pp_no;
      AppCompatTextView iPpNo = rootView.findViewById(id);
      if (iPpNo == null) {
        break missingId;
      }

      id = R.id.i_pp_ok;
      AppCompatTextView iPpOk = rootView.findViewById(id);
      if (iPpOk == null) {
        break missingId;
      }

      id = R.id.i_pp_text;
      AppCompatTextView iPpText = rootView.findViewById(id);
      if (iPpText == null) {
        break missingId;
      }

      id = R.id.i_pp_tip;
      AppCompatTextView iPpTip = rootView.findViewById(id);
      if (iPpTip == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. A different root type throws ClassCastException even
      // when all five children exist.
      return new RcItemPrivatePhotoExBinding((RelativeLayout) rootView, iPpBg, iPpNo, iPpOk,
          iPpText, iPpTip);
    }
    // For example, if i_pp_bg, i_pp_no and i_pp_ok are found but i_pp_text is not, id is
    // R.id.i_pp_text and i_pp_tip is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
