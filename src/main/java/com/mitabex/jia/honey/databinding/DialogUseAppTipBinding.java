/*
 * Binds the dialog_use_app_tip layout, exposing three AppCompatTextViews and the LinearLayout
 * root. Inflation and binding follow one path: inflate creates the tree, optionally attaches it,
 * and hands it to bind. bind looks up the children in a fixed order and throws if any is absent.
 */
package com.mitabex.jia.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;

public final class DialogUseAppTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatTextView no;

  @NonNull
  public final AppCompatTextView yes;

  private DialogUseAppTipBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView content, @NonNull AppCompatTextView no,
      @NonNull AppCompatTextView yes) {
    this.rootView = rootView;
    this.content = content;
    this.no = no;
    this.yes = yes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUseAppTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for a detached root, equal to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUseAppTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachment happens through addView, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_use_app_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUseAppTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order is content, no, yes; the first id whose lookup returns null stays in id and is named
    // in the thrown exception.
    missingId: {
      id = R.id.content;
      AppCompatTextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.no;
      AppCompatTextView no = rootView.findViewById(id);
      if (no == null) {
        break missingId;
      }

      id = R.id.yes;
      AppCompatTextView yes = rootView.findViewById(id);
      if (yes == null) {
        break missingId;
      }

      // The constructor is private, so this is the only place a binding is created, and it runs
      // only after every lookup has succeeded.
      return new DialogUseAppTipBinding((LinearLayout) rootView, content, no, yes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
