/*
 * Binds the dialog_liao_liao layout: a ConstraintLayout root with eight children, among them a
 * TextDrawable, two head images, message and send text views and a Space. The inflate overloads
 * inflate the layout and pass its root to bind. bind resolves all eight IDs in order, throws on
 * the first that is absent, and otherwise passes them to the private constructor. The class holds
 * references only; no behaviour is attached to any of the views here.
 */
package com.mitabex.jia.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.widget.systemView.MyImageView;
import com.mitabex.jia.honey.widget.systemView.MyTextView;
import com.mitabex.jia.honey.widget.text.TextDrawable;

public final class DialogLiaoLiaoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * TextDrawable is the app's own widget type. The layout's view for this ID must be that class,
   * or bind throws ClassCastException on assignment.
   */
  @NonNull
  public final TextDrawable change;

  @NonNull
  public final MyImageView close;

  @NonNull
  public final MyTextView msg;

  @NonNull
  public final MyImageView myHead;

  @NonNull
  public final MyImageView otherHead;

  @NonNull
  public final MyTextView send;

  /**
   * Even the Space is a required view: if the layout drops it, bind fails, even though nothing
   * else here uses it.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final MyTextView title;

  private DialogLiaoLiaoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextDrawable change, @NonNull MyImageView close, @NonNull MyTextView msg,
      @NonNull MyImageView myHead, @NonNull MyImageView otherHead, @NonNull MyTextView send,
      @NonNull Space space, @NonNull MyTextView title) {
    this.rootView = rootView;
    this.change = change;
    this.close = close;
    this.msg = msg;
    this.myHead = myHead;
    this.otherHead = otherHead;
    this.send = send;
    this.space = space;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiaoLiaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiaoLiaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root, which bind needs; a given parent is
    // used only for layout params.
    View root = inflater.inflate(R.layout.dialog_liao_liao, parent, false);
    // Attaching by hand requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiaoLiaoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before every search, so after a break it names the view whose lookup
      // failed.
      id = R.id.change;
      TextDrawable change = rootView.findViewById(id);
      if (change == null) {
        break missingId;
      }

      id = R.id.close;
      MyImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.msg;
      MyTextView msg = rootView.findViewById(id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.myHead;
      MyImageView myHead = rootView.findViewById(id);
      if (myHead == null) {
        break missingId;
      }

      id = R.id.otherHead;
      MyImageView otherHead = rootView.findViewById(id);
      if (otherHead == null) {
        break missingId;
      }

      id = R.id.send;
      MyTextView send = rootView.findViewById(id);
      if (send == null) {
        break missingId;
      }

      // Because this check is required, removing the Space from the layout makes every bind call
      // throw.
      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.title;
      MyTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // All eight children were found; the root must be a ConstraintLayout for this cast to
      // succeed.
      return new DialogLiaoLiaoBinding((ConstraintLayout) rootView, change, close, msg, myHead,
          otherHead, send, space, title);
    }
    // Resolves the failed ID to its resource name, so the exception reports which of the eight
    // views the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
