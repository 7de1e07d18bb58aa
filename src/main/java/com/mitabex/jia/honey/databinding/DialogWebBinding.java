/*
 * Binds the dialog_web layout, exposing a TextDrawable, an AppCompatTextView and an AndroidWebView
 * under a LinearLayout root. Both inflate overloads end in bind. bind resolves the three children
 * by id in a fixed order and throws NullPointerException with the resource name when one is
 * absent, so a returned binding has every field set.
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
import com.mitabex.jia.honey.widget.text.TextDrawable;
import com.mitabex.jia.honey.widget.webview.AndroidWebView;

public final class DialogWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextDrawable agreementCheck;

  @NonNull
  public final AppCompatTextView btn;

  @NonNull
  public final AndroidWebView webView;

  private DialogWebBinding(@NonNull LinearLayout rootView, @NonNull TextDrawable agreementCheck,
      @NonNull AppCompatTextView btn, @NonNull AndroidWebView webView) {
    this.rootView = rootView;
    this.agreementCheck = agreementCheck;
    this.btn = btn;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; addView handles it below, and parent must
    // be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWebBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is agreementCheck, btn, webView; after a break, id holds whichever of these was
    // missing first.
    missingId: {
      id = R.id.agreementCheck;
      TextDrawable agreementCheck = rootView.findViewById(id);
      if (agreementCheck == null) {
        break missingId;
      }

      id = R.id.btn;
      AppCompatTextView btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.webView;
      // The result of findViewById is cast to AndroidWebView on assignment, so a view of another
      // type under this id throws ClassCastException instead of breaking to the error path.
      AndroidWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new DialogWebBinding((LinearLayout) rootView, agreementCheck, btn, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
