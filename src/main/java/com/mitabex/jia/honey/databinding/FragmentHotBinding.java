/*
 * Holds typed references to the fragment_hot layout, whose root is a RelativeLayout holding a
 * filter TextDrawable, a LiaoView, a MagicIndicator tab strip and a ViewPager. The inflate
 * overloads create the layout and hand its root to bind. bind finds the four views by id in
 * declaration order and builds the binding, or throws an error naming the first id not found.
 */
package com.mitabex.jia.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.ui.view.LiaoView;
import com.mitabex.jia.honey.widget.text.TextDrawable;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentHotBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, so getRoot returns the concrete root class rather than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextDrawable filter;

  @NonNull
  public final LiaoView liaoView;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private FragmentHotBinding(@NonNull RelativeLayout rootView, @NonNull TextDrawable filter,
      @NonNull LiaoView liaoView, @NonNull MagicIndicator tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.filter = filter;
    this.liaoView = liaoView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation plus a manual addView keeps root as the layout's own root. The parent,
    // when given, only supplies layout params, and attachToParent true requires it to be non-null.
    View root = inflater.inflate(R.layout.fragment_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHotBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with the id that was not found.
    int id;
    // Lookups follow field order. If filter and liaoView are found but tabLayout is not, the error
    // names tabLayout and viewPager is never looked up.
    missingId: {
      id = R.id.filter;
      TextDrawable filter = rootView.findViewById(id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.liaoView;
      LiaoView liaoView = rootView.findViewById(id);
      if (liaoView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      MagicIndicator tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is called on a root that is not a
      // RelativeLayout.
      return new FragmentHotBinding((RelativeLayout) rootView, filter, liaoView, tabLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
