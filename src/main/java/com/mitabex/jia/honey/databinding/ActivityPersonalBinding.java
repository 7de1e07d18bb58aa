/*
 * Binds the activity_personal layout to fifteen views under a ConstraintLayout root. Among them
 * are a CoordinatorLayout, an AppBarLayout, a Toolbar, a MagicIndicator tabLayout, a ViewPager,
 * and several MyImageView, text and TextDrawable views. account and chat are bound only as plain
 * View, so callers get no type-specific methods on them. The inflate overloads produce the tree
 * and bind resolves every ID in a fixed order, throwing for the first one absent, so a returned
 * binding never has a null field.
 */
package com.mitabex.jia.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.widget.systemView.MyImageView;
import com.mitabex.jia.honey.widget.systemView.MySvgaImView;
import com.mitabex.jia.honey.widget.text.TextDrawable;
import com.google.android.material.appbar.AppBarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityPersonalBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View account;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout bottomLl;

  @NonNull
  public final MyImageView certification;

  @NonNull
  public final View chat;

  @NonNull
  public final MyImageView cover;

  @NonNull
  public final MyImageView head;

  @NonNull
  public final AppCompatTextView introduce;

  @NonNull
  public final TextDrawable like;

  @NonNull
  public final AppCompatTextView name;

  /**
   * Unrelated to getRoot: this is the child with ID root, while getRoot returns the outer
   * ConstraintLayout.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final MySvgaImView vip;

  /**
   * Parameters follow the alphabetical order of the IDs, the same order bind looks them up in.
   */
  private ActivityPersonalBinding(@NonNull ConstraintLayout rootView, @NonNull View account,
      @NonNull AppBarLayout appBar, @NonNull ConstraintLayout bottomLl,
      @NonNull MyImageView certification, @NonNull View chat, @NonNull MyImageView cover,
      @NonNull MyImageView head, @NonNull AppCompatTextView introduce, @NonNull TextDrawable like,
      @NonNull AppCompatTextView name, @NonNull CoordinatorLayout root,
      @NonNull MagicIndicator tabLayout, @NonNull Toolbar toolbar, @NonNull ViewPager viewPager,
      @NonNull MySvgaImView vip) {
    this.rootView = rootView;
    this.account = account;
    this.appBar = appBar;
    this.bottomLl = bottomLl;
    this.certification = certification;
    this.chat = chat;
    this.cover = cover;
    this.head = head;
    this.introduce = introduce;
    this.like = like;
    this.name = name;
    this.root = root;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
    this.vip = vip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The local named root here is the inflated top view and is unrelated to the root field.
    View root = inflater.inflate(R.layout.activity_personal, parent, false);
    if (attachToParent) {
      // Requires a non-null parent, as addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The fifteen lookups run in field order. The first null breaks out with id naming that view,
    // so a layout missing both toolbar and vip reports only toolbar.
    missingId: {
      id = R.id.account;
      // Declared as View, so any view type carrying this ID passes; the same holds for chat.
      View account = rootView.findViewById(id);
      if (account == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bottomLl;
      ConstraintLayout bottomLl = rootView.findViewById(id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.certification;
      MyImageView certification = rootView.findViewById(id);
      if (certification == null) {
        break missingId;
      }

      id = R.id.chat;
      View chat = rootView.findViewById(id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.cover;
      MyImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.head;
      MyImageView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.introduce;
      AppCompatTextView introduce = rootView.findViewById(id);
      if (introduce == null) {
        break missingId;
      }

      id = R.id.like;
      TextDrawable like = rootView.findViewById(id);
      if (like == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.root;
      CoordinatorLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      MagicIndicator tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The view with this ID must be a ViewPager or a subclass of it, or the assignment throws
      // ClassCastException.
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.vip;
      MySvgaImView vip = rootView.findViewById(id);
      if (vip == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout's top view is of
      // another type.
      return new ActivityPersonalBinding((ConstraintLayout) rootView, account, appBar, bottomLl,
          certification, chat, cover, head, introduce, like, name, root, tabLayout, toolbar,
          viewPager, vip);
    }
    // Converts the stored numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
