/*
 * Binds the activity_payment_method layout, rooted at a LinearLayout, to two TextDrawable views,
 * pmAli and pmWechat, and two text views, pmPrice and pmTitle. inflate creates the tree and bind
 * looks each view up by ID. A returned instance therefore has all four fields set; a layout
 * lacking any of them makes bind throw instead.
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
import com.mitabex.jia.honey.widget.text.TextDrawable;

public final class ActivityPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextDrawable pmAli;

  @NonNull
  public final AppCompatTextView pmPrice;

  @NonNull
  public final AppCompatTextView pmTitle;

  @NonNull
  public final TextDrawable pmWechat;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ActivityPaymentMethodBinding(@NonNull LinearLayout rootView, @NonNull TextDrawable pmAli,
      @NonNull AppCompatTextView pmPrice, @NonNull AppCompatTextView pmTitle,
      @NonNull TextDrawable pmWechat) {
    this.rootView = rootView;
    this.pmAli = pmAli;
    this.pmPrice = pmPrice;
    this.pmTitle = pmTitle;
    this.pmWechat = pmWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_payment_method, parent, false);
    // When true, parent must be non-null, since the view is added to it here rather than by the
    // inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentMethodBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Field names follow the XML IDs with underscores removed and camel case applied, so
      // R.id.pm_ali is stored in pmAli.
      id = R.id.pm_ali;
      TextDrawable pmAli = rootView.findViewById(id);
      if (pmAli == null) {
        break missingId;
      }

      id = R.id.pm_price;
      AppCompatTextView pmPrice = rootView.findViewById(id);
      if (pmPrice == null) {
        break missingId;
      }

      id = R.id.pm_title;
      AppCompatTextView pmTitle = rootView.findViewById(id);
      if (pmTitle == null) {
        break missingId;
      }

      id = R.id.pm_wechat;
      TextDrawable pmWechat = rootView.findViewById(id);
      if (pmWechat == null) {
        break missingId;
      }

      return new ActivityPaymentMethodBinding((LinearLayout) rootView, pmAli, pmPrice, pmTitle,
          pmWechat);
    }
    // With pm_title missing from the layout, id is R.id.pm_title here and the message names that
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
