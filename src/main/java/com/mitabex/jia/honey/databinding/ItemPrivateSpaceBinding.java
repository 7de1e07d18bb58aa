/*
 * Gives typed access to four children of a ConstraintLayout root: content, name and time text
 * views and a head image view. The inflate overloads build the tree and pass it to bind, which
 * resolves each child in turn and constructs the binding only when all four are found, so every
 * public field is non-null and fixed for the binding's life.
 */
package com.mitabex.jia.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.widget.systemView.MyImageView;
import com.mitabex.jia.honey.widget.systemView.MyTextView;

public final class ItemPrivateSpaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyTextView content;

  @NonNull
  public final MyImageView head;

  @NonNull
  public final MyTextView name;

  @NonNull
  public final MyTextView time;

  private ItemPrivateSpaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyTextView content, @NonNull MyImageView head, @NonNull MyTextView name,
      @NonNull MyTextView time) {
    this.rootView = rootView;
    this.content = content;
    this.head = head;
    this.name = name;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrivateSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrivateSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_private_space, parent, false);
    // The inflater was told not to attach, so root is the layout's own root; adding it here
    // requires parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrivateSpaceBinding bind(@NonNull View rootView) {
    int id;
    // Children are searched as content, head, name, time; id is set before each search, so if
    // content and head are found but name is not, the break leaves id as name's id for the
    // message.
    missingId: {
      id = R.id.content;
      MyTextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.head;
      MyImageView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.name;
      MyTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.time;
      MyTextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      return new ItemPrivateSpaceBinding((ConstraintLayout) rootView, content, head, name, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
