/*
 * Holds typed references to the views of the activity_register_info1 layout, whose root is a
 * ConstraintLayout, so callers reach fourteen child views through final fields instead of doing
 * their own lookups. Both inflate overloads build the view tree and then hand it to bind, which
 * can also be called directly on a tree that is already inflated. bind looks up each required view
 * by ID and creates the instance only once every one is found; otherwise it throws with the
 * resource name of the first view that is absent.
 */
package com.mitabex.jia.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.widget.systemView.MyEditText;
import com.mitabex.jia.honey.widget.systemView.MyImageView;
import com.mitabex.jia.honey.widget.systemView.MyTextView;
import com.mitabex.jia.honey.widget.text.TextDrawable;

public final class ActivityRegisterInfo1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextDrawable address;

  @NonNull
  public final TextDrawable birthday;

  @NonNull
  public final TextDrawable boy;

  @NonNull
  public final MyTextView btn;

  @NonNull
  public final TextDrawable girl;

  @NonNull
  public final MyImageView head;

  @NonNull
  public final MyImageView iv;

  @NonNull
  public final MyEditText name;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final MyTextView title;

  @NonNull
  public final MyTextView tv;

  @NonNull
  public final MyTextView tv2;

  @NonNull
  public final MyTextView tv3;

  @NonNull
  public final MyTextView tv4;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityRegisterInfo1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextDrawable address, @NonNull TextDrawable birthday, @NonNull TextDrawable boy,
      @NonNull MyTextView btn, @NonNull TextDrawable girl, @NonNull MyImageView head,
      @NonNull MyImageView iv, @NonNull MyEditText name, @NonNull NestedScrollView scroll,
      @NonNull MyTextView title, @NonNull MyTextView tv, @NonNull MyTextView tv2,
      @NonNull MyTextView tv3, @NonNull MyTextView tv4) {
    this.rootView = rootView;
    this.address = address;
    this.birthday = birthday;
    this.boy = boy;
    this.btn = btn;
    this.girl = girl;
    this.head = head;
    this.iv = iv;
    this.name = name;
    this.scroll = scroll;
    this.title = title;
    this.tv = tv;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the returned root is
   * detached.
   */
  @NonNull
  public static ActivityRegisterInfo1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterInfo1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false in every case, so the inflater uses parent only to create
    // layout params; when attachToParent is true, parent must be non-null because addView is then
    // called on it directly.
    View root = inflater.inflate(R.layout.activity_register_info1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterInfo1Binding bind(@NonNull View rootView) {
    // Set just before each lookup, so when the block below is left early it still holds the ID of
    // the view that was not found.
    int id;
    // Each failed check breaks out of this labeled block, skipping the return and falling through
    // to the exception; IDs are checked in alphabetical order, which matches the field order.
    missingId: {
      id = R.id.address;
      TextDrawable address = rootView.findViewById(R.id.address);
      if (address == null) {
        break missingId;
      }

      id = R.id.birthday;
      TextDrawable birthday = rootView.findViewById(R.id.birthday);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.boy;
      TextDrawable boy = rootView.findViewById(R.id.boy);
      if (boy == null) {
        break missingId;
      }

      id = R.id.btn;
      MyTextView btn = rootView.findViewById(R.id.btn);
      if (btn == null) {
        break missingId;
      }

      id = R.id.girl;
      TextDrawable girl = rootView.findViewById(R.id.girl);
      if (girl == null) {
        break missingId;
      }

      id = R.id.head;
      MyImageView head = rootView.findViewById(R.id.head);
      if (head == null) {
        break missingId;
      }

      id = R.id.iv;
      MyImageView iv = rootView.findViewById(R.id.iv);
      if (iv == null) {
        break missingId;
      }

      id = R.id.name;
      MyEditText name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = rootView.findViewById(R.id.scroll);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.title;
      MyTextView title = rootView.findViewById(R.id.title);
      if (title == null) {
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

      // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new ActivityRegisterInfo1Binding((ConstraintLayout) rootView, address, birthday, boy,
          btn, girl, head, iv, name, scroll, title, tv, tv2, tv3, tv4);
    }
    // Example: if address and birthday are found but boy is not, id still holds R.id.boy, and
    // getResourceName turns it into the package-qualified entry name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
