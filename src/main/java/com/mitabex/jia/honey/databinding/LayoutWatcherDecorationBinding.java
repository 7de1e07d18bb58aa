/*
 * Binds a FrameLayout overlay that holds a text view and an image view. inflate creates the
 * layout, optionally adds it to a parent, and passes the root to bind. bind finds both children by
 * ID and casts the root, so the binding exists only when the whole layout is present.
 */
package com.mitabex.jia.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;

public final class LayoutWatcherDecorationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView vDisplayOrigin;

  @NonNull
  public final ImageView vDownload;

  private LayoutWatcherDecorationBinding(@NonNull FrameLayout rootView,
      @NonNull TextView vDisplayOrigin, @NonNull ImageView vDownload) {
    this.rootView = rootView;
    this.vDisplayOrigin = vDisplayOrigin;
    this.vDownload = vDownload;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWatcherDecorationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWatcherDecorationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without being attached, so the returned binding's root is the
    // FrameLayout even when attachToParent later adds it to parent.
    View root = inflater.inflate(R.layout.layout_watcher_decoration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWatcherDecorationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // vDisplayOrigin is checked before vDownload. If both are missing, only vDisplayOrigin is
      // named in the exception.
      TextView vDisplayOrigin = rootView.findViewById(R.id.vDisplayOrigin);
      if (vDisplayOrigin == null) {
        id = R.id.vDisplayOrigin;
        break missingId;
      }

      ImageView vDownload = rootView.findViewById(R.id.vDownload);
      if (vDownload == null) {
        id = R.id.vDownload;
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException for any other root type, after both lookups
      // have already passed.
      return new LayoutWatcherDecorationBinding((FrameLayout) rootView, vDisplayOrigin, vDownload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
