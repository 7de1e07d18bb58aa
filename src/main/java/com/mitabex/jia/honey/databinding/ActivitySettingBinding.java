/*
 * Inflates the activity_setting layout, or wraps a view already inflated from it, and keeps a
 * NestedScrollView root plus thirteen views found by id: nine AppCompatTextViews, one LinearLayout
 * and three SwitchButtons. Both inflate overloads finish in bind. bind searches the views in
 * declaration order, stops at the first missing id and throws with its resource name; otherwise it
 * passes every found view to the private constructor, so all fields are non-null and never change
 * after construction.
 */
package com.mitabex.jia.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.widget.SwitchButton;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView appUpdate;

  @NonNull
  public final AppCompatTextView blacklist;

  @NonNull
  public final AppCompatTextView logout;

  @NonNull
  public final AppCompatTextView privacyAgreement;

  @NonNull
  public final AppCompatTextView sAbout;

  @NonNull
  public final AppCompatTextView sCacheNumber;

  @NonNull
  public final AppCompatTextView sCancellationAccount;

  /**
   * The only LinearLayout among the fields; bind requires a LinearLayout at this id or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout sClearCache;

  @NonNull
  public final AppCompatTextView sNotifyOn;

  /**
   * SwitchButton is a widget class from this app's own widget package; bind only needs a view of
   * that type under this id.
   */
  @NonNull
  public final SwitchButton switchAccount;

  @NonNull
  public final SwitchButton switchAuth;

  @NonNull
  public final SwitchButton switchNotify;

  @NonNull
  public final AppCompatTextView userAgreement;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private ActivitySettingBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView appUpdate, @NonNull AppCompatTextView blacklist,
      @NonNull AppCompatTextView logout, @NonNull AppCompatTextView privacyAgreement,
      @NonNull AppCompatTextView sAbout, @NonNull AppCompatTextView sCacheNumber,
      @NonNull AppCompatTextView sCancellationAccount, @NonNull LinearLayout sClearCache,
      @NonNull AppCompatTextView sNotifyOn, @NonNull SwitchButton switchAccount,
      @NonNull SwitchButton switchAuth, @NonNull SwitchButton switchNotify,
      @NonNull AppCompatTextView userAgreement) {
    this.rootView = rootView;
    this.appUpdate = appUpdate;
    this.blacklist = blacklist;
    this.logout = logout;
    this.privacyAgreement = privacyAgreement;
    this.sAbout = sAbout;
    this.sCacheNumber = sCacheNumber;
    this.sCancellationAccount = sCancellationAccount;
    this.sClearCache = sClearCache;
    this.sNotifyOn = sNotifyOn;
    this.switchAccount = switchAccount;
    this.switchAuth = switchAuth;
    this.switchNotify = switchNotify;
    this.userAgreement = userAgreement;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, giving an unattached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the scroll view root, not the parent;
    // attaching is done below by addView.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, despite the nullable
      // annotation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Each lookup sets id before searching, so whichever search returns null leaves its own id
      // in place for the message after the block.
      id = R.id.appUpdate;
      AppCompatTextView appUpdate = rootView.findViewById(id);
      if (appUpdate == null) {
        break missingId;
      }

      id = R.id.blacklist;
      AppCompatTextView blacklist = rootView.findViewById(id);
      if (blacklist == null) {
        break missingId;
      }

      id = R.id.logout;
      AppCompatTextView logout = rootView.findViewById(id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.privacyAgreement;
      AppCompatTextView privacyAgreement = rootView.findViewById(id);
      if (privacyAgreement == null) {
        break missingId;
      }

      id = R.id.s_about;
      AppCompatTextView sAbout = rootView.findViewById(id);
      if (sAbout == null) {
        break missingId;
      }

      id = R.id.s_cacheNumber;
      AppCompatTextView sCacheNumber = rootView.findViewById(id);
      if (sCacheNumber == null) {
        break missingId;
      }

      id = R.id.s_cancellationAccount;
      AppCompatTextView sCancellationAccount = rootView.findViewById(id);
      if (sCancellationAccount == null) {
        break missingId;
      }

      // A view found under this id but of another type throws ClassCastException at this
      // assignment rather than counting as missing.
      id = R.id.s_clearCache;
      LinearLayout sClearCache = rootView.findViewById(id);
      if (sClearCache == null) {
        break missingId;
      }

      id = R.id.s_notifyOn;
      AppCompatTextView sNotifyOn = rootView.findViewById(id);
      if (sNotifyOn == null) {
        break missingId;
      }

      // The three switch lookups come after the text lookups; a layout missing both s_about and
      // switchAuth reports only s_about, since the first break ends the search.
      id = R.id.switchAccount;
      SwitchButton switchAccount = rootView.findViewById(id);
      if (switchAccount == null) {
        break missingId;
      }

      id = R.id.switchAuth;
      SwitchButton switchAuth = rootView.findViewById(id);
      if (switchAuth == null) {
        break missingId;
      }

      id = R.id.switchNotify;
      SwitchButton switchNotify = rootView.findViewById(id);
      if (switchNotify == null) {
        break missingId;
      }

      id = R.id.userAgreement;
      AppCompatTextView userAgreement = rootView.findViewById(id);
      if (userAgreement == null) {
        break missingId;
      }

      // Cast to NestedScrollView only once all thirteen lookups succeed; any other root type
      // throws ClassCastException here.
      return new ActivitySettingBinding((NestedScrollView) rootView, appUpdate, blacklist, logout,
          privacyAgreement, sAbout, sCacheNumber, sCancellationAccount, sClearCache, sNotifyOn,
          switchAccount, switchAuth, switchNotify, userAgreement);
    }
    // Turns the numeric id left by the failed lookup into its "package:type/entry" resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
