/*
 * Binds the dialog_alert layout. bind resolves two buttons, a divider view and the title and
 * message text views by id, and reuses the root LinearLayout as lLayoutBg. It builds the holder
 * only when all five lookups succeed; otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.mitabex.jia.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;

public final class DialogAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNeg;

  @NonNull
  public final Button btnPos;

  @NonNull
  public final View imgLine;

  @NonNull
  public final LinearLayout lLayoutBg;

  @NonNull
  public final TextView txtMsg;

  @NonNull
  public final TextView txtTitle;

  private DialogAlertBinding(@NonNull LinearLayout rootView, @NonNull Button btnNeg,
      @NonNull Button btnPos, @NonNull View imgLine, @NonNull LinearLayout lLayoutBg,
      @NonNull TextView txtMsg, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnNeg = btnNeg;
    this.btnPos = btnPos;
    this.imgLine = imgLine;
    this.lLayoutBg = lLayoutBg;
    this.txtMsg = txtMsg;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the layout root that bind
    // expects; attaching afterwards via addView needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btn_neg, btn_pos, img_line, txt_msg, txt_title; if only txt_msg is absent, id
    // still holds R.id.txt_msg when the block is left, and that name goes into the message.
    missingId: {
      id = R.id.btn_neg;
      Button btnNeg = rootView.findViewById(id);
      if (btnNeg == null) {
        break missingId;
      }

      id = R.id.btn_pos;
      Button btnPos = rootView.findViewById(id);
      if (btnPos == null) {
        break missingId;
      }

      id = R.id.img_line;
      View imgLine = rootView.findViewById(id);
      if (imgLine == null) {
        break missingId;
      }

      // No lookup is needed for the background container because it is the root; a root that is
      // not a LinearLayout fails here with ClassCastException before the text views are checked.
      LinearLayout lLayoutBg = (LinearLayout) rootView;

      id = R.id.txt_msg;
      TextView txtMsg = rootView.findViewById(id);
      if (txtMsg == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Passing the root both as rootView and as lLayoutBg makes the two fields the same instance.
      return new DialogAlertBinding((LinearLayout) rootView, btnNeg, btnPos, imgLine, lLayoutBg,
          txtMsg, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
