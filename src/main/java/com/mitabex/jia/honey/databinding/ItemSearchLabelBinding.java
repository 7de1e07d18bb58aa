/*
 * Gives typed access to the item_search_label layout: a LinearLayout root holding a MyImageView, a
 * MyTextView and an AppCompatImageView, exposed as iv, name and sel. inflate creates the view tree
 * and passes its root to bind. bind resolves the three ids in turn and either returns a holder
 * with all of them or throws when any one is absent. The fields are final and set once, in the
 * private constructor.
 */
package com.mitabex.jia.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.widget.systemView.MyImageView;
import com.mitabex.jia.honey.widget.systemView.MyTextView;

public final class ItemSearchLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView iv;

  @NonNull
  public final MyTextView name;

  @NonNull
  public final AppCompatImageView sel;

  private ItemSearchLabelBinding(@NonNull LinearLayout rootView, @NonNull MyImageView iv,
      @NonNull MyTextView name, @NonNull AppCompatImageView sel) {
    this.rootView = rootView;
    this.iv = iv;
    this.name = name;
    this.sel = sel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from it without
    // adding the view. The addView below attaches it only when asked, and that needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_search_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchLabelBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The order is iv, name, then sel. The first lookup that returns null jumps past the return
    // with id still set to that view's id.
    missingId: {
      id = R.id.iv;
      MyImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.name;
      MyTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.sel;
      AppCompatImageView sel = rootView.findViewById(id);
      if (sel == null) {
        break missingId;
      }

      return new ItemSearchLabelBinding((LinearLayout) rootView, iv, name, sel);
    }
    // For example, if iv is found but name is not, id holds R.id.name, so the message ends with
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
