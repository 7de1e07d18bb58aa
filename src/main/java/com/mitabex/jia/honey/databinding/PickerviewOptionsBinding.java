/*
 * Binds the options picker layout: a LinearLayout root that holds three WheelView columns and a
 * LinearLayout with its own ID. inflate creates the layout, optionally adds it to a parent, and
 * passes the root to bind. bind looks up the four views in a fixed order and throws on the first
 * one that is missing, naming its resource.
 */
package com.mitabex.jia.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.widget.contrarywind.view.WheelView;

public final class PickerviewOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView options1;

  @NonNull
  public final WheelView options2;

  @NonNull
  public final WheelView options3;

  @NonNull
  public final LinearLayout optionspicker;

  private PickerviewOptionsBinding(@NonNull LinearLayout rootView, @NonNull WheelView options1,
      @NonNull WheelView options2, @NonNull WheelView options3,
      @NonNull LinearLayout optionspicker) {
    this.rootView = rootView;
    this.options1 = options1;
    this.options2 = options2;
    this.options3 = options3;
    this.optionspicker = optionspicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerviewOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerviewOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only decides whether addView is called. When it is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.pickerview_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerviewOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The three wheels are checked in order, so a layout that lacks options2 and options3
      // reports options2.
      WheelView options1 = rootView.findViewById(R.id.options1);
      if (options1 == null) {
        id = R.id.options1;
        break missingId;
      }

      WheelView options2 = rootView.findViewById(R.id.options2);
      if (options2 == null) {
        id = R.id.options2;
        break missingId;
      }

      WheelView options3 = rootView.findViewById(R.id.options3);
      if (options3 == null) {
        id = R.id.options3;
        break missingId;
      }

      LinearLayout optionspicker = rootView.findViewById(R.id.optionspicker);
      if (optionspicker == null) {
        id = R.id.optionspicker;
        break missingId;
      }

      // The root must be a LinearLayout. optionspicker is found by ID, not taken from the root, so
      // it may be a separate view from getRoot().
      return new PickerviewOptionsBinding((LinearLayout) rootView, options1, options2, options3,
          optionspicker);
    }
    // The numeric id saved in the block is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
