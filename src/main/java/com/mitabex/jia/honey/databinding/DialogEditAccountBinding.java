/*
 * Holds the inflated dialog_edit_account layout and direct references to its ten child views, so
 * callers need no repeated lookups. Both inflate overloads inflate the layout and pass its root to
 * bind. bind finds each child by ID and builds the instance through the private constructor. bind
 * can also be called on a view that was inflated elsewhere. Every field is final and set once, so
 * a binding always points at the views of the one tree it was built from.
 */
package com.mitabex.jia.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;

public final class DialogEditAccountBinding implements ViewBinding {
  /**
   * Returned by getRoot and typed as ConstraintLayout because bind casts the root it receives to
   * that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btn;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatEditText facebook;

  @NonNull
  public final AppCompatEditText qq;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatImageView tv11;

  @NonNull
  public final AppCompatImageView tv2;

  @NonNull
  public final AppCompatImageView tv4;

  @NonNull
  public final AppCompatEditText weChat;

  private DialogEditAccountBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView btn,
      @NonNull ConstraintLayout cl, @NonNull AppCompatImageView close,
      @NonNull AppCompatEditText facebook, @NonNull AppCompatEditText qq,
      @NonNull AppCompatTextView title, @NonNull AppCompatImageView tv11,
      @NonNull AppCompatImageView tv2, @NonNull AppCompatImageView tv4,
      @NonNull AppCompatEditText weChat) {
    this.rootView = rootView;
    this.btn = btn;
    this.cl = cl;
    this.close = close;
    this.facebook = facebook;
    this.qq = qq;
    this.title = title;
    this.tv11 = tv11;
    this.tv2 = tv2;
    this.tv4 = tv4;
    this.weChat = weChat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters have nothing to be resolved against, and the
    // view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout root itself rather
    // than the parent. The parent, if given, still supplies layout params, and attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.dialog_edit_account, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditAccountBinding bind(@NonNull View rootView) {
    // Each step writes the ID before searching, so after a break this holds exactly the ID of the
    // view that was not found.
    int id;
    // The block always ends in a return, so the code after it runs only when some lookup breaks
    // out.
    missingId: {
      // Lookups run in this fixed order; if several views are absent, only the first one in this
      // order is reported.
      id = R.id.btn;
      AppCompatTextView btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.cl;
      ConstraintLayout cl = rootView.findViewById(id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.facebook;
      AppCompatEditText facebook = rootView.findViewById(id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.qq;
      AppCompatEditText qq = rootView.findViewById(id);
      if (qq == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv11;
      AppCompatImageView tv11 = rootView.findViewById(id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv2;
      AppCompatImageView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv4;
      AppCompatImageView tv4 = rootView.findViewById(id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.weChat;
      AppCompatEditText weChat = rootView.findViewById(id);
      if (weChat == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a root of any other type throws ClassCastException
      // here even when all ten children were found.
      return new DialogEditAccountBinding((ConstraintLayout) rootView, btn, cl, close, facebook,
          qq, title, tv11, tv2, tv4, weChat);
    }
    // Converts the numeric ID into its resource name in package:type/entry form; a missing weChat
    // view, for example, gives a name ending in id/weChat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
