/*
 * Maps the item_stack layout to typed fields: a ConstraintLayout root with an address line, a
 * bottom view, two MyImageViews, three text views and a MySvgaImView. The inflate overloads build
 * the tree and call bind. bind finds each child by id in a fixed order and returns a holder only
 * when all eight are present. The root is exposed twice, through getRoot() and through the root
 * field. A missing child ends in a NullPointerException naming the first absent id.
 */
package com.mitabex.jia.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.widget.systemView.MyImageView;
import com.mitabex.jia.honey.widget.systemView.MySvgaImView;

public final class ItemStackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView address;

  /**
   * Typed as a plain View, so callers get only the base View methods without casting.
   */
  @NonNull
  public final View bottom;

  @NonNull
  public final MyImageView certification;

  @NonNull
  public final MyImageView img;

  @NonNull
  public final AppCompatTextView income;

  @NonNull
  public final AppCompatTextView info;

  @NonNull
  public final AppCompatTextView name;

  /**
   * Set in bind from the same object as rootView, so root and getRoot() return one
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MySvgaImView vip;

  private ItemStackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView address, @NonNull View bottom, @NonNull MyImageView certification,
      @NonNull MyImageView img, @NonNull AppCompatTextView income, @NonNull AppCompatTextView info,
      @NonNull AppCompatTextView name, @NonNull ConstraintLayout root,
      @NonNull MySvgaImView vip) {
    this.rootView = rootView;
    this.address = address;
    this.bottom = bottom;
    this.certification = certification;
    this.img = img;
    this.income = income;
    this.info = info;
    this.name = name;
    this.root = root;
    this.vip = vip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from that parent but
    // does not attach it. The explicit addView attaches only for a true flag, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_stack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStackBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups go address, bottom, certification, img, income, info, name, then vip. The first null
    // exits with id naming that view.
    missingId: {
      id = R.id.address;
      AppCompatTextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.bottom;
      View bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.certification;
      MyImageView certification = rootView.findViewById(id);
      if (certification == null) {
        break missingId;
      }

      id = R.id.img;
      MyImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.income;
      AppCompatTextView income = rootView.findViewById(id);
      if (income == null) {
        break missingId;
      }

      id = R.id.info;
      AppCompatTextView info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // root is the outer view itself, not a lookup, so it cannot fail and leaves id unchanged. If
      // vip is then missing, id is set to R.id.vip before the break.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.vip;
      MySvgaImView vip = rootView.findViewById(id);
      if (vip == null) {
        break missingId;
      }

      // rootView appears twice here: as the private root behind getRoot() and as the public root
      // field. The cast throws ClassCastException when the outer view is not a ConstraintLayout.
      return new ItemStackBinding((ConstraintLayout) rootView, address, bottom, certification, img,
          income, info, name, root, vip);
    }
    // For example, if info and vip are both absent, the lookups stop at info, so the message names
    // info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
