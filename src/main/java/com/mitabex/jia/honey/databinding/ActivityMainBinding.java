/*
 * Turns the activity_main layout into one object whose public fields hold its ten views besides
 * the root: ll, meNum, messageNum, release, five TextDrawable tabs and a NoScrollViewPager. Both
 * inflate overloads create the view tree and hand it to bind. bind looks up each view by ID and
 * either builds the binding or throws, naming the first ID it could not find, so every field of a
 * returned instance is non-null. The layout's top view must be a RelativeLayout, because bind
 * casts it to that type for getRoot.
 */
package com.mitabex.jia.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.widget.text.TextDrawable;
import com.mitabex.jia.honey.widget.viewpager.NoScrollViewPager;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final AppCompatTextView meNum;

  @NonNull
  public final AppCompatTextView messageNum;

  @NonNull
  public final AppCompatImageView release;

  @NonNull
  public final TextDrawable tab1;

  @NonNull
  public final TextDrawable tab2;

  @NonNull
  public final TextDrawable tab3;

  @NonNull
  public final TextDrawable tab4;

  @NonNull
  public final TextDrawable tab5;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Private: instances come only from bind, which supplies views already checked for null.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout ll,
      @NonNull AppCompatTextView meNum, @NonNull AppCompatTextView messageNum,
      @NonNull AppCompatImageView release, @NonNull TextDrawable tab1, @NonNull TextDrawable tab2,
      @NonNull TextDrawable tab3, @NonNull TextDrawable tab4, @NonNull TextDrawable tab5,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.ll = ll;
    this.meNum = meNum;
    this.messageNum = messageNum;
    this.release = release;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tab4 = tab4;
    this.tab5 = tab5;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for it, but attaching is left to
    // the step below. When attachToParent is true, that step needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so when a view is missing, the break leaves id holding
    // that view's ID. With both tab2 and tab5 absent, only tab2 is reported, because the search
    // stops at the first gap.
    missingId: {
      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.meNum;
      AppCompatTextView meNum = rootView.findViewById(id);
      if (meNum == null) {
        break missingId;
      }

      id = R.id.messageNum;
      AppCompatTextView messageNum = rootView.findViewById(id);
      if (messageNum == null) {
        break missingId;
      }

      id = R.id.release;
      AppCompatImageView release = rootView.findViewById(id);
      if (release == null) {
        break missingId;
      }

      id = R.id.tab1;
      TextDrawable tab1 = rootView.findViewById(id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab2;
      TextDrawable tab2 = rootView.findViewById(id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab3;
      TextDrawable tab3 = rootView.findViewById(id);
      if (tab3 == null) {
        break missingId;
      }

      id = R.id.tab4;
      TextDrawable tab4 = rootView.findViewById(id);
      if (tab4 == null) {
        break missingId;
      }

      id = R.id.tab5;
      TextDrawable tab5 = rootView.findViewById(id);
      if (tab5 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoScrollViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a RelativeLayout.
      return new ActivityMainBinding((RelativeLayout) rootView, ll, meNum, messageNum, release,
          tab1, tab2, tab3, tab4, tab5, viewPager);
    }
    // getResourceName yields the full name in package:type/entry form, so the message ends with
    // something like id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
