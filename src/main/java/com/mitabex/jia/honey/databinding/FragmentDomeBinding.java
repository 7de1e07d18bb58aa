/*
 * Binds the fragment_dome layout, exposing its LinearLayout root under two names, plus one
 * TextView found by id. inflate creates the tree and calls bind. bind takes the root itself as
 * dRoot, looks up the TextView, and throws NullPointerException naming the id if it is absent.
 */
package com.mitabex.jia.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;

public final class FragmentDomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dRoot;

  @NonNull
  public final TextView textView;

  private FragmentDomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dRoot,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.dRoot = dRoot;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDomeBinding bind(@NonNull View rootView) {
    // dRoot is the root view itself, not a child lookup, so dRoot and getRoot() refer to the same
    // object; the cast runs first and throws ClassCastException before any id check if the root is
    // not a LinearLayout.
    LinearLayout dRoot = (LinearLayout) rootView;

    int id;
    // textView is the only child that needs a lookup, so it is the only id that can reach the
    // error path.
    missingId: {
      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // rootView is cast again here and passed twice, as both the root and dRoot.
      return new FragmentDomeBinding((LinearLayout) rootView, dRoot, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
