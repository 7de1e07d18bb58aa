/*
 * Binds the dialog_filter layout, whose LinearLayout root holds three CrystalRangeSeekbar
 * controls, each with a min and a max text view, plus a search text view and a TagFlowLayout. Both
 * inflate overloads inflate the layout and pass its root to bind. bind checks all eleven IDs in a
 * fixed order and constructs the binding only when every one is found. The class only stores
 * references. Nothing here links a seekbar to its min and max labels or sets their values; keeping
 * them in step is left to whoever holds the binding.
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
import com.mitabex.jia.honey.widget.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.mitabex.jia.honey.widget.flowlayout.TagFlowLayout;

public final class DialogFilterBinding implements ViewBinding {
  /**
   * LinearLayout, unlike the ConstraintLayout roots of the edit dialogs, so bind casts the root to
   * this type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * heightBar, heightMaxTv and heightMinTv are grouped by name only; the binding does not connect
   * them.
   */
  @NonNull
  public final CrystalRangeSeekbar heightBar;

  @NonNull
  public final AppCompatTextView heightMaxTv;

  @NonNull
  public final AppCompatTextView heightMinTv;

  @NonNull
  public final CrystalRangeSeekbar incomeBar;

  @NonNull
  public final AppCompatTextView incomeMaxTv;

  @NonNull
  public final AppCompatTextView incomeMinTv;

  @NonNull
  public final AppCompatTextView search;

  @NonNull
  public final TagFlowLayout tagFlow;

  @NonNull
  public final CrystalRangeSeekbar yearBar;

  @NonNull
  public final AppCompatTextView yearMaxTv;

  @NonNull
  public final AppCompatTextView yearMinTv;

  /**
   * Private, so every instance comes from bind, which has already rejected null views.
   */
  private DialogFilterBinding(@NonNull LinearLayout rootView,
      @NonNull CrystalRangeSeekbar heightBar, @NonNull AppCompatTextView heightMaxTv,
      @NonNull AppCompatTextView heightMinTv, @NonNull CrystalRangeSeekbar incomeBar,
      @NonNull AppCompatTextView incomeMaxTv, @NonNull AppCompatTextView incomeMinTv,
      @NonNull AppCompatTextView search, @NonNull TagFlowLayout tagFlow,
      @NonNull CrystalRangeSeekbar yearBar, @NonNull AppCompatTextView yearMaxTv,
      @NonNull AppCompatTextView yearMinTv) {
    this.rootView = rootView;
    this.heightBar = heightBar;
    this.heightMaxTv = heightMaxTv;
    this.heightMinTv = heightMinTv;
    this.incomeBar = incomeBar;
    this.incomeMaxTv = incomeMaxTv;
    this.incomeMinTv = incomeMinTv;
    this.search = search;
    this.tagFlow = tagFlow;
    this.yearBar = yearBar;
    this.yearMaxTv = yearMaxTv;
    this.yearMinTv = yearMinTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the view returned is the layout root that bind expects; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_filter, parent, false);
    // Attaching by hand requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterBinding bind(@NonNull View rootView) {
    // Set before each search so that, after a break, it identifies the failed lookup.
    int id;
    missingId: {
      // The seekbar IDs and label IDs are checked in declaration order. If both heightBar and
      // yearBar were absent, only heightBar would be reported.
      id = R.id.heightBar;
      CrystalRangeSeekbar heightBar = rootView.findViewById(id);
      if (heightBar == null) {
        break missingId;
      }

      id = R.id.heightMaxTv;
      AppCompatTextView heightMaxTv = rootView.findViewById(id);
      if (heightMaxTv == null) {
        break missingId;
      }

      id = R.id.heightMinTv;
      AppCompatTextView heightMinTv = rootView.findViewById(id);
      if (heightMinTv == null) {
        break missingId;
      }

      id = R.id.incomeBar;
      CrystalRangeSeekbar incomeBar = rootView.findViewById(id);
      if (incomeBar == null) {
        break missingId;
      }

      id = R.id.incomeMaxTv;
      AppCompatTextView incomeMaxTv = rootView.findViewById(id);
      if (incomeMaxTv == null) {
        break missingId;
      }

      id = R.id.incomeMinTv;
      AppCompatTextView incomeMinTv = rootView.findViewById(id);
      if (incomeMinTv == null) {
        break missingId;
      }

      id = R.id.search;
      AppCompatTextView search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      // TagFlowLayout is a custom widget type. The layout's view for this ID must be that class or
      // a subclass, or the assignment throws ClassCastException.
      id = R.id.tagFlow;
      TagFlowLayout tagFlow = rootView.findViewById(id);
      if (tagFlow == null) {
        break missingId;
      }

      id = R.id.yearBar;
      CrystalRangeSeekbar yearBar = rootView.findViewById(id);
      if (yearBar == null) {
        break missingId;
      }

      id = R.id.yearMaxTv;
      AppCompatTextView yearMaxTv = rootView.findViewById(id);
      if (yearMaxTv == null) {
        break missingId;
      }

      id = R.id.yearMinTv;
      AppCompatTextView yearMinTv = rootView.findViewById(id);
      if (yearMinTv == null) {
        break missingId;
      }

      // All eleven views were found; the root must be a LinearLayout, or this cast throws.
      return new DialogFilterBinding((LinearLayout) rootView, heightBar, heightMaxTv, heightMinTv,
          incomeBar, incomeMaxTv, incomeMinTv, search, tagFlow, yearBar, yearMaxTv, yearMinTv);
    }
    // Looks up the full resource name of the ID that failed so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException because a required non-null field could not be filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
