/*
 * Binds the dialog_account layout under a ConstraintLayout root. inflate creates the view tree,
 * and bind resolves eight child views by id: two AppCompatImageView, one LinearLayout and five
 * TextDrawable. Lookups run in field order and stop at the first missing id, which is reported by
 * resource name in a NullPointerException. The immutable holder is built only when every lookup
 * succeeds.
 */
package com.mitabex.jia.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.widget.text.TextDrawable;

public final class DialogAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final TextDrawable email;

  @NonNull
  public final TextDrawable facebook;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextDrawable phone;

  @NonNull
  public final TextDrawable qq;

  @NonNull
  public final TextDrawable weChat;

  private DialogAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView close, @NonNull TextDrawable email,
      @NonNull TextDrawable facebook, @NonNull AppCompatImageView img, @NonNull LinearLayout ll,
      @NonNull TextDrawable phone, @NonNull TextDrawable qq, @NonNull TextDrawable weChat) {
    this.rootView = rootView;
    this.close = close;
    this.email = email;
    this.facebook = facebook;
    this.img = img;
    this.ll = ll;
    this.phone = phone;
    this.qq = qq;
    this.weChat = weChat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root gets no layout parameters
    // from a parent and is placed by the caller through getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, which keeps the returned view the layout root;
    // when attachment is requested it is done by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccountBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before findViewById, so breaking out leaves the failing id behind;
    // if close, email and facebook resolve but img does not, id equals R.id.img when the message
    // is built.
    missingId: {
      id = R.id.close;
      AppCompatImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.email;
      TextDrawable email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.facebook;
      TextDrawable facebook = rootView.findViewById(id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.phone;
      TextDrawable phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.qq;
      TextDrawable qq = rootView.findViewById(id);
      if (qq == null) {
        break missingId;
      }

      id = R.id.weChat;
      TextDrawable weChat = rootView.findViewById(id);
      if (weChat == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type fails here with
      // ClassCastException even when all eight children were found.
      return new DialogAccountBinding((ConstraintLayout) rootView, close, email, facebook, img, ll,
          phone, qq, weChat);
    }
    // getResourceName gives the package-qualified name, so the message ends in the form
    // package:id/entry, e.g. the entry img when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
