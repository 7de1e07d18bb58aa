/*
 * Gives typed access to eleven views of the activity_release_activity layout, rooted at a
 * NestedScrollView: four MyEditText inputs, three TextDrawable views, a RecyclerView, a
 * TagFlowLayout and two text views. Both inflate overloads inflate the layout and pass it to bind,
 * the single place where views are looked up. bind either returns a full instance or throws with
 * the first missing ID.
 */
package com.mitabex.jia.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.widget.flowlayout.TagFlowLayout;
import com.mitabex.jia.honey.widget.systemView.MyEditText;
import com.mitabex.jia.honey.widget.systemView.MyTextView;
import com.mitabex.jia.honey.widget.text.TextDrawable;

public final class ActivityReleaseActivityBinding implements ViewBinding {
  /**
   * The NestedScrollView handed to bind; getRoot returns it, and its subtree is where all lookups
   * search.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MyEditText activityAddress;

  @NonNull
  public final MyEditText activityContact;

  @NonNull
  public final TextDrawable activityTime;

  @NonNull
  public final TextDrawable addLabel;

  @NonNull
  public final TextDrawable address;

  @NonNull
  public final MyEditText content;

  @NonNull
  public final AppCompatTextView contentCount;

  @NonNull
  public final RecyclerView photos;

  @NonNull
  public final TagFlowLayout selLabel;

  @NonNull
  public final MyEditText title;

  @NonNull
  public final MyTextView titleCount;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private ActivityReleaseActivityBinding(@NonNull NestedScrollView rootView,
      @NonNull MyEditText activityAddress, @NonNull MyEditText activityContact,
      @NonNull TextDrawable activityTime, @NonNull TextDrawable addLabel,
      @NonNull TextDrawable address, @NonNull MyEditText content,
      @NonNull AppCompatTextView contentCount, @NonNull RecyclerView photos,
      @NonNull TagFlowLayout selLabel, @NonNull MyEditText title, @NonNull MyTextView titleCount) {
    this.rootView = rootView;
    this.activityAddress = activityAddress;
    this.activityContact = activityContact;
    this.activityTime = activityTime;
    this.addLabel = addLabel;
    this.address = address;
    this.content = content;
    this.contentCount = contentCount;
    this.photos = photos;
    this.selLabel = selLabel;
    this.title = title;
    this.titleCount = titleCount;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReleaseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, a null parent is accepted and the root is returned unattached; with
   * true, parent must be non-null.
   */
  @NonNull
  public static ActivityReleaseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_release_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReleaseActivityBinding bind(@NonNull View rootView) {
    // Assigned ahead of each findViewById call, so that a break leaves the ID of the missing view
    // for the error message.
    int id;
    missingId: {
      id = R.id.activityAddress;
      MyEditText activityAddress = rootView.findViewById(R.id.activityAddress);
      if (activityAddress == null) {
        break missingId;
      }

      id = R.id.activityContact;
      MyEditText activityContact = rootView.findViewById(R.id.activityContact);
      if (activityContact == null) {
        break missingId;
      }

      id = R.id.activityTime;
      TextDrawable activityTime = rootView.findViewById(R.id.activityTime);
      if (activityTime == null) {
        break missingId;
      }

      id = R.id.addLabel;
      TextDrawable addLabel = rootView.findViewById(R.id.addLabel);
      if (addLabel == null) {
        break missingId;
      }

      id = R.id.address;
      TextDrawable address = rootView.findViewById(R.id.address);
      if (address == null) {
        break missingId;
      }

      id = R.id.content;
      MyEditText content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentCount;
      // contentCount is bound as an AppCompatTextView while titleCount below is a MyTextView; each
      // assignment casts to the declared type and throws ClassCastException if the layout holds
      // another type.
      AppCompatTextView contentCount = rootView.findViewById(R.id.contentCount);
      if (contentCount == null) {
        break missingId;
      }

      id = R.id.photos;
      // Only the RecyclerView itself is bound; this class sets no adapter or layout manager on it.
      RecyclerView photos = rootView.findViewById(R.id.photos);
      if (photos == null) {
        break missingId;
      }

      id = R.id.selLabel;
      TagFlowLayout selLabel = rootView.findViewById(R.id.selLabel);
      if (selLabel == null) {
        break missingId;
      }

      id = R.id.title;
      MyEditText title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleCount;
      MyTextView titleCount = rootView.findViewById(R.id.titleCount);
      if (titleCount == null) {
        break missingId;
      }

      // All eleven lookups succeeded; the root must be a NestedScrollView for the cast to pass.
      return new ActivityReleaseActivityBinding((NestedScrollView) rootView, activityAddress,
          activityContact, activityTime, addLabel, address, content, contentCount, photos,
          selLabel, title, titleCount);
    }
    // Example: if the first four lookups pass but address is absent, id is R.id.address, the
    // remaining checks are skipped, and the message names that ID's resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
