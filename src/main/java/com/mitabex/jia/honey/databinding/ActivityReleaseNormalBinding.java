/*
 * Binds the activity_release_normal layout, rooted at a NestedScrollView, to five views: two
 * TextDrawables, a MyEditText, a RecyclerView and a TagFlowLayout. The inflate overloads inflate
 * the layout and delegate to bind, which throws a NullPointerException naming the first of these
 * IDs it cannot find.
 */
package com.mitabex.jia.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.widget.flowlayout.TagFlowLayout;
import com.mitabex.jia.honey.widget.systemView.MyEditText;
import com.mitabex.jia.honey.widget.text.TextDrawable;

public final class ActivityReleaseNormalBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextDrawable addLabel;

  @NonNull
  public final TextDrawable address;

  @NonNull
  public final MyEditText content;

  @NonNull
  public final RecyclerView photos;

  @NonNull
  public final TagFlowLayout selLabel;

  /**
   * Stores the views bind has already checked; it is not reachable from outside the class.
   */
  private ActivityReleaseNormalBinding(@NonNull NestedScrollView rootView,
      @NonNull TextDrawable addLabel, @NonNull TextDrawable address, @NonNull MyEditText content,
      @NonNull RecyclerView photos, @NonNull TagFlowLayout selLabel) {
    this.rootView = rootView;
    this.addLabel = addLabel;
    this.address = address;
    this.content = content;
    this.photos = photos;
    this.selLabel = selLabel;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReleaseNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReleaseNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here; it receives the root solely when attachToParent is
    // true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_release_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReleaseNormalBinding bind(@NonNull View rootView) {
    // Tracks the ID under lookup so the exception after the labeled block can name it.
    int id;
    missingId: {
      id = R.id.addLabel;
      // R.id constants such as addLabel and address are also looked up by other bindings in this
      // package; findViewById searches only rootView's subtree, so the same ID in another layout
      // does not interfere.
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

      id = R.id.photos;
      RecyclerView photos = rootView.findViewById(R.id.photos);
      if (photos == null) {
        break missingId;
      }

      id = R.id.selLabel;
      TagFlowLayout selLabel = rootView.findViewById(R.id.selLabel);
      if (selLabel == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root must be a NestedScrollView for the
      // cast.
      return new ActivityReleaseNormalBinding((NestedScrollView) rootView, addLabel, address,
          content, photos, selLabel);
    }
    // Example: with addLabel, address and content present but photos absent, id is R.id.photos and
    // its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
