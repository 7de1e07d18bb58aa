/*
 * Binds the conversation-list header layout: a LinearLayout root with a notification row and
 * button, four TextDrawable views and two AppCompatTextView message views. bind looks up eight
 * children by id in a fixed order and builds the binding only when all are present; otherwise it
 * throws naming the first missing id. The inflate methods only create the view tree and hand its
 * root to bind.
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
import com.mitabex.jia.honey.widget.text.TextDrawable;

public final class LayoutConversationlistHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView chNotificationBtn;

  @NonNull
  public final LinearLayout chNotificationRl;

  @NonNull
  public final TextDrawable likeMe;

  @NonNull
  public final AppCompatTextView likeMeMsg;

  @NonNull
  public final TextDrawable lookMe;

  @NonNull
  public final AppCompatTextView lookMeMsg;

  @NonNull
  public final TextDrawable meLike;

  @NonNull
  public final TextDrawable sayHello;

  private LayoutConversationlistHeadBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView chNotificationBtn, @NonNull LinearLayout chNotificationRl,
      @NonNull TextDrawable likeMe, @NonNull AppCompatTextView likeMeMsg,
      @NonNull TextDrawable lookMe, @NonNull AppCompatTextView lookMeMsg,
      @NonNull TextDrawable meLike, @NonNull TextDrawable sayHello) {
    this.rootView = rootView;
    this.chNotificationBtn = chNotificationBtn;
    this.chNotificationRl = chNotificationRl;
    this.likeMe = likeMe;
    this.likeMeMsg = likeMeMsg;
    this.lookMe = lookMe;
    this.lookMeMsg = lookMeMsg;
    this.meLike = meLike;
    this.sayHello = sayHello;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConversationlistHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConversationlistHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build LayoutParams of the parent's type
    // while still returning the header's own root. A true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.layout_conversationlist_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConversationlistHeadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      // The ids mix underscore and camel-case names, but the fields are all camel-case, so
      // ch_notificationBtn maps to chNotificationBtn.
      id = R.id.ch_notificationBtn;
      AppCompatTextView chNotificationBtn = rootView.findViewById(id);
      if (chNotificationBtn == null) {
        break missingId;
      }

      id = R.id.ch_notificationRl;
      LinearLayout chNotificationRl = rootView.findViewById(id);
      if (chNotificationRl == null) {
        break missingId;
      }

      // Each check sets id before its lookup, so after a break id holds the id that failed. If
      // likeMe and sayHello are both missing, only likeMe is reported.
      id = R.id.likeMe;
      TextDrawable likeMe = rootView.findViewById(id);
      if (likeMe == null) {
        break missingId;
      }

      id = R.id.likeMeMsg;
      AppCompatTextView likeMeMsg = rootView.findViewById(id);
      if (likeMeMsg == null) {
        break missingId;
      }

      id = R.id.lookMe;
      TextDrawable lookMe = rootView.findViewById(id);
      if (lookMe == null) {
        break missingId;
      }

      id = R.id.lookMeMsg;
      AppCompatTextView lookMeMsg = rootView.findViewById(id);
      if (lookMeMsg == null) {
        break missingId;
      }

      id = R.id.meLike;
      TextDrawable meLike = rootView.findViewById(id);
      if (meLike == null) {
        break missingId;
      }

      id = R.id.sayHello;
      TextDrawable sayHello = rootView.findViewById(id);
      if (sayHello == null) {
        break missingId;
      }

      // The root is cast only after all lookups, so a root that is not a LinearLayout throws
      // ClassCastException only when every child was found.
      return new LayoutConversationlistHeadBinding((LinearLayout) rootView, chNotificationBtn,
          chNotificationRl, likeMe, likeMeMsg, lookMe, lookMeMsg, meLike, sayHello);
    }
    // The name is resolved through the root's Resources; for example, the message ends in
    // id/lookMeMsg when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
