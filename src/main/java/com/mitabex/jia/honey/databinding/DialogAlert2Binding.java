/*
 * Binds the dialog_alert2 layout. inflate builds the view tree, then bind looks up ten child views
 * by id in a fixed order and stores them with the root in an immutable holder. The lLayoutBg field
 * is the root LinearLayout itself rather than a child, so it needs no lookup and cannot trigger
 * the missing-view error. The first id not found stops the lookups and is reported by resource
 * name in a NullPointerException.
 */
package com.mitabex.jia.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;

public final class DialogAlert2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnCenter;

  @NonNull
  public final AppCompatEditText btnEdit;

  @NonNull
  public final AppCompatTextView btnNeg;

  @NonNull
  public final AppCompatTextView btnPos;

  /**
   * Declared as plain View, so any widget class carrying img_lineH satisfies the lookup; the same
   * holds for imgLineV.
   */
  @NonNull
  public final View imgLineH;

  @NonNull
  public final View imgLineV;

  /**
   * Refers to the same object as rootView, held under a second name.
   */
  @NonNull
  public final LinearLayout lLayoutBg;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final AppCompatImageView topImg;

  @NonNull
  public final AppCompatTextView txtMessage;

  @NonNull
  public final AppCompatTextView txtTitle;

  private DialogAlert2Binding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnCenter, @NonNull AppCompatEditText btnEdit,
      @NonNull AppCompatTextView btnNeg, @NonNull AppCompatTextView btnPos, @NonNull View imgLineH,
      @NonNull View imgLineV, @NonNull LinearLayout lLayoutBg, @NonNull LinearLayout ll,
      @NonNull AppCompatImageView topImg, @NonNull AppCompatTextView txtMessage,
      @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.btnCenter = btnCenter;
    this.btnEdit = btnEdit;
    this.btnNeg = btnNeg;
    this.btnPos = btnPos;
    this.imgLineH = imgLineH;
    this.imgLineV = imgLineV;
    this.lLayoutBg = lLayoutBg;
    this.ll = ll;
    this.topImg = topImg;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlert2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlert2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always receives the inflated root; addView below
    // attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_alert2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlert2Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so a break keeps that id for the message; e.g. a layout
    // lacking top_img but holding the seven earlier views leaves id at R.id.top_img.
    missingId: {
      id = R.id.btn_center;
      AppCompatTextView btnCenter = rootView.findViewById(id);
      if (btnCenter == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      AppCompatEditText btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_neg;
      AppCompatTextView btnNeg = rootView.findViewById(id);
      if (btnNeg == null) {
        break missingId;
      }

      id = R.id.btn_pos;
      AppCompatTextView btnPos = rootView.findViewById(id);
      if (btnPos == null) {
        break missingId;
      }

      id = R.id.img_lineH;
      View imgLineH = rootView.findViewById(id);
      if (imgLineH == null) {
        break missingId;
      }

      id = R.id.img_lineV;
      View imgLineV = rootView.findViewById(id);
      if (imgLineV == null) {
        break missingId;
      }

      // The root serves as lLayoutBg directly and id is not reassigned; if the root is not a
      // LinearLayout, this cast fails with ClassCastException instead of the missing-view message.
      LinearLayout lLayoutBg = (LinearLayout) rootView;

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.top_img;
      AppCompatImageView topImg = rootView.findViewById(id);
      if (topImg == null) {
        break missingId;
      }

      id = R.id.txt_message;
      AppCompatTextView txtMessage = rootView.findViewById(id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so rootView and lLayoutBg end up as the same
      // instance.
      return new DialogAlert2Binding((LinearLayout) rootView, btnCenter, btnEdit, btnNeg, btnPos,
          imgLineH, imgLineV, lLayoutBg, ll, topImg, txtMessage, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
