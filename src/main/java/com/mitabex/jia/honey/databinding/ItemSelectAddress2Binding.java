/*
 * Binds the item_select_address2 layout: a LinearLayout root with a MyTextView named name and an
 * AppCompatImageView named sel. The inflate overloads create the tree and call bind, which finds
 * both children by id. bind builds the holder only when both are present; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.mitabex.jia.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.widget.systemView.MyTextView;

public final class ItemSelectAddress2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView name;

  @NonNull
  public final AppCompatImageView sel;

  private ItemSelectAddress2Binding(@NonNull LinearLayout rootView, @NonNull MyTextView name,
      @NonNull AppCompatImageView sel) {
    this.rootView = rootView;
    this.name = name;
    this.sel = sel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectAddress2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectAddress2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps layout params derived from it. A true
    // attachToParent then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_select_address2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectAddress2Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // name is looked up before sel. The first null stops the search and leaves its id in id for
    // the message below.
    missingId: {
      id = R.id.name;
      MyTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.sel;
      AppCompatImageView sel = rootView.findViewById(id);
      if (sel == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new ItemSelectAddress2Binding((LinearLayout) rootView, name, sel);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
