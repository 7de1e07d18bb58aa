/*
 * Binds the dialog_filter_tag layout: a LinearLayout root with a close image, a RecyclerView and a
 * title, the last two typed as the app's MyImageView and MyTextView widgets. inflate delegates to
 * bind, which resolves the three IDs in order and fails on the first one that is absent.
 */
package com.mitabex.jia.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.widget.systemView.MyImageView;
import com.mitabex.jia.honey.widget.systemView.MyTextView;

public final class DialogFilterTagBinding implements ViewBinding {
  /**
   * Cast from the inflated view in bind; must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView close;

  /**
   * Only the view reference is stored; no adapter or layout manager is set here, so the
   * RecyclerView shows nothing until one is assigned.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final MyTextView title;

  private DialogFilterTagBinding(@NonNull LinearLayout rootView, @NonNull MyImageView close,
      @NonNull RecyclerView list, @NonNull MyTextView title) {
    this.rootView = rootView;
    this.close = close;
    this.list = list;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root, not the parent.
    View root = inflater.inflate(R.layout.dialog_filter_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterTagBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks here with id already pointing at that view's ID.
    missingId: {
      id = R.id.close;
      MyImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.title;
      MyTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when close, list and title were all found.
      return new DialogFilterTagBinding((LinearLayout) rootView, close, list, title);
    }
    // Converts the failed ID into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
