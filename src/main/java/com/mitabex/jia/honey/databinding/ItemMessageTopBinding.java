/*
 * Gives typed access to nine child views of a ConstraintLayout root: images, text views, a
 * LinearLayout, a MySvgaImView and a plain View. Both inflate overloads end in bind, which looks
 * up each child in a fixed order and stops at the first one missing, so the private constructor
 * only ever receives a full set of non-null views. All fields are final and set once, so one
 * binding stays tied to the view tree it was built from.
 */
package com.mitabex.jia.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.widget.systemView.MyImageView;
import com.mitabex.jia.honey.widget.systemView.MySvgaImView;

public final class ItemMessageTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyImageView certification;

  @NonNull
  public final MyImageView head;

  @NonNull
  public final AppCompatTextView height;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final MyImageView lock;

  @NonNull
  public final AppCompatTextView name;

  /**
   * Typed as a plain View, so only View methods are available through this field without a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final MySvgaImView vip;

  @NonNull
  public final AppCompatTextView year;

  private ItemMessageTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyImageView certification, @NonNull MyImageView head,
      @NonNull AppCompatTextView height, @NonNull LinearLayout ll, @NonNull MyImageView lock,
      @NonNull AppCompatTextView name, @NonNull View view, @NonNull MySvgaImView vip,
      @NonNull AppCompatTextView year) {
    this.rootView = rootView;
    this.certification = certification;
    this.head = head;
    this.height = height;
    this.ll = ll;
    this.lock = lock;
    this.name = name;
    this.view = view;
    this.vip = vip;
    this.year = year;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root; attaching, when asked, is
    // done with addView below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_message_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageTopBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups in declaration order, certification through year; each miss breaks out with id
    // still holding that child's id, so a missing lock after certification, head, height and ll
    // succeed yields a message naming lock.
    missingId: {
      id = R.id.certification;
      MyImageView certification = rootView.findViewById(id);
      if (certification == null) {
        break missingId;
      }

      id = R.id.head;
      MyImageView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.height;
      AppCompatTextView height = rootView.findViewById(id);
      if (height == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.lock;
      MyImageView lock = rootView.findViewById(id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.vip;
      MySvgaImView vip = rootView.findViewById(id);
      if (vip == null) {
        break missingId;
      }

      id = R.id.year;
      AppCompatTextView year = rootView.findViewById(id);
      if (year == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ItemMessageTopBinding((ConstraintLayout) rootView, certification, head, height, ll,
          lock, name, view, vip, year);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
