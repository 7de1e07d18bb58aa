/*
 * Gives typed access to the four MyTextView children of the dialog_power_unlock layout and to its
 * LinearLayout root. Callers either inflate the layout through one of the inflate methods, which
 * end in bind, or call bind on a view tree they already hold. Both paths throw if any child id
 * cannot be found.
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
import com.mitabex.jia.honey.widget.systemView.MyTextView;

public final class DialogPowerUnlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView cancel;

  @NonNull
  public final MyTextView coinUnlock;

  @NonNull
  public final MyTextView openVip;

  @NonNull
  public final MyTextView title;

  private DialogPowerUnlockBinding(@NonNull LinearLayout rootView, @NonNull MyTextView cancel,
      @NonNull MyTextView coinUnlock, @NonNull MyTextView openVip, @NonNull MyTextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.coinUnlock = coinUnlock;
    this.openVip = openVip;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPowerUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view's own layout attributes cannot be resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPowerUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView, so the returned root is the inflated layout itself; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_power_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPowerUnlockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order cancel, coinUnlock, openVip, title; the first null jumps past the
    // return to the error path, and later ids are not checked.
    missingId: {
      id = R.id.cancel;
      MyTextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.coinUnlock;
      MyTextView coinUnlock = rootView.findViewById(id);
      if (coinUnlock == null) {
        break missingId;
      }

      id = R.id.openVip;
      MyTextView openVip = rootView.findViewById(id);
      if (openVip == null) {
        break missingId;
      }

      id = R.id.title;
      MyTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new DialogPowerUnlockBinding((LinearLayout) rootView, cancel, coinUnlock, openVip,
          title);
    }
    // getResourceName turns the int still held in id into its readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
