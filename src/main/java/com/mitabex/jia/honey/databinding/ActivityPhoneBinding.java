/*
 * Binds the activity_phone layout to ten views under a ConstraintLayout root. These are the
 * MyEditText fields phone and code, the LinearLayout views phoneLayout and codeLayout, the
 * TextInputEditText password, the TextInputLayout til, and the MyTextView views btn, forgetPsd,
 * getCode and title. inflate builds the tree and bind resolves all ten IDs. Once a binding exists,
 * its inputs can be read through the public fields without null checks; a layout missing any of
 * them makes bind throw instead.
 */
package com.mitabex.jia.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.widget.systemView.MyEditText;
import com.mitabex.jia.honey.widget.systemView.MyTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyTextView btn;

  @NonNull
  public final MyEditText code;

  @NonNull
  public final LinearLayout codeLayout;

  @NonNull
  public final MyTextView forgetPsd;

  @NonNull
  public final MyTextView getCode;

  /**
   * Typed as the Material TextInputEditText rather than MyEditText, so the view with this ID must
   * be that class or a subclass of it.
   */
  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final MyEditText phone;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final TextInputLayout til;

  @NonNull
  public final MyTextView title;

  /**
   * Only bind calls this, with views already found and non-null.
   */
  private ActivityPhoneBinding(@NonNull ConstraintLayout rootView, @NonNull MyTextView btn,
      @NonNull MyEditText code, @NonNull LinearLayout codeLayout, @NonNull MyTextView forgetPsd,
      @NonNull MyTextView getCode, @NonNull TextInputEditText password, @NonNull MyEditText phone,
      @NonNull LinearLayout phoneLayout, @NonNull TextInputLayout til, @NonNull MyTextView title) {
    this.rootView = rootView;
    this.btn = btn;
    this.code = code;
    this.codeLayout = codeLayout;
    this.forgetPsd = forgetPsd;
    this.getCode = getCode;
    this.password = password;
    this.phone = phone;
    this.phoneLayout = phoneLayout;
    this.til = til;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is neither attached nor given parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. Attaching happens just below and needs
    // parent to be non-null when true.
    View root = inflater.inflate(R.layout.activity_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // IDs are tried in the order btn, code, codeLayout, forgetPsd, getCode, password, phone,
    // phoneLayout, til, title. If password and til are both absent, the exception names password.
    missingId: {
      id = R.id.btn;
      MyTextView btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.code;
      MyEditText code = rootView.findViewById(id);
      if (code == null) {
        break missingId;
      }

      id = R.id.codeLayout;
      LinearLayout codeLayout = rootView.findViewById(id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.forgetPsd;
      MyTextView forgetPsd = rootView.findViewById(id);
      if (forgetPsd == null) {
        break missingId;
      }

      // The local getCode is a view bound to the field of that name, not a getter.
      id = R.id.getCode;
      MyTextView getCode = rootView.findViewById(id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.phone;
      MyEditText phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phoneLayout;
      LinearLayout phoneLayout = rootView.findViewById(id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.til;
      TextInputLayout til = rootView.findViewById(id);
      if (til == null) {
        break missingId;
      }

      id = R.id.title;
      MyTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Casting to ConstraintLayout fails with ClassCastException if the top view has another
      // type.
      return new ActivityPhoneBinding((ConstraintLayout) rootView, btn, code, codeLayout, forgetPsd,
          getCode, password, phone, phoneLayout, til, title);
    }
    // Reached only via a break, with id holding the ID that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
