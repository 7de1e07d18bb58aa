/*
 * Gives typed access to the views of the fragment_personal_info layout, whose root is a
 * NestedScrollView, so callers can reach each child without doing their own lookups. Both inflate
 * overloads create the view tree and pass it to bind. bind finds every required child by ID and
 * calls the private constructor only after all of them are found. A caller that already holds an
 * inflated tree can call bind directly. Every public field is final, so once built the references
 * stay tied to that one tree.
 */
package com.mitabex.jia.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.widget.PhotoListView;
import com.mitabex.jia.honey.widget.flowlayout.TagFlowLayout;
import com.mitabex.jia.honey.widget.systemView.MyImageView;
import com.mitabex.jia.honey.widget.systemView.MyTextView;
import com.mitabex.jia.honey.widget.text.TextDrawable;

/**
 * Instances come only from bind because the constructor is private, so a binding always refers to
 * a tree in which all 44 child views were found.
 */
public final class FragmentPersonalInfoBinding implements ViewBinding {
  /**
   * The tree's root, kept private and exposed through getRoot; bind casts the view it is given to
   * NestedScrollView before it is stored here.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MyTextView address;

  @NonNull
  public final ConstraintLayout authLayout;

  @NonNull
  public final MyTextView v;

  @NonNull
  public final MyTextView v2;

  @NonNull
  public final ConstraintLayout basicLayout;

  @NonNull
  public final MyTextView constellation;

  @NonNull
  public final MyTextView drink;

  @NonNull
  public final MyTextView v3;

  @NonNull
  public final MyTextView v4;

  @NonNull
  public final ConstraintLayout dynamicLabelLayout;

  @NonNull
  public final TagFlowLayout dynamicLabelTag;

  @NonNull
  public final TextDrawable dynamicLabelTv;

  @NonNull
  public final TagFlowLayout friends;

  @NonNull
  public final MyTextView height;

  @NonNull
  public final ConstraintLayout hobbyLayout;

  @NonNull
  public final LinearLayout hobbyTabLl;

  @NonNull
  public final MyTextView hobbyTitle;

  @NonNull
  public final MyTextView id;

  @NonNull
  public final MyTextView income;

  /**
   * line through line6 are typed as plain View, so bind accepts a view of any class under those
   * IDs, and callers need a cast to get a narrower type.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  @NonNull
  public final MyTextView marriage;

  @NonNull
  public final ConstraintLayout photoLayout;

  @NonNull
  public final PhotoListView photoListView;

  @NonNull
  public final ConstraintLayout priVideoLayout;

  @NonNull
  public final AppCompatImageView real;

  @NonNull
  public final MyTextView realState;

  @NonNull
  public final MyTextView schooling;

  @NonNull
  public final ConstraintLayout seniorLayout;

  @NonNull
  public final MyTextView smoke;

  @NonNull
  public final ConstraintLayout tagLayout;

  @NonNull
  public final TagFlowLayout tags;

  @NonNull
  public final MyTextView tv8;

  @NonNull
  public final MyTextView v5;

  @NonNull
  public final MyTextView v6;

  @NonNull
  public final MyImageView video;

  @NonNull
  public final MyImageView videoIv;

  @NonNull
  public final MyTextView weight;

  @NonNull
  public final MyTextView year;

  /**
   * Parameters must arrive in this order, which differs from the order bind looks the views up in:
   * v and v2 follow authLayout here but come near the end there. A new view therefore has to be
   * added in matching positions both in this parameter list and in the constructor call inside
   * bind.
   */
  private FragmentPersonalInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull MyTextView address, @NonNull ConstraintLayout authLayout, @NonNull MyTextView v,
      @NonNull MyTextView v2, @NonNull ConstraintLayout basicLayout, @NonNull MyTextView constellation,
      @NonNull MyTextView drink, @NonNull MyTextView v3, @NonNull MyTextView v4,
      @NonNull ConstraintLayout dynamicLabelLayout, @NonNull TagFlowLayout dynamicLabelTag,
      @NonNull TextDrawable dynamicLabelTv, @NonNull TagFlowLayout friends,
      @NonNull MyTextView height, @NonNull ConstraintLayout hobbyLayout,
      @NonNull LinearLayout hobbyTabLl, @NonNull MyTextView hobbyTitle, @NonNull MyTextView id,
      @NonNull MyTextView income, @NonNull View line, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull View line4, @NonNull View line5, @NonNull View line6,
      @NonNull MyTextView marriage, @NonNull ConstraintLayout photoLayout,
      @NonNull PhotoListView photoListView, @NonNull ConstraintLayout priVideoLayout,
      @NonNull AppCompatImageView real, @NonNull MyTextView realState,
      @NonNull MyTextView schooling, @NonNull ConstraintLayout seniorLayout,
      @NonNull MyTextView smoke, @NonNull ConstraintLayout tagLayout, @NonNull TagFlowLayout tags,
      @NonNull MyTextView tv8, @NonNull MyTextView v5,
      @NonNull MyTextView v6, @NonNull MyImageView video, @NonNull MyImageView videoIv,
      @NonNull MyTextView weight, @NonNull MyTextView year) {
    // No null checks are done here; the @NonNull guarantee holds because bind has already checked
    // every lookup before calling.
    this.rootView = rootView;
    this.address = address;
    this.authLayout = authLayout;
    this.v = v;
    this.v2 = v2;
    this.basicLayout = basicLayout;
    this.constellation = constellation;
    this.drink = drink;
    this.v3 = v3;
    this.v4 = v4;
    this.dynamicLabelLayout = dynamicLabelLayout;
    this.dynamicLabelTag = dynamicLabelTag;
    this.dynamicLabelTv = dynamicLabelTv;
    this.friends = friends;
    this.height = height;
    this.hobbyLayout = hobbyLayout;
    this.hobbyTabLl = hobbyTabLl;
    this.hobbyTitle = hobbyTitle;
    this.id = id;
    this.income = income;
    this.line = line;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.marriage = marriage;
    this.photoLayout = photoLayout;
    this.photoListView = photoListView;
    this.priVideoLayout = priVideoLayout;
    this.real = real;
    this.realState = realState;
    this.schooling = schooling;
    this.seniorLayout = seniorLayout;
    this.smoke = smoke;
    this.tagLayout = tagLayout;
    this.tags = tags;
    this.tv8 = tv8;
    this.v5 = v5;
    this.v6 = v6;
    this.video = video;
    this.videoIv = videoIv;
    this.weight = weight;
    this.year = year;
  }

  /**
   * Narrows the View return of ViewBinding to NestedScrollView, so callers can use scroll-view
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater ignores the layout_ attributes on the root element;
   * use the three-argument form when the root's layout parameters matter.
   */
  @NonNull
  public static FragmentPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attachToRoot false so that it returns the inflated root,
   * which bind needs, rather than the parent. Passing parent still lets it build the root's
   * LayoutParams. Attaching is done by hand afterwards, so attachToParent true with a null parent
   * throws NullPointerException at addView.
   */
  @NonNull
  public static FragmentPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_personal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the exception is thrown with the root
    // already attached to parent.
    return bind(root);
  }

  /**
   * Runs the lookups in a fixed order and stops at the first ID not found under rootView, so when
   * several views are missing the exception names only the first. For example, if both address and
   * year are absent, the message cites address. findViewById also checks rootView itself, so a
   * root that carries one of these IDs would be matched.
   */
  @NonNull
  public static FragmentPersonalInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    // Control cannot fall off the end of this labeled block because the block ends in return. The
    // code after it runs only after a break, with id holding the ID that failed.
    missingId: {
      id = R.id.address;
      // The typed local relies on the generic return of findViewById, so a view of another class
      // under this ID raises ClassCastException here rather than the missing-view exception.
      MyTextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.authLayout;
      ConstraintLayout authLayout = rootView.findViewById(id);
      if (authLayout == null) {
        break missingId;
      }

      id = R.id.basicLayout;
      ConstraintLayout basicLayout = rootView.findViewById(id);
      if (basicLayout == null) {
        break missingId;
      }

      id = R.id.constellation;
      MyTextView constellation = rootView.findViewById(id);
      if (constellation == null) {
        break missingId;
      }

      id = R.id.drink;
      MyTextView drink = rootView.findViewById(id);
      if (drink == null) {
        break missingId;
      }

      id = R.id.dynamicLabelLayout;
      ConstraintLayout dynamicLabelLayout = rootView.findViewById(id);
      if (dynamicLabelLayout == null) {
        break missingId;
      }

      id = R.id.dynamicLabelTag;
      TagFlowLayout dynamicLabelTag = rootView.findViewById(id);
      if (dynamicLabelTag == null) {
        break missingId;
      }

      id = R.id.dynamicLabelTv;
      TextDrawable dynamicLabelTv = rootView.findViewById(id);
      if (dynamicLabelTv == null) {
        break missingId;
      }

      id = R.id.friends;
      TagFlowLayout friends = rootView.findViewById(id);
      if (friends == null) {
        break missingId;
      }

      id = R.id.height;
      MyTextView height = rootView.findViewById(id);
      if (height == null) {
        break missingId;
      }

      id = R.id.hobbyLayout;
      ConstraintLayout hobbyLayout = rootView.findViewById(id);
      if (hobbyLayout == null) {
        break missingId;
      }

      id = R.id.hobbyTabLl;
      LinearLayout hobbyTabLl = rootView.findViewById(id);
      if (hobbyTabLl == null) {
        break missingId;
      }

      id = R.id.hobbyTitle;
      MyTextView hobbyTitle = rootView.findViewById(id);
      if (hobbyTitle == null) {
        break missingId;
      }

      id = R.id.id;
      // The local is named id_ because id already names the int that holds the current lookup's
      // resource ID.
      MyTextView id_ = rootView.findViewById(id);
      if (id_ == null) {
        break missingId;
      }

      id = R.id.income;
      MyTextView income = rootView.findViewById(id);
      if (income == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = rootView.findViewById(id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = rootView.findViewById(id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line6;
      View line6 = rootView.findViewById(id);
      if (line6 == null) {
        break missingId;
      }

      id = R.id.marriage;
      MyTextView marriage = rootView.findViewById(id);
      if (marriage == null) {
        break missingId;
      }

      id = R.id.photoLayout;
      ConstraintLayout photoLayout = rootView.findViewById(id);
      if (photoLayout == null) {
        break missingId;
      }

      id = R.id.photoListView;
      PhotoListView photoListView = rootView.findViewById(id);
      if (photoListView == null) {
        break missingId;
      }

      id = R.id.priVideoLayout;
      ConstraintLayout priVideoLayout = rootView.findViewById(id);
      if (priVideoLayout == null) {
        break missingId;
      }

      id = R.id.real;
      AppCompatImageView real = rootView.findViewById(id);
      if (real == null) {
        break missingId;
      }

      id = R.id.realState;
      MyTextView realState = rootView.findViewById(id);
      if (realState == null) {
        break missingId;
      }

      id = R.id.schooling;
      MyTextView schooling = rootView.findViewById(id);
      if (schooling == null) {
        break missingId;
      }

      id = R.id.seniorLayout;
      ConstraintLayout seniorLayout = rootView.findViewById(id);
      if (seniorLayout == null) {
        break missingId;
      }

      id = R.id.smoke;
      MyTextView smoke = rootView.findViewById(id);
      if (smoke == null) {
        break missingId;
      }

      id = R.id.tagLayout;
      ConstraintLayout tagLayout = rootView.findViewById(id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tags;
      TagFlowLayout tags = rootView.findViewById(id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.tv8;
      MyTextView tv8 = rootView.findViewById(id);
      if (tv8 == null) {
        break missingId;
      }

      // Lookups of v through v6 come here, after tv8, while the constructor takes v and v2 right
      // after authLayout; the constructor call below puts them back into its own order.
      id = R.id.v;
      MyTextView v = rootView.findViewById(id);
      if (v == null) {
        break missingId;
      }

      id = R.id.v2;
      MyTextView v2 = rootView.findViewById(id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v3;
      MyTextView v3 = rootView.findViewById(id);
      if (v3 == null) {
        break missingId;
      }

      id = R.id.v4;
      MyTextView v4 = rootView.findViewById(id);
      if (v4 == null) {
        break missingId;
      }

      id = R.id.v5;
      MyTextView v5 = rootView.findViewById(id);
      if (v5 == null) {
        break missingId;
      }

      id = R.id.v6;
      MyTextView v6 = rootView.findViewById(id);
      if (v6 == null) {
        break missingId;
      }

      id = R.id.video;
      MyImageView video = rootView.findViewById(id);
      if (video == null) {
        break missingId;
      }

      id = R.id.videoIv;
      MyImageView videoIv = rootView.findViewById(id);
      if (videoIv == null) {
        break missingId;
      }

      id = R.id.weight;
      MyTextView weight = rootView.findViewById(id);
      if (weight == null) {
        break missingId;
      }

      id = R.id.year;
      MyTextView year = rootView.findViewById(id);
      if (year == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a root that is not a
      // NestedScrollView fails here with ClassCastException instead of the missing-view message.
      // The arguments follow the constructor's parameter order, not the lookup order above.
      return new FragmentPersonalInfoBinding((NestedScrollView) rootView, address, authLayout, v,
          v2, basicLayout, constellation, drink, v3, v4, dynamicLabelLayout, dynamicLabelTag,
          dynamicLabelTv, friends, height, hobbyLayout, hobbyTabLl, hobbyTitle, id_, income, line,
          line1, line2, line3, line4, line5, line6, marriage, photoLayout, photoListView,
          priVideoLayout, real, realState, schooling, seniorLayout, smoke, tagLayout, tags, tv8,
          v5, v6, video, videoIv, weight, year);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, for example one
    // ending in id/address, so the message shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers of inflate and bind are not required
    // to declare or catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
