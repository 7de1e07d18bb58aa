/*
 * Holds typed references for the item_user_list layout: a ConstraintLayout root with two
 * MyImageViews, three MyTextViews and a MySvgaImView. Each inflate overload creates the view tree
 * and gives its root to bind. bind resolves six child ids in a fixed sequence and constructs the
 * holder only when every lookup succeeds. On the first missing view, bind throws a
 * NullPointerException whose message carries that view's resource name. All fields are final
 * references set once by the private constructor.
 */
package com.mitabex.jia.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.widget.systemView.MyImageView;
import com.mitabex.jia.honey.widget.systemView.MySvgaImView;
import com.mitabex.jia.honey.widget.systemView.MyTextView;

public final class ItemUserListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyImageView certification;

  @NonNull
  public final MyImageView head;

  @NonNull
  public final MyTextView income;

  @NonNull
  public final MyTextView info;

  @NonNull
  public final MyTextView name;

  /**
   * Declared as MySvgaImView, so the vip lookup's result is assigned to that type. A view with
   * that id of an unrelated type would fail with ClassCastException in bind.
   */
  @NonNull
  public final MySvgaImView vip;

  private ItemUserListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyImageView certification, @NonNull MyImageView head, @NonNull MyTextView income,
      @NonNull MyTextView info, @NonNull MyTextView name, @NonNull MySvgaImView vip) {
    this.rootView = rootView;
    this.certification = certification;
    this.head = head;
    this.income = income;
    this.info = info;
    this.name = name;
    this.vip = vip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root comes back unattached and without container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent to the inflater with attachToRoot false builds layout params from it without
    // adding the view. The addView below does the attaching, so a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The order is certification, head, income, info, name, vip. A null from any of them breaks
    // out with id set to that view's id.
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

      id = R.id.income;
      MyTextView income = rootView.findViewById(id);
      if (income == null) {
        break missingId;
      }

      id = R.id.info;
      MyTextView info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.name;
      MyTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.vip;
      MySvgaImView vip = rootView.findViewById(id);
      if (vip == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new ItemUserListBinding((ConstraintLayout) rootView, certification, head, income, info,
          name, vip);
    }
    // For example, if the first four lookups succeed and name is missing, the message carries
    // name's resource name and vip is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
