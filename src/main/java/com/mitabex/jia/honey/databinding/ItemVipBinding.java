/*
 * Binds the item_vip layout: a ConstraintLayout root plus a ConstraintLayout found by the layout
 * id, and four text views named price, tag, tip and title. The inflate overloads inflate the
 * layout and route its root through bind. bind resolves the five ids in turn and returns a holder
 * only when all are present. The first absent view triggers a NullPointerException with its
 * resource name.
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
import com.mitabex.jia.honey.widget.systemView.MyTextView;

public final class ItemVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by R.id.layout in bind, separately from rootView, and cast to ConstraintLayout by the
   * assignment.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final MyTextView price;

  @NonNull
  public final AppCompatTextView tag;

  @NonNull
  public final MyTextView tip;

  @NonNull
  public final MyTextView title;

  private ItemVipBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout,
      @NonNull MyTextView price, @NonNull AppCompatTextView tag, @NonNull MyTextView tip,
      @NonNull MyTextView title) {
    this.rootView = rootView;
    this.layout = layout;
    this.price = price;
    this.tag = tag;
    this.tip = tip;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so nothing is attached and no parent layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from it
    // without attaching. The explicit addView attaches only when asked and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups go layout, price, tag, tip, title. The first null stops the chain with id naming
    // that view.
    missingId: {
      id = R.id.layout;
      ConstraintLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.price;
      MyTextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tag;
      AppCompatTextView tag = rootView.findViewById(id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tip;
      MyTextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.title;
      MyTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new ItemVipBinding((ConstraintLayout) rootView, layout, price, tag, tip, title);
    }
    // For example, if layout, price and tag exist but tip does not, id holds R.id.tip and the
    // message names tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
