/*
 * Binds the activity_feedback layout, whose root is a LinearLayout, to three typed fields: one
 * editable text view and two text views. inflate builds the tree and passes its root to bind. bind
 * either returns a binding holding all three views or throws a NullPointerException naming the
 * first absent id.
 */
package com.mitabex.jia.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText fbContent;

  @NonNull
  public final AppCompatTextView fbContentNumber;

  @NonNull
  public final AppCompatTextView fbSubmit;

  /**
   * Only bind calls this, after each argument has been found non-null.
   */
  private ActivityFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText fbContent, @NonNull AppCompatTextView fbContentNumber,
      @NonNull AppCompatTextView fbSubmit) {
    this.rootView = rootView;
    this.fbContent = fbContent;
    this.fbContentNumber = fbContentNumber;
    this.fbSubmit = fbSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout's root itself, not parent, so bind searches
    // from that root; parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.fb_content;
      AppCompatEditText fbContent = rootView.findViewById(id);
      if (fbContent == null) {
        break missingId;
      }

      id = R.id.fb_contentNumber;
      AppCompatTextView fbContentNumber = rootView.findViewById(id);
      if (fbContentNumber == null) {
        break missingId;
      }

      id = R.id.fb_submit;
      AppCompatTextView fbSubmit = rootView.findViewById(id);
      if (fbSubmit == null) {
        break missingId;
      }

      // bind accepts only a LinearLayout root; any other view type fails this cast with
      // ClassCastException even when all three ids are found.
      return new ActivityFeedbackBinding((LinearLayout) rootView, fbContent, fbContentNumber,
          fbSubmit);
    }
    // Runs only after a break; id then holds the failed lookup's id, which is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
