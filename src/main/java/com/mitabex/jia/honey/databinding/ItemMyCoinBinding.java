/*
 * Gives typed access to six child views of a ConstraintLayout root: a plain bg View, coin and
 * price text views, a LinearLayout, a recommend image and a sel image. The inflate overloads
 * produce the tree and hand it to bind, which finds each child by id and constructs the binding
 * only when all six exist.
 */
package com.mitabex.jia.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.widget.systemView.MyImageView;
import com.mitabex.jia.honey.widget.systemView.MyTextView;

public final class ItemMyCoinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so only View operations are reachable through it without a cast.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final MyTextView coin;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final MyTextView price;

  @NonNull
  public final MyImageView recommend;

  @NonNull
  public final AppCompatImageView sel;

  private ItemMyCoinBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull MyTextView coin, @NonNull LinearLayout ll, @NonNull MyTextView price,
      @NonNull MyImageView recommend, @NonNull AppCompatImageView sel) {
    this.rootView = rootView;
    this.bg = bg;
    this.coin = coin;
    this.ll = ll;
    this.price = price;
    this.recommend = recommend;
    this.sel = sel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_coin, parent, false);
    // Done after inflating with attachToRoot false so root is the layout's own view; a true flag
    // needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCoinBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run bg, coin, ll, price, recommend, sel; id is reassigned before each, so on a break
    // it holds the first missing child's id, e.g. price when bg, coin and ll were found.
    missingId: {
      id = R.id.bg;
      View bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.coin;
      MyTextView coin = rootView.findViewById(id);
      if (coin == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.price;
      MyTextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.recommend;
      MyImageView recommend = rootView.findViewById(id);
      if (recommend == null) {
        break missingId;
      }

      id = R.id.sel;
      AppCompatImageView sel = rootView.findViewById(id);
      if (sel == null) {
        break missingId;
      }

      return new ItemMyCoinBinding((ConstraintLayout) rootView, bg, coin, ll, price, recommend,
          sel);
    }
    // Only reached through a break; the id is turned into its resource name so the exception names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
