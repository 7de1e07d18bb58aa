/*
 * Binds the rc_item_no_reply layout, a LinearLayout root with a single TextDrawable, to typed
 * fields. The inflate overloads inflate the layout and delegate to bind. bind requires the txt
 * view and otherwise throws with its resource name.
 */
package com.mitabex.jia.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.widget.text.TextDrawable;

public final class RcItemNoReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextDrawable txt;

  private RcItemNoReplyBinding(@NonNull LinearLayout rootView, @NonNull TextDrawable txt) {
    this.rootView = rootView;
    this.txt = txt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemNoReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemNoReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent makes the addView call below throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.rc_item_no_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemNoReplyBinding bind(@NonNull View rootView) {
    // Only one id is checked, so the throw below always names R.id.txt.
    int id;
    missingId: {
      id = R.id.txt;
      TextDrawable txt = rootView.findViewById(id);
      if (txt == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new RcItemNoReplyBinding((LinearLayout) rootView, txt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
