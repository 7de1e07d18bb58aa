/*
 * Holds typed references to the views of the fragment_home layout: image views, a CardSlidePanel
 * stack, text views, a Space and an included layout exposed through its own
 * ActivityMainNullBinding. Either inflate overload creates the layout and passes the root to bind.
 * bind looks up ten ids in a fixed order, wraps the included view in its nested binding, and only
 * then constructs the instance. A failed lookup ends bind with a NullPointerException naming the
 * first missing id, so no partly filled binding is created.
 */
package com.mitabex.jia.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.widget.stack_layout.CardSlidePanel;
import com.mitabex.jia.honey.widget.text.TextDrawable;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView filter;

  @NonNull
  public final TextDrawable goEdit;

  @NonNull
  public final AppCompatImageView like;

  @NonNull
  public final Space logo;

  @NonNull
  public final AppCompatImageView noLike;

  /**
   * Holds the nested binding built from the view with id nullLayout, so the included layout's
   * children are reached through that binding rather than through this class.
   */
  @NonNull
  public final ActivityMainNullBinding nullLayout;

  @NonNull
  public final CardSlidePanel stack;

  @NonNull
  public final AppCompatImageView stateCenter;

  @NonNull
  public final AppCompatTextView tv;

  @NonNull
  public final AppCompatImageView withdraw;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView filter, @NonNull TextDrawable goEdit,
      @NonNull AppCompatImageView like, @NonNull Space logo, @NonNull AppCompatImageView noLike,
      @NonNull ActivityMainNullBinding nullLayout, @NonNull CardSlidePanel stack,
      @NonNull AppCompatImageView stateCenter, @NonNull AppCompatTextView tv,
      @NonNull AppCompatImageView withdraw) {
    this.rootView = rootView;
    this.filter = filter;
    this.goEdit = goEdit;
    this.like = like;
    this.logo = logo;
    this.noLike = noLike;
    this.nullLayout = nullLayout;
    this.stack = stack;
    this.stateCenter = stateCenter;
    this.tv = tv;
    this.withdraw = withdraw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding the root by hand keeps root as the layout's own root instead
    // of the parent. The parent, when given, only supplies layout params, and attachToParent true
    // requires it to be non-null.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with the id that was not found.
    int id;
    missingId: {
      id = R.id.filter;
      AppCompatImageView filter = rootView.findViewById(id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.goEdit;
      TextDrawable goEdit = rootView.findViewById(id);
      if (goEdit == null) {
        break missingId;
      }

      id = R.id.like;
      AppCompatImageView like = rootView.findViewById(id);
      if (like == null) {
        break missingId;
      }

      id = R.id.logo;
      Space logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.noLike;
      AppCompatImageView noLike = rootView.findViewById(id);
      if (noLike == null) {
        break missingId;
      }

      // Found as a plain View so that this null check covers only the include's own id. Any
      // lookups inside the include happen in ActivityMainNullBinding.bind, after which id moves on
      // to R.id.stack.
      id = R.id.nullLayout;
      View nullLayout = rootView.findViewById(id);
      if (nullLayout == null) {
        break missingId;
      }
      ActivityMainNullBinding binding_nullLayout = ActivityMainNullBinding.bind(nullLayout);

      id = R.id.stack;
      CardSlidePanel stack = rootView.findViewById(id);
      if (stack == null) {
        break missingId;
      }

      id = R.id.stateCenter;
      AppCompatImageView stateCenter = rootView.findViewById(id);
      if (stateCenter == null) {
        break missingId;
      }

      id = R.id.tv;
      AppCompatTextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.withdraw;
      AppCompatImageView withdraw = rootView.findViewById(id);
      if (withdraw == null) {
        break missingId;
      }

      // Argument order must match the private constructor, and nullLayout receives the nested
      // binding rather than the found view.
      return new FragmentHomeBinding((ConstraintLayout) rootView, filter, goEdit, like, logo, noLike,
          binding_nullLayout, stack, stateCenter, tv, withdraw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
