/*
 * Binds the activity_edit_data_senior layout: a ConstraintLayout root holding nine TextDrawables,
 * two TagFlowLayouts, three AppCompatImageViews, a nested ConstraintLayout, a plain View and an
 * AppCompatTextView. ActivityEditDataBinding obtains it by passing the root of its seniorLayout
 * include to bind. bind resolves the seventeen ids in the same order as the fields and builds the
 * binding only when all of them exist. Otherwise it throws a NullPointerException naming the first
 * absent id.
 */
package com.mitabex.jia.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.widget.flowlayout.TagFlowLayout;
import com.mitabex.jia.honey.widget.text.TextDrawable;

public final class ActivityEditDataSeniorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextDrawable drink;

  @NonNull
  public final AppCompatImageView facebook;

  @NonNull
  public final TextDrawable friend;

  /**
   * bind only finds this view and adds no tags or adapter to it; filling it is left to whoever
   * holds the binding.
   */
  @NonNull
  public final TagFlowLayout friendFlow;

  @NonNull
  public final TextDrawable hobby;

  @NonNull
  public final TextDrawable introduction;

  @NonNull
  public final TextDrawable job;

  @NonNull
  public final View line;

  @NonNull
  public final TextDrawable personalMarriage;

  @NonNull
  public final AppCompatImageView qq;

  @NonNull
  public final TextDrawable smoke;

  /**
   * A ConstraintLayout nested under the root. Because findViewById searches the whole subtree, the
   * lookups succeed whether the image views sit inside it or directly under the root.
   */
  @NonNull
  public final ConstraintLayout socialAccount;

  @NonNull
  public final TextDrawable socialAccountTv;

  @NonNull
  public final TextDrawable tag;

  @NonNull
  public final TagFlowLayout tagFlow;

  @NonNull
  public final AppCompatTextView tv3;

  @NonNull
  public final AppCompatImageView weChat;

  /**
   * Private, so instances come only from bind, which passes the seventeen views it has already
   * checked for null.
   */
  private ActivityEditDataSeniorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextDrawable drink, @NonNull AppCompatImageView facebook,
      @NonNull TextDrawable friend, @NonNull TagFlowLayout friendFlow, @NonNull TextDrawable hobby,
      @NonNull TextDrawable introduction, @NonNull TextDrawable job, @NonNull View line,
      @NonNull TextDrawable personalMarriage, @NonNull AppCompatImageView qq,
      @NonNull TextDrawable smoke, @NonNull ConstraintLayout socialAccount,
      @NonNull TextDrawable socialAccountTv, @NonNull TextDrawable tag,
      @NonNull TagFlowLayout tagFlow, @NonNull AppCompatTextView tv3,
      @NonNull AppCompatImageView weChat) {
    this.rootView = rootView;
    this.drink = drink;
    this.facebook = facebook;
    this.friend = friend;
    this.friendFlow = friendFlow;
    this.hobby = hobby;
    this.introduction = introduction;
    this.job = job;
    this.line = line;
    this.personalMarriage = personalMarriage;
    this.qq = qq;
    this.smoke = smoke;
    this.socialAccount = socialAccount;
    this.socialAccountTv = socialAccountTv;
    this.tag = tag;
    this.tagFlow = tagFlow;
    this.tv3 = tv3;
    this.weChat = weChat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditDataSeniorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes have no container to be resolved
    // against, and the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditDataSeniorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns this layout's root rather than the
    // parent. Attaching is a separate addView that requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_data_senior, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditDataSeniorBinding bind(@NonNull View rootView) {
    // Remember the id of each lookup so a missing view can be named in the exception.
    int id;
    // The labeled block makes every null check share one exit. For example, if the first eleven
    // lookups pass and socialAccount is absent, id is R.id.socialAccount. socialAccountTv through
    // weChat are then never looked up, so the message says nothing about them.
    missingId: {
      id = R.id.drink;
      TextDrawable drink = rootView.findViewById(R.id.drink);
      if (drink == null) {
        break missingId;
      }

      id = R.id.facebook;
      AppCompatImageView facebook = rootView.findViewById(R.id.facebook);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.friend;
      TextDrawable friend = rootView.findViewById(R.id.friend);
      if (friend == null) {
        break missingId;
      }

      id = R.id.friendFlow;
      TagFlowLayout friendFlow = rootView.findViewById(R.id.friendFlow);
      if (friendFlow == null) {
        break missingId;
      }

      id = R.id.hobby;
      TextDrawable hobby = rootView.findViewById(R.id.hobby);
      if (hobby == null) {
        break missingId;
      }

      id = R.id.introduction;
      TextDrawable introduction = rootView.findViewById(R.id.introduction);
      if (introduction == null) {
        break missingId;
      }

      id = R.id.job;
      TextDrawable job = rootView.findViewById(R.id.job);
      if (job == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      id = R.id.personalMarriage;
      TextDrawable personalMarriage = rootView.findViewById(R.id.personalMarriage);
      if (personalMarriage == null) {
        break missingId;
      }

      id = R.id.qq;
      AppCompatImageView qq = rootView.findViewById(R.id.qq);
      if (qq == null) {
        break missingId;
      }

      id = R.id.smoke;
      TextDrawable smoke = rootView.findViewById(R.id.smoke);
      if (smoke == null) {
        break missingId;
      }

      id = R.id.socialAccount;
      ConstraintLayout socialAccount = rootView.findViewById(R.id.socialAccount);
      if (socialAccount == null) {
        break missingId;
      }

      id = R.id.socialAccountTv;
      TextDrawable socialAccountTv = rootView.findViewById(R.id.socialAccountTv);
      if (socialAccountTv == null) {
        break missingId;
      }

      id = R.id.tag;
      TextDrawable tag = rootView.findViewById(R.id.tag);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tagFlow;
      TagFlowLayout tagFlow = rootView.findViewById(R.id.tagFlow);
      if (tagFlow == null) {
        break missingId;
      }

      id = R.id.tv3;
      AppCompatTextView tv3 = rootView.findViewById(R.id.tv3);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.weChat;
      AppCompatImageView weChat = rootView.findViewById(R.id.weChat);
      if (weChat == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout, which holds for this layout's root and for the
      // seniorLayout include root that ActivityEditDataBinding passes in.
      return new ActivityEditDataSeniorBinding((ConstraintLayout) rootView, drink, facebook, friend,
          friendFlow, hobby, introduction, job, line, personalMarriage, qq, smoke, socialAccount,
          socialAccountTv, tag, tagFlow, tv3, weChat);
    }
    // id always comes from R.id here, so getResourceName returns that entry's full name, which
    // concat appends to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
