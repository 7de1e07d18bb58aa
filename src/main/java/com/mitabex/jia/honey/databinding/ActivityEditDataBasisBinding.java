/*
 * Wraps the activity_edit_data_basis layout: a ConstraintLayout root with seven TextDrawable
 * views, a plain View and an AppCompatTextView. It can be inflated on its own, and
 * ActivityEditDataBinding also passes the root of its basisLayout include to bind. bind resolves
 * the nine ids in a fixed order and stops at the first one that is absent. The exception therefore
 * names only that id, even when later ones are missing too.
 */
package com.mitabex.jia.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.widget.text.TextDrawable;

public final class ActivityEditDataBasisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextDrawable address;

  @NonNull
  public final TextDrawable birthday;

  @NonNull
  public final TextDrawable height;

  @NonNull
  public final TextDrawable income;

  @NonNull
  public final View line;

  @NonNull
  public final TextDrawable name;

  @NonNull
  public final TextDrawable schooling;

  @NonNull
  public final AppCompatTextView tv;

  @NonNull
  public final TextDrawable weight;

  /**
   * Only bind calls this, after every lookup has returned non-null, so each public field is
   * assigned once and is never null.
   */
  private ActivityEditDataBasisBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextDrawable address, @NonNull TextDrawable birthday, @NonNull TextDrawable height,
      @NonNull TextDrawable income, @NonNull View line, @NonNull TextDrawable name,
      @NonNull TextDrawable schooling, @NonNull AppCompatTextView tv, @NonNull TextDrawable weight) {
    this.rootView = rootView;
    this.address = address;
    this.birthday = birthday;
    this.height = height;
    this.income = income;
    this.line = line;
    this.name = name;
    this.schooling = schooling;
    this.tv = tv;
    this.weight = weight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditDataBasisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditDataBasisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params during inflation. Attaching happens
    // separately with addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_data_basis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditDataBasisBinding bind(@NonNull View rootView) {
    // Remember the id of each lookup so a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below, skipping the
    // constructor call. At that point id still holds the id of the failed lookup. For example, if
    // address and birthday resolve but height does not, id equals R.id.height and the message
    // names height.
    missingId: {
      id = R.id.address;
      TextDrawable address = rootView.findViewById(R.id.address);
      if (address == null) {
        break missingId;
      }

      id = R.id.birthday;
      TextDrawable birthday = rootView.findViewById(R.id.birthday);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.height;
      TextDrawable height = rootView.findViewById(R.id.height);
      if (height == null) {
        break missingId;
      }

      id = R.id.income;
      TextDrawable income = rootView.findViewById(R.id.income);
      if (income == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      id = R.id.name;
      TextDrawable name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      id = R.id.schooling;
      TextDrawable schooling = rootView.findViewById(R.id.schooling);
      if (schooling == null) {
        break missingId;
      }

      id = R.id.tv;
      AppCompatTextView tv = rootView.findViewById(R.id.tv);
      if (tv == null) {
        break missingId;
      }

      id = R.id.weight;
      TextDrawable weight = rootView.findViewById(R.id.weight);
      if (weight == null) {
        break missingId;
      }

      // When ActivityEditDataBinding supplies the view, it is the include's root, so this cast
      // requires that included layout's root to be a ConstraintLayout.
      return new ActivityEditDataBasisBinding((ConstraintLayout) rootView, address, birthday,
          height, income, line, name, schooling, tv, weight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
