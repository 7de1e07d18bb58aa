/*
 * Gives typed access to the tab TagFlowLayout and the txt text view inside a LinearLayout root.
 * The inflate overloads build the view tree and pass it to bind, which finds both children by id
 * before the private constructor stores them, so the fields are set once and never null.
 */
package com.mitabex.jia.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.widget.flowlayout.TagFlowLayout;

public final class ItemHobby2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TagFlowLayout tab;

  @NonNull
  public final AppCompatTextView txt;

  private ItemHobby2Binding(@NonNull LinearLayout rootView, @NonNull TagFlowLayout tab,
      @NonNull AppCompatTextView txt) {
    this.rootView = rootView;
    this.tab = tab;
    this.txt = txt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHobby2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHobby2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hobby2, parent, false);
    // Attached only after inflating with attachToRoot false, so bind receives the layout root
    // rather than parent; attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHobby2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run tab then txt; a miss breaks out with id still set to that view's id, which the
    // error path turns into its resource name.
    missingId: {
      id = R.id.tab;
      TagFlowLayout tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.txt;
      AppCompatTextView txt = rootView.findViewById(id);
      if (txt == null) {
        break missingId;
      }

      return new ItemHobby2Binding((LinearLayout) rootView, tab, txt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
