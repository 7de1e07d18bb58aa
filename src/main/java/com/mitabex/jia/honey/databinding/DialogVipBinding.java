/*
 * Binds the dialog_vip layout, whose root is a CardView, exposing six children found by id: a
 * MyImageView, a LinearLayout, an AppCompatTextView, a plain View, a ViewPager and a RecyclerView.
 * inflate creates the tree and passes it to bind. bind checks the six ids in order and either
 * returns a full binding or throws, naming the first id it could not find.
 */
package com.mitabex.jia.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.widget.systemView.MyImageView;

public final class DialogVipBinding implements ViewBinding {
  /**
   * getRoot() returns this CardView, so the caller shows or attaches the card as the dialog's
   * content.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MyImageView close;

  @NonNull
  public final LinearLayout indicator;

  @NonNull
  public final AppCompatTextView payBtn;

  /**
   * Typed only as View, so callers needing a subclass must cast it themselves.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final RecyclerView vipList;

  private DialogVipBinding(@NonNull CardView rootView, @NonNull MyImageView close,
      @NonNull LinearLayout indicator, @NonNull AppCompatTextView payBtn, @NonNull View view,
      @NonNull ViewPager viewPager, @NonNull RecyclerView vipList) {
    this.rootView = rootView;
    this.close = close;
    this.indicator = indicator;
    this.payBtn = payBtn;
    this.view = view;
    this.viewPager = viewPager;
    this.vipList = vipList;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Root is returned detached, with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the optional addView below performs attachment and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup, so on any break the exception names the view that was missing,
    // not the last one checked.
    missingId: {
      id = R.id.close;
      MyImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.indicator;
      LinearLayout indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.payBtn;
      AppCompatTextView payBtn = rootView.findViewById(id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.view;
      // Because the target type is View, this lookup can only fail when no view has this id.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.vipList;
      RecyclerView vipList = rootView.findViewById(id);
      if (vipList == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed; the root cast fails if the layout root is not a
      // CardView.
      return new DialogVipBinding((CardView) rootView, close, indicator, payBtn, view, viewPager,
          vipList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
