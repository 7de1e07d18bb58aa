/*
 * Inflates activity_vip_certification, or wraps an existing tree, and finds fifteen views by id:
 * five MyImageView, nine MyTextView and one TextDrawable. Every field is final and set once in the
 * private constructor, which bind calls only after all fifteen lookups succeed. The inflate
 * overloads differ only in how they treat the parent. A missing view stops binding with a
 * NullPointerException naming the first absent id.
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
import com.mitabex.jia.honey.widget.systemView.MyTextView;
import com.mitabex.jia.honey.widget.text.TextDrawable;

public final class ActivityVipCertificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyImageView bg;

  @NonNull
  public final MyImageView iv;

  @NonNull
  public final MyImageView iv2;

  @NonNull
  public final MyImageView iv3;

  @NonNull
  public final MyImageView iv4;

  @NonNull
  public final MyTextView open;

  @NonNull
  public final MyTextView people;

  @NonNull
  public final MyTextView priceTv1;

  @NonNull
  public final MyTextView priceTv2;

  @NonNull
  public final MyTextView tv;

  @NonNull
  public final MyTextView tv4;

  @NonNull
  public final MyTextView tv5;

  @NonNull
  public final MyTextView tv6;

  @NonNull
  public final MyTextView tv7;

  /**
   * Found under whyPay like any other view, so TextDrawable has to extend View for the lookup to
   * compile.
   */
  @NonNull
  public final TextDrawable whyPay;

  /**
   * The parameter order must match the call at the end of bind. All sixteen arguments are stored
   * without checks, because bind has already ruled out nulls.
   */
  private ActivityVipCertificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyImageView bg, @NonNull MyImageView iv, @NonNull MyImageView iv2,
      @NonNull MyImageView iv3, @NonNull MyImageView iv4, @NonNull MyTextView open,
      @NonNull MyTextView people, @NonNull MyTextView priceTv1, @NonNull MyTextView priceTv2,
      @NonNull MyTextView tv, @NonNull MyTextView tv4, @NonNull MyTextView tv5,
      @NonNull MyTextView tv6, @NonNull MyTextView tv7, @NonNull TextDrawable whyPay) {
    this.rootView = rootView;
    this.bg = bg;
    this.iv = iv;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.open = open;
    this.people = people;
    this.priceTv1 = priceTv1;
    this.priceTv2 = priceTv2;
    this.tv = tv;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.whyPay = whyPay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is returned detached, with no parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root. It is added to parent only on
    // request, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_vip_certification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipCertificationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by id.
    int id;
    // With fifteen lookups in sequence, the error reports only the first gap. If tv4 and whyPay
    // are both missing, the message names tv4 and whyPay is never searched.
    missingId: {
      id = R.id.bg;
      MyImageView bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.iv;
      MyImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv2;
      MyImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      MyImageView iv3 = rootView.findViewById(id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      MyImageView iv4 = rootView.findViewById(id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.open;
      MyTextView open = rootView.findViewById(id);
      if (open == null) {
        break missingId;
      }

      id = R.id.people;
      MyTextView people = rootView.findViewById(id);
      if (people == null) {
        break missingId;
      }

      id = R.id.priceTv1;
      MyTextView priceTv1 = rootView.findViewById(id);
      if (priceTv1 == null) {
        break missingId;
      }

      id = R.id.priceTv2;
      MyTextView priceTv2 = rootView.findViewById(id);
      if (priceTv2 == null) {
        break missingId;
      }

      id = R.id.tv;
      MyTextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv4;
      MyTextView tv4 = rootView.findViewById(id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      MyTextView tv5 = rootView.findViewById(id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      MyTextView tv6 = rootView.findViewById(id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv7;
      MyTextView tv7 = rootView.findViewById(id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.whyPay;
      TextDrawable whyPay = rootView.findViewById(id);
      if (whyPay == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityVipCertificationBinding((ConstraintLayout) rootView, bg, iv, iv2, iv3, iv4,
          open, people, priceTv1, priceTv2, tv, tv4, tv5, tv6, tv7, whyPay);
    }
    // The id left by the last break is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
