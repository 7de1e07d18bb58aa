/*
 * Inflates activity_vip, or wraps an existing tree, and stores nine views found by id in public
 * final fields: two RecyclerViews, text views and image views. Lookup and checking happen only in
 * bind, and both inflate overloads end there. A returned object therefore never holds a null view,
 * and a missing view surfaces as a NullPointerException naming its id.
 */
package com.mitabex.jia.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.widget.systemView.MyImageView;

public final class ActivityVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView enjoyDay;

  @NonNull
  public final AppCompatImageView head;

  /**
   * Typed as MyImageView, unlike the AppCompatImageView fields. The generic findViewById result is
   * cast on assignment in bind, so a different class under iv fails there with ClassCastException.
   */
  @NonNull
  public final MyImageView iv;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView payBtn;

  @NonNull
  public final AppCompatImageView vipBg;

  @NonNull
  public final AppCompatTextView vipDay;

  @NonNull
  public final RecyclerView vipList;

  @NonNull
  public final RecyclerView vipRightsList;

  private ActivityVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView enjoyDay, @NonNull AppCompatImageView head, @NonNull MyImageView iv,
      @NonNull AppCompatTextView name, @NonNull AppCompatTextView payBtn,
      @NonNull AppCompatImageView vipBg, @NonNull AppCompatTextView vipDay,
      @NonNull RecyclerView vipList, @NonNull RecyclerView vipRightsList) {
    this.rootView = rootView;
    this.enjoyDay = enjoyDay;
    this.head = head;
    this.iv = iv;
    this.name = name;
    this.payBtn = payBtn;
    this.vipBg = vipBg;
    this.vipDay = vipDay;
    this.vipList = vipList;
    this.vipRightsList = vipRightsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is returned unattached and without
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout root for bind. The optional attach step needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by id.
    int id;
    // Views are checked in declaration order, from enjoyDay to vipRightsList. If name and vipDay
    // are both missing, the break at name means vipDay is never searched and only name is
    // reported.
    missingId: {
      id = R.id.enjoyDay;
      AppCompatTextView enjoyDay = rootView.findViewById(id);
      if (enjoyDay == null) {
        break missingId;
      }

      id = R.id.head;
      AppCompatImageView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.iv;
      MyImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.payBtn;
      AppCompatTextView payBtn = rootView.findViewById(id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.vipBg;
      AppCompatImageView vipBg = rootView.findViewById(id);
      if (vipBg == null) {
        break missingId;
      }

      id = R.id.vipDay;
      AppCompatTextView vipDay = rootView.findViewById(id);
      if (vipDay == null) {
        break missingId;
      }

      id = R.id.vipList;
      RecyclerView vipList = rootView.findViewById(id);
      if (vipList == null) {
        break missingId;
      }

      id = R.id.vipRightsList;
      RecyclerView vipRightsList = rootView.findViewById(id);
      if (vipRightsList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityVipBinding((ConstraintLayout) rootView, enjoyDay, head, iv, name, payBtn,
          vipBg, vipDay, vipList, vipRightsList);
    }
    // The integer id is converted to its resource name before it is joined into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
