/*
 * Binds the activity_about layout to a holder for its LinearLayout root and two AppCompatTextView
 * children. Both inflate overloads end in bind, which finds each child by ID. It builds the holder
 * only if both are found, and otherwise throws a NullPointerException naming the first missing ID.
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

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView aVersion;

  @NonNull
  public final AppCompatTextView email;

  /**
   * Private, so a holder is only made by bind after both children are checked non-null.
   */
  private ActivityAboutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView aVersion, @NonNull AppCompatTextView email) {
    this.rootView = rootView;
    this.aVersion = aVersion;
    this.email = email;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root rather than the parent, which is
    // what bind needs, so attaching is done by hand.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.a_version;
      AppCompatTextView aVersion = rootView.findViewById(id);
      if (aVersion == null) {
        break missingId;
      }

      id = R.id.email;
      AppCompatTextView email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      return new ActivityAboutBinding((LinearLayout) rootView, aVersion, email);
    }
    // Example: if a_version is found but email is not, id still holds R.id.email, so the message
    // names email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
