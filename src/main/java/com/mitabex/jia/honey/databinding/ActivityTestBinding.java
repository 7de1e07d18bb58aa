/*
 * Inflates the activity_test layout, or wraps a given view tree, and stores four buttons and a
 * ViewPager found by id in final fields. Both inflate overloads delegate to bind. bind looks the
 * views up in a fixed order and builds the object only when all five are found; otherwise it
 * throws a NullPointerException naming the first absent id.
 */
package com.mitabex.jia.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.mitabex.jia.honey.R;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton mAsd;

  @NonNull
  public final AppCompatButton mDatu;

  @NonNull
  public final AppCompatButton mLoad;

  @NonNull
  public final ViewPager mViewPager;

  @NonNull
  public final AppCompatButton mZhihu;

  private ActivityTestBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton mAsd,
      @NonNull AppCompatButton mDatu, @NonNull AppCompatButton mLoad,
      @NonNull ViewPager mViewPager, @NonNull AppCompatButton mZhihu) {
    this.rootView = rootView;
    this.mAsd = mAsd;
    this.mDatu = mDatu;
    this.mLoad = mLoad;
    this.mViewPager = mViewPager;
    this.mZhihu = mZhihu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root gets no layout parameters from a container and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout root itself; it is added to parent
    // afterwards only if asked. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by id.
    int id;
    // Lookups run in the order m_asd, m_datu, m_load, m_viewPager, m_zhihu. If m_load and m_zhihu
    // are both absent, only m_load is reported, because the break leaves the block at the first
    // null.
    missingId: {
      id = R.id.m_asd;
      AppCompatButton mAsd = rootView.findViewById(id);
      if (mAsd == null) {
        break missingId;
      }

      id = R.id.m_datu;
      AppCompatButton mDatu = rootView.findViewById(id);
      if (mDatu == null) {
        break missingId;
      }

      id = R.id.m_load;
      AppCompatButton mLoad = rootView.findViewById(id);
      if (mLoad == null) {
        break missingId;
      }

      id = R.id.m_viewPager;
      ViewPager mViewPager = rootView.findViewById(id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.m_zhihu;
      AppCompatButton mZhihu = rootView.findViewById(id);
      if (mZhihu == null) {
        break missingId;
      }

      return new ActivityTestBinding((LinearLayout) rootView, mAsd, mDatu, mLoad, mViewPager,
          mZhihu);
    }
    // getResourceName turns the numeric id into its full resource name, so the thrown message
    // shows a readable entry instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
