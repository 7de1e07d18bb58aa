/*
 * Binds the activity_register_info3 layout, rooted at a NestedScrollView, to seven typed fields: a
 * NoEmojiEditText, two TagFlowLayouts and four MyTextViews. The inflate overloads create the tree
 * and pass it to bind, which finds every view by ID and, if any is absent, throws naming the first
 * missing one.
 */
package com.mitabex.jia.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.widget.edittext.NoEmojiEditText;
import com.mitabex.jia.honey.widget.flowlayout.TagFlowLayout;
import com.mitabex.jia.honey.widget.systemView.MyTextView;

public final class ActivityRegisterInfo3Binding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MyTextView btn;

  @NonNull
  public final NoEmojiEditText introduce;

  @NonNull
  public final TagFlowLayout tagLayout;

  @NonNull
  public final TagFlowLayout tagLayout2;

  @NonNull
  public final MyTextView tv;

  @NonNull
  public final MyTextView tv2;

  @NonNull
  public final MyTextView tv3;

  /**
   * Stores references only; the null checks were done in bind, its sole caller.
   */
  private ActivityRegisterInfo3Binding(@NonNull NestedScrollView rootView, @NonNull MyTextView btn,
      @NonNull NoEmojiEditText introduce, @NonNull TagFlowLayout tagLayout,
      @NonNull TagFlowLayout tagLayout2, @NonNull MyTextView tv, @NonNull MyTextView tv2,
      @NonNull MyTextView tv3) {
    this.rootView = rootView;
    this.btn = btn;
    this.introduce = introduce;
    this.tagLayout = tagLayout;
    this.tagLayout2 = tagLayout2;
    this.tv = tv;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterInfo3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params during inflation, but the root is added to it only when
   * attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ActivityRegisterInfo3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_register_info3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterInfo3Binding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it identifies the view that could not be
    // found.
    int id;
    missingId: {
      id = R.id.btn;
      MyTextView btn = rootView.findViewById(R.id.btn);
      if (btn == null) {
        break missingId;
      }

      id = R.id.introduce;
      NoEmojiEditText introduce = rootView.findViewById(R.id.introduce);
      if (introduce == null) {
        break missingId;
      }

      id = R.id.tagLayout;
      // tagLayout and tagLayout2 are separate views with their own IDs; each must be present for
      // the binding to be built.
      TagFlowLayout tagLayout = rootView.findViewById(R.id.tagLayout);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tagLayout2;
      TagFlowLayout tagLayout2 = rootView.findViewById(R.id.tagLayout2);
      if (tagLayout2 == null) {
        break missingId;
      }

      id = R.id.tv;
      MyTextView tv = rootView.findViewById(R.id.tv);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv2;
      MyTextView tv2 = rootView.findViewById(R.id.tv2);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      MyTextView tv3 = rootView.findViewById(R.id.tv3);
      if (tv3 == null) {
        break missingId;
      }

      // Only reached when all seven views exist; the cast needs the layout root to be a
      // NestedScrollView.
      return new ActivityRegisterInfo3Binding((NestedScrollView) rootView, btn, introduce, tagLayout,
          tagLayout2, tv, tv2, tv3);
    }
    // Example: if btn and introduce are found but tagLayout is not, id is R.id.tagLayout here and
    // its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
