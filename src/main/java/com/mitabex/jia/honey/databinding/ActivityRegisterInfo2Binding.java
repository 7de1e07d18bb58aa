/*
 * Gives typed access to the thirteen child views of the activity_register_info2 layout, whose root
 * is a NestedScrollView, through final fields. Inflation through either inflate overload ends in
 * bind, and bind may also be used on a tree inflated elsewhere. bind checks the required IDs one
 * after another and either returns a complete instance or throws a NullPointerException naming the
 * first missing view.
 */
package com.mitabex.jia.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.widget.systemView.MyEditText;
import com.mitabex.jia.honey.widget.systemView.MyTextView;
import com.mitabex.jia.honey.widget.text.TextDrawable;

public final class ActivityRegisterInfo2Binding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextDrawable address;

  @NonNull
  public final MyTextView btn;

  @NonNull
  public final MyEditText facebook;

  @NonNull
  public final TextDrawable height;

  @NonNull
  public final TextDrawable income;

  @NonNull
  public final MyEditText qq;

  @NonNull
  public final MyTextView tv;

  @NonNull
  public final MyTextView tv2;

  @NonNull
  public final MyTextView tv3;

  @NonNull
  public final MyTextView tv4;

  @NonNull
  public final MyTextView tv5;

  @NonNull
  public final MyEditText weChat;

  @NonNull
  public final TextDrawable weight;

  /**
   * Only reachable through bind, so every argument here is already known to be non-null.
   */
  private ActivityRegisterInfo2Binding(@NonNull NestedScrollView rootView,
      @NonNull TextDrawable address, @NonNull MyTextView btn, @NonNull MyEditText facebook,
      @NonNull TextDrawable height, @NonNull TextDrawable income, @NonNull MyEditText qq,
      @NonNull MyTextView tv, @NonNull MyTextView tv2, @NonNull MyTextView tv3,
      @NonNull MyTextView tv4, @NonNull MyTextView tv5, @NonNull MyEditText weChat,
      @NonNull TextDrawable weight) {
    this.rootView = rootView;
    this.address = address;
    this.btn = btn;
    this.facebook = facebook;
    this.height = height;
    this.income = income;
    this.qq = qq;
    this.tv = tv;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.weChat = weChat;
    this.weight = weight;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterInfo2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterInfo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_register_info2, parent, false);
    // The inflater never attaches the root itself; it is added here only on request, and a true
    // flag with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterInfo2Binding bind(@NonNull View rootView) {
    // Tracks which ID is being checked, so the code after the labeled block knows which view to
    // name.
    int id;
    missingId: {
      id = R.id.address;
      TextDrawable address = rootView.findViewById(R.id.address);
      if (address == null) {
        break missingId;
      }

      id = R.id.btn;
      MyTextView btn = rootView.findViewById(R.id.btn);
      if (btn == null) {
        break missingId;
      }

      id = R.id.facebook;
      // findViewById is generic, so a view found under this ID that is not a MyEditText causes a
      // ClassCastException on assignment rather than a null result.
      MyEditText facebook = rootView.findViewById(R.id.facebook);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.height;
      TextDrawable height = rootView.findViewById(R.id.height);
      if (height == null) {
        break missingId;
      }

      id = R.id.income;
      TextDrawable income = rootView.findViewById(R.id.income);
      if (income == null) {
        break missingId;
      }

      id = R.id.qq;
      MyEditText qq = rootView.findViewById(R.id.qq);
      if (qq == null) {
        break missingId;
      }

      id = R.id.tv;
      MyTextView tv = rootView.findViewById(R.id.tv);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv2;
      MyTextView tv2 = rootView.findViewById(R.id.tv2);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      MyTextView tv3 = rootView.findViewById(R.id.tv3);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      MyTextView tv4 = rootView.findViewById(R.id.tv4);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      MyTextView tv5 = rootView.findViewById(R.id.tv5);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.weChat;
      MyEditText weChat = rootView.findViewById(R.id.weChat);
      if (weChat == null) {
        break missingId;
      }

      id = R.id.weight;
      TextDrawable weight = rootView.findViewById(R.id.weight);
      if (weight == null) {
        break missingId;
      }

      // All thirteen views were found; the root cast requires the inflated layout to start with a
      // NestedScrollView.
      return new ActivityRegisterInfo2Binding((NestedScrollView) rootView, address, btn, facebook,
          height, income, qq, tv, tv2, tv3, tv4, tv5, weChat, weight);
    }
    // Example: if address and btn are found but facebook is absent, the break leaves id at
    // R.id.facebook, the later checks never run, and the message ends with that ID's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
