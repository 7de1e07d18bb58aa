/*
 * Gives typed access to the views of the item_dynamic layout. The inflate overloads inflate that
 * layout and hand its root to bind. bind checks each required ID in alphabetical field order and
 * constructs the object only when all are present; otherwise it throws a NullPointerException
 * naming the first missing ID. The dynamicPhotoLayout view is wrapped in its own
 * LayoutDynamicPhotoBinding, so its children are reached through that nested object rather than
 * from here.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.widget.flowlayout.TagFlowLayout;
import com.mitabex.jia.honey.widget.systemView.MyImageView;
import com.mitabex.jia.honey.widget.text.TextDrawable;

/**
 * Dynamics动态的item
 *
 */
public final class ItemDynamicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextDrawable address;

  @NonNull
  public final TextDrawable comment;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final AppCompatTextView content;

  /**
   * A nested binding, not a view; bind creates it from the view with ID dynamicPhotoLayout after
   * confirming that view exists.
   */
  @NonNull
  public final LayoutDynamicPhotoBinding dynamicPhotoLayout;

  @NonNull
  public final AppCompatImageView head;

  @NonNull
  public final TextDrawable like;

  @NonNull
  public final MyImageView likeGif;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatImageView more;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatImageView sex;

  @NonNull
  public final TagFlowLayout tagLayout;

  @NonNull
  public final AppCompatTextView time;

  private ItemDynamicBinding(@NonNull ConstraintLayout rootView, @NonNull TextDrawable address,
      @NonNull TextDrawable comment, @NonNull RecyclerView commentList,
      @NonNull AppCompatTextView content, @NonNull LayoutDynamicPhotoBinding dynamicPhotoLayout,
      @NonNull AppCompatImageView head, @NonNull TextDrawable like,
      @NonNull MyImageView likeGif, @NonNull View line, @NonNull AppCompatImageView more,
      @NonNull AppCompatTextView name, @NonNull AppCompatImageView sex,
      @NonNull TagFlowLayout tagLayout, @NonNull AppCompatTextView time) {
    this.rootView = rootView;
    this.address = address;
    this.comment = comment;
    this.commentList = commentList;
    this.content = content;
    this.dynamicPhotoLayout = dynamicPhotoLayout;
    this.head = head;
    this.like = like;
    this.likeGif = likeGif;
    this.line = line;
    this.more = more;
    this.name = name;
    this.sex = sex;
    this.tagLayout = tagLayout;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ItemDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the item root itself; parent only supplies
    // LayoutParams, and attaching happens on the next lines.
    View root = inflater.inflate(R.layout.item_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout for the final cast to succeed; each child is searched for
   * within it by ID.
   */
  @NonNull
  public static ItemDynamicBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Checks run address, comment, commentList and so on alphabetically; if both head and time
      // are absent, the thrown message names head.
      id = R.id.address;
      TextDrawable address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.comment;
      TextDrawable comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.commentList;
      RecyclerView commentList = rootView.findViewById(id);
      if (commentList == null) {
        break missingId;
      }

      id = R.id.content;
      AppCompatTextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dynamicPhotoLayout;
      View dynamicPhotoLayout = rootView.findViewById(id);
      if (dynamicPhotoLayout == null) {
        break missingId;
      }
      // Called only once the view is known to be non-null; any exception from the nested bind
      // passes straight out of this method.
      LayoutDynamicPhotoBinding binddynamicPhotoLayout = LayoutDynamicPhotoBinding.bind(dynamicPhotoLayout);

      id = R.id.head;
      AppCompatImageView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.like;
      TextDrawable like = rootView.findViewById(id);
      if (like == null) {
        break missingId;
      }

      id = R.id.likeGif;
      MyImageView likeGif = rootView.findViewById(id);
      if (likeGif == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.more;
      AppCompatImageView more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.sex;
      AppCompatImageView sex = rootView.findViewById(id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.tagLayout;
      TagFlowLayout tagLayout = rootView.findViewById(id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block, so every argument is non-null.
      return new ItemDynamicBinding((ConstraintLayout) rootView, address, comment, commentList,
          content, binddynamicPhotoLayout, head, like, likeGif, line, more, name, sex, tagLayout,
          time);
    }
    // id still holds the ID whose lookup failed, and getResourceName converts it to a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
