/*
 * Inflates the activity_say_hi layout, or wraps a view already inflated from it, and keeps a
 * ConstraintLayout root plus twenty-two views found by id: a count text, eight head images, eight
 * name texts, two layouts and four more texts. Either inflate overload hands its root to bind.
 * bind checks the views in a fixed order and builds the object through the private constructor
 * only when none is absent, so every public field is non-null for the life of the instance. The
 * fields are final and point at the views in the inflated tree.
 */
package com.mitabex.jia.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;

public final class ActivitySayHiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView count;

  @NonNull
  public final AppCompatImageView head1;

  @NonNull
  public final AppCompatImageView head2;

  @NonNull
  public final AppCompatImageView head3;

  @NonNull
  public final AppCompatImageView head4;

  @NonNull
  public final AppCompatImageView head5;

  @NonNull
  public final AppCompatImageView head6;

  @NonNull
  public final AppCompatImageView head7;

  @NonNull
  public final AppCompatImageView head8;

  /**
   * Shares its type with no other field, and the lookup only needs some view with this id under
   * the root, at any depth.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final AppCompatTextView name1;

  @NonNull
  public final AppCompatTextView name2;

  @NonNull
  public final AppCompatTextView name3;

  @NonNull
  public final AppCompatTextView name4;

  @NonNull
  public final AppCompatTextView name5;

  @NonNull
  public final AppCompatTextView name6;

  @NonNull
  public final AppCompatTextView name7;

  @NonNull
  public final AppCompatTextView name8;

  @NonNull
  public final AppCompatTextView sayMessage;

  @NonNull
  public final AppCompatTextView send;

  @NonNull
  public final AppCompatTextView tv;

  /**
   * Found with findViewById like the rest; that method checks rootView itself before its children,
   * so a root carrying this id would be returned here.
   */
  @NonNull
  public final ConstraintLayout userLayout;

  /**
   * Private so that instances come only from bind, after each argument has been checked for null.
   */
  private ActivitySayHiBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView count, @NonNull AppCompatImageView head1,
      @NonNull AppCompatImageView head2, @NonNull AppCompatImageView head3,
      @NonNull AppCompatImageView head4, @NonNull AppCompatImageView head5,
      @NonNull AppCompatImageView head6, @NonNull AppCompatImageView head7,
      @NonNull AppCompatImageView head8, @NonNull RelativeLayout layout,
      @NonNull AppCompatTextView name1, @NonNull AppCompatTextView name2,
      @NonNull AppCompatTextView name3, @NonNull AppCompatTextView name4,
      @NonNull AppCompatTextView name5, @NonNull AppCompatTextView name6,
      @NonNull AppCompatTextView name7, @NonNull AppCompatTextView name8,
      @NonNull AppCompatTextView sayMessage, @NonNull AppCompatTextView send,
      @NonNull AppCompatTextView tv, @NonNull ConstraintLayout userLayout) {
    this.rootView = rootView;
    this.count = count;
    this.head1 = head1;
    this.head2 = head2;
    this.head3 = head3;
    this.head4 = head4;
    this.head5 = head5;
    this.head6 = head6;
    this.head7 = head7;
    this.head8 = head8;
    this.layout = layout;
    this.name1 = name1;
    this.name2 = name2;
    this.name3 = name3;
    this.name4 = name4;
    this.name5 = name5;
    this.name6 = name6;
    this.name7 = name7;
    this.name8 = name8;
    this.sayMessage = sayMessage;
    this.send = send;
    this.tv = tv;
    this.userLayout = userLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view passed to bind, which is what an activity or parent receives as the
    // content view.
    return rootView;
  }

  @NonNull
  public static ActivitySayHiBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySayHiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root even when a parent
    // is given; the parent is used only for layout params.
    View root = inflater.inflate(R.layout.activity_say_hi, parent, false);
    if (attachToParent) {
      // parent is annotated nullable but must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySayHiBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return, so the code after it runs only for a
    // missing view; id is declared outside the block so it stays readable there.
    missingId: {
      id = R.id.count;
      AppCompatTextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      // findViewById is generic, so a view with this id that is not an AppCompatImageView throws
      // ClassCastException at this assignment rather than returning null.
      id = R.id.head1;
      AppCompatImageView head1 = rootView.findViewById(id);
      if (head1 == null) {
        break missingId;
      }

      id = R.id.head2;
      AppCompatImageView head2 = rootView.findViewById(id);
      if (head2 == null) {
        break missingId;
      }

      id = R.id.head3;
      AppCompatImageView head3 = rootView.findViewById(id);
      if (head3 == null) {
        break missingId;
      }

      id = R.id.head4;
      AppCompatImageView head4 = rootView.findViewById(id);
      if (head4 == null) {
        break missingId;
      }

      id = R.id.head5;
      AppCompatImageView head5 = rootView.findViewById(id);
      if (head5 == null) {
        break missingId;
      }

      id = R.id.head6;
      AppCompatImageView head6 = rootView.findViewById(id);
      if (head6 == null) {
        break missingId;
      }

      id = R.id.head7;
      AppCompatImageView head7 = rootView.findViewById(id);
      if (head7 == null) {
        break missingId;
      }

      id = R.id.head8;
      AppCompatImageView head8 = rootView.findViewById(id);
      if (head8 == null) {
        break missingId;
      }

      // Lookup order decides which id is reported: if head1 to head3 exist but head4 does not, the
      // break fires at head4 with id set to it, and layout and the later views are never searched.
      id = R.id.layout;
      RelativeLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.name1;
      AppCompatTextView name1 = rootView.findViewById(id);
      if (name1 == null) {
        break missingId;
      }

      id = R.id.name2;
      AppCompatTextView name2 = rootView.findViewById(id);
      if (name2 == null) {
        break missingId;
      }

      id = R.id.name3;
      AppCompatTextView name3 = rootView.findViewById(id);
      if (name3 == null) {
        break missingId;
      }

      id = R.id.name4;
      AppCompatTextView name4 = rootView.findViewById(id);
      if (name4 == null) {
        break missingId;
      }

      id = R.id.name5;
      AppCompatTextView name5 = rootView.findViewById(id);
      if (name5 == null) {
        break missingId;
      }

      id = R.id.name6;
      AppCompatTextView name6 = rootView.findViewById(id);
      if (name6 == null) {
        break missingId;
      }

      id = R.id.name7;
      AppCompatTextView name7 = rootView.findViewById(id);
      if (name7 == null) {
        break missingId;
      }

      id = R.id.name8;
      AppCompatTextView name8 = rootView.findViewById(id);
      if (name8 == null) {
        break missingId;
      }

      id = R.id.sayMessage;
      AppCompatTextView sayMessage = rootView.findViewById(id);
      if (sayMessage == null) {
        break missingId;
      }

      id = R.id.send;
      AppCompatTextView send = rootView.findViewById(id);
      if (send == null) {
        break missingId;
      }

      id = R.id.tv;
      AppCompatTextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // Last lookup; reaching past it means all twenty-two views were found.
      id = R.id.userLayout;
      ConstraintLayout userLayout = rootView.findViewById(id);
      if (userLayout == null) {
        break missingId;
      }

      // The root is cast only now, after all lookups, so a root of the wrong type fails with
      // ClassCastException rather than a missing-view error.
      return new ActivitySayHiBinding((ConstraintLayout) rootView, count, head1, head2, head3,
          head4, head5, head6, head7, head8, layout, name1, name2, name3, name4, name5, name6,
          name7, name8, sayMessage, send, tv, userLayout);
    }
    // getResourceName turns the numeric id into its "package:type/entry" name so the exception
    // names the view, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
