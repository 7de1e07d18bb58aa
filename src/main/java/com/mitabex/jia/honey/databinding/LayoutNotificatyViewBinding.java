/*
 * Binds a LinearLayout root with two TextView and two ImageView children into final fields.
 * inflate only creates the tree. bind looks up the four children by id in a fixed order and either
 * returns a binding holding all of them or throws naming the first absent id.
 */
package com.mitabex.jia.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;

public final class LayoutNotificatyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView notificatyContent;

  @NonNull
  public final ImageView notificatyImage;

  @NonNull
  public final ImageView notificatyLogo;

  @NonNull
  public final TextView notificatyTitle;

  private LayoutNotificatyViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView notificatyContent, @NonNull ImageView notificatyImage,
      @NonNull ImageView notificatyLogo, @NonNull TextView notificatyTitle) {
    this.rootView = rootView;
    this.notificatyContent = notificatyContent;
    this.notificatyImage = notificatyImage;
    this.notificatyLogo = notificatyLogo;
    this.notificatyTitle = notificatyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificatyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's layout_ attributes are not applied until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificatyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so bind gets the LinearLayout root instead of the parent. A true
    // attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_notificaty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificatyViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      // Underscore ids map to camel-case fields, for example notificaty_content to
      // notificatyContent. Lookups run content, image, logo, title, and that order decides which
      // missing id is reported.
      id = R.id.notificaty_content;
      TextView notificatyContent = rootView.findViewById(id);
      if (notificatyContent == null) {
        break missingId;
      }

      id = R.id.notificaty_image;
      ImageView notificatyImage = rootView.findViewById(id);
      if (notificatyImage == null) {
        break missingId;
      }

      id = R.id.notificaty_logo;
      ImageView notificatyLogo = rootView.findViewById(id);
      if (notificatyLogo == null) {
        break missingId;
      }

      id = R.id.notificaty_title;
      TextView notificatyTitle = rootView.findViewById(id);
      if (notificatyTitle == null) {
        break missingId;
      }

      return new LayoutNotificatyViewBinding((LinearLayout) rootView, notificatyContent,
          notificatyImage, notificatyLogo, notificatyTitle);
    }
    // getResourceName resolves the failed id through the root's Resources, so a missing title
    // gives a message ending in id/notificaty_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
