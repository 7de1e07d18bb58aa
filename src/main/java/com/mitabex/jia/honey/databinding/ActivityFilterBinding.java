/*
 * Binds the activity_filter layout, rooted in a ConstraintLayout, to 24 typed child views: three
 * range seek bars with their min and max text views, three SVGAImageViews, plain Views and several
 * MyTextViews. Either inflate overload builds the tree and passes its root to bind. bind looks
 * each id up in alphabetical order and constructs the binding only when all are present. Otherwise
 * it throws a NullPointerException carrying the resource name of the first id that was not found.
 */
package com.mitabex.jia.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.widget.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.mitabex.jia.honey.widget.systemView.MyTextView;
import com.opensource.svgaplayer.SVGAImageView;

public final class ActivityFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyTextView address;

  /**
   * A CrystalRangeSeekbar bound next to heightMinTv and heightMaxTv; incomeBar and yearBar follow
   * the same pattern with their own min and max text views.
   */
  @NonNull
  public final CrystalRangeSeekbar heightBar;

  @NonNull
  public final MyTextView heightMaxTv;

  @NonNull
  public final MyTextView heightMinTv;

  @NonNull
  public final CrystalRangeSeekbar incomeBar;

  @NonNull
  public final MyTextView incomeMaxTv;

  @NonNull
  public final MyTextView incomeMinTv;

  @NonNull
  public final SVGAImageView iv;

  @NonNull
  public final SVGAImageView iv1;

  @NonNull
  public final SVGAImageView iv2;

  /**
   * Declared as plain View, like openVip, so callers get only View methods on it unless they cast,
   * and bind accepts any view type for this id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final MyTextView marriage;

  @NonNull
  public final View openVip;

  @NonNull
  public final MyTextView reFilter;

  /**
   * A platform Space, which takes room in the layout but draws nothing.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final MyTextView startFilter;

  @NonNull
  public final MyTextView tv;

  @NonNull
  public final MyTextView tv2;

  @NonNull
  public final MyTextView tv3;

  @NonNull
  public final MyTextView tv4;

  @NonNull
  public final MyTextView tv5;

  @NonNull
  public final CrystalRangeSeekbar yearBar;

  @NonNull
  public final MyTextView yearMaxTv;

  @NonNull
  public final MyTextView yearMinTv;

  /**
   * Takes the root plus all 24 views in the same alphabetical order in which bind finds them.
   * Adding a view means updating the field list, this signature and the final call in bind
   * together.
   */
  private ActivityFilterBinding(@NonNull ConstraintLayout rootView, @NonNull MyTextView address,
      @NonNull CrystalRangeSeekbar heightBar, @NonNull MyTextView heightMaxTv,
      @NonNull MyTextView heightMinTv, @NonNull CrystalRangeSeekbar incomeBar,
      @NonNull MyTextView incomeMaxTv, @NonNull MyTextView incomeMinTv, @NonNull SVGAImageView iv,
      @NonNull SVGAImageView iv1, @NonNull SVGAImageView iv2, @NonNull View line,
      @NonNull MyTextView marriage, @NonNull View openVip, @NonNull MyTextView reFilter,
      @NonNull Space space, @NonNull MyTextView startFilter, @NonNull MyTextView tv,
      @NonNull MyTextView tv2, @NonNull MyTextView tv3, @NonNull MyTextView tv4,
      @NonNull MyTextView tv5, @NonNull CrystalRangeSeekbar yearBar, @NonNull MyTextView yearMaxTv,
      @NonNull MyTextView yearMinTv) {
    this.rootView = rootView;
    this.address = address;
    this.heightBar = heightBar;
    this.heightMaxTv = heightMaxTv;
    this.heightMinTv = heightMinTv;
    this.incomeBar = incomeBar;
    this.incomeMaxTv = incomeMaxTv;
    this.incomeMinTv = incomeMinTv;
    this.iv = iv;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.line = line;
    this.marriage = marriage;
    this.openVip = openVip;
    this.reFilter = reFilter;
    this.space = space;
    this.startFilter = startFilter;
    this.tv = tv;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.yearBar = yearBar;
    this.yearMaxTv = yearMaxTv;
    this.yearMinTv = yearMinTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, leaving the root detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the return value the layout's own root; attaching is done separately
    // below, so the same root reaches bind either way.
    View root = inflater.inflate(R.layout.activity_filter, parent, false);
    if (attachToParent) {
      // Dereferences parent, so parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first one missing.
    int id;
    missingId: {
      // Each lookup sets id before searching, so a break leaves id pointing at the view that
      // failed. findViewById matches rootView itself as well as any of its descendants. Each
      // result is cast to the local's declared type, so a view of another class throws
      // ClassCastException.
      id = R.id.address;
      MyTextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.heightBar;
      CrystalRangeSeekbar heightBar = rootView.findViewById(id);
      if (heightBar == null) {
        break missingId;
      }

      id = R.id.heightMaxTv;
      MyTextView heightMaxTv = rootView.findViewById(id);
      if (heightMaxTv == null) {
        break missingId;
      }

      id = R.id.heightMinTv;
      MyTextView heightMinTv = rootView.findViewById(id);
      if (heightMinTv == null) {
        break missingId;
      }

      id = R.id.incomeBar;
      CrystalRangeSeekbar incomeBar = rootView.findViewById(id);
      if (incomeBar == null) {
        break missingId;
      }

      id = R.id.incomeMaxTv;
      MyTextView incomeMaxTv = rootView.findViewById(id);
      if (incomeMaxTv == null) {
        break missingId;
      }

      id = R.id.incomeMinTv;
      MyTextView incomeMinTv = rootView.findViewById(id);
      if (incomeMinTv == null) {
        break missingId;
      }

      id = R.id.iv;
      SVGAImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv1;
      SVGAImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      SVGAImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.marriage;
      MyTextView marriage = rootView.findViewById(id);
      if (marriage == null) {
        break missingId;
      }

      id = R.id.openVip;
      View openVip = rootView.findViewById(id);
      if (openVip == null) {
        break missingId;
      }

      id = R.id.reFilter;
      MyTextView reFilter = rootView.findViewById(id);
      if (reFilter == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.startFilter;
      MyTextView startFilter = rootView.findViewById(id);
      if (startFilter == null) {
        break missingId;
      }

      id = R.id.tv;
      MyTextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv2;
      MyTextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      MyTextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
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

      id = R.id.yearBar;
      CrystalRangeSeekbar yearBar = rootView.findViewById(id);
      if (yearBar == null) {
        break missingId;
      }

      id = R.id.yearMaxTv;
      MyTextView yearMaxTv = rootView.findViewById(id);
      if (yearMaxTv == null) {
        break missingId;
      }

      id = R.id.yearMinTv;
      MyTextView yearMinTv = rootView.findViewById(id);
      if (yearMinTv == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded. The cast requires the layout root to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new ActivityFilterBinding((ConstraintLayout) rootView, address, heightBar, heightMaxTv,
          heightMinTv, incomeBar, incomeMaxTv, incomeMinTv, iv, iv1, iv2, line, marriage, openVip,
          reFilter, space, startFilter, tv, tv2, tv3, tv4, tv5, yearBar, yearMaxTv, yearMinTv);
    }
    // Example: if yearBar is the only missing view, the first 21 lookups succeed, id is
    // R.id.yearBar, and the message ends with yearBar's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means a caller never receives a binding with
    // absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
