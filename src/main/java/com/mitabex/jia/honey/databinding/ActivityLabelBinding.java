/*
 * Binds the activity_label layout, rooted in a ConstraintLayout, to eight typed child views,
 * several from the app's widget packages. inflate builds the tree under an optional parent and
 * hands its root to bind. bind looks each id up in alphabetical order and constructs the binding
 * only when all eight are found. Otherwise it throws a NullPointerException carrying the resource
 * name of the first missing id.
 */
package com.mitabex.jia.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.widget.SwipeToLoadView;
import com.mitabex.jia.honey.widget.systemView.MyEditText;
import com.mitabex.jia.honey.widget.systemView.MyImageView;
import com.mitabex.jia.honey.widget.systemView.MyTextView;

public final class ActivityLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cancel;

  /**
   * MyEditText, MyImageView, MyTextView and SwipeToLoadView come from the app's widget packages.
   * bind needs each id to resolve to an instance of the declared type, or the assignment from
   * findViewById throws ClassCastException.
   */
  @NonNull
  public final MyEditText content;

  @NonNull
  public final MyImageView createIv;

  @NonNull
  public final MyTextView createName;

  @NonNull
  public final MyImageView iv;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final SwipeToLoadView swipeToLoad;

  @NonNull
  public final AppCompatTextView tv2;

  /**
   * Takes the root and eight views in bind's lookup order; only bind calls it, after every lookup
   * returned non-null.
   */
  private ActivityLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cancel, @NonNull MyEditText content,
      @NonNull MyImageView createIv, @NonNull MyTextView createName, @NonNull MyImageView iv,
      @NonNull LinearLayout ll, @NonNull SwipeToLoadView swipeToLoad,
      @NonNull AppCompatTextView tv2) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.content = content;
    this.createIv = createIv;
    this.createName = createName;
    this.iv = iv;
    this.ll = ll;
    this.swipeToLoad = swipeToLoad;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the layout root itself, which is what bind must receive; parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.activity_label, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLabelBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.cancel;
      AppCompatTextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content;
      MyEditText content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.createIv;
      MyImageView createIv = rootView.findViewById(id);
      if (createIv == null) {
        break missingId;
      }

      id = R.id.createName;
      MyTextView createName = rootView.findViewById(id);
      if (createName == null) {
        break missingId;
      }

      id = R.id.iv;
      MyImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.swipeToLoad;
      SwipeToLoadView swipeToLoad = rootView.findViewById(id);
      if (swipeToLoad == null) {
        break missingId;
      }

      id = R.id.tv2;
      AppCompatTextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityLabelBinding((ConstraintLayout) rootView, cancel, content, createIv,
          createName, iv, ll, swipeToLoad, tv2);
    }
    // If only swipeToLoad is missing, the six lookups before it succeed, id holds R.id.swipeToLoad
    // at the break, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
