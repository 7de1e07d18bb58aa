/*
 * Binds the activity_my_coin layout to a ConstraintLayout root and four child views: iv, list,
 * myCoins and topUp. The inflate overloads build the tree and pass it to bind. bind returns a
 * binding only when all four IDs resolve, so callers can use the fields without null checks.
 */
package com.mitabex.jia.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.widget.systemView.MyImageView;
import com.mitabex.jia.honey.widget.systemView.MyTextView;

public final class ActivityMyCoinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyImageView iv;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final MyTextView myCoins;

  @NonNull
  public final AppCompatTextView topUp;

  private ActivityMyCoinBinding(@NonNull ConstraintLayout rootView, @NonNull MyImageView iv,
      @NonNull RecyclerView list, @NonNull MyTextView myCoins, @NonNull AppCompatTextView topUp) {
    this.rootView = rootView;
    this.iv = iv;
    this.list = list;
    this.myCoins = myCoins;
    this.topUp = topUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, which leaves the root without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCoinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order iv, list, myCoins, topUp. findViewById also matches the root
    // itself. A view of the wrong class fails its assignment with ClassCastException rather than
    // the missing-ID exception.
    missingId: {
      id = R.id.iv;
      MyImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.myCoins;
      MyTextView myCoins = rootView.findViewById(id);
      if (myCoins == null) {
        break missingId;
      }

      id = R.id.topUp;
      AppCompatTextView topUp = rootView.findViewById(id);
      if (topUp == null) {
        break missingId;
      }

      return new ActivityMyCoinBinding((ConstraintLayout) rootView, iv, list, myCoins, topUp);
    }
    // Turns the numeric ID into its resource name, so the message says which view is absent rather
    // than giving just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
