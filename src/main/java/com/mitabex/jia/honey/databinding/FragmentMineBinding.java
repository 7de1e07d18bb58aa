/*
 * Holds typed references to the views of the fragment_mine layout, whose root must be a
 * ConstraintLayout. It mixes the app's own view classes, such as MyImageView, MyTextView,
 * TextDrawable, MySvgaImView and PhotoListView, with platform layouts. Either inflate overload
 * creates the layout and passes its root to bind, which finds twenty-six views by id in
 * declaration order and hands them to the private constructor in the same order. Every public
 * field is set once and is non-null, because bind throws before constructing if any lookup fails.
 */
package com.mitabex.jia.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.widget.PhotoListView;
import com.mitabex.jia.honey.widget.systemView.MyImageView;
import com.mitabex.jia.honey.widget.systemView.MySvgaImView;
import com.mitabex.jia.honey.widget.systemView.MyTextView;
import com.mitabex.jia.honey.widget.text.TextDrawable;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyImageView certification;

  @NonNull
  public final MyTextView dynamicUnRead;

  @NonNull
  public final TextDrawable feedback;

  @NonNull
  public final MyImageView head;

  /**
   * Named id like its resource. Inside bind, the int local called id already holds the current
   * lookup id, so the found view is kept in id_ there.
   */
  @NonNull
  public final MyTextView id;

  @NonNull
  public final TextDrawable infoProgress;

  @NonNull
  public final MyImageView iv;

  @NonNull
  public final MyImageView iv2;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextDrawable myCoin;

  @NonNull
  public final RelativeLayout myDynamic;

  @NonNull
  public final MyTextView name;

  @NonNull
  public final TextDrawable photo;

  /**
   * Typed as the platform HorizontalScrollView, while photoListView below is the app's
   * PhotoListView. bind requires both ids to be present.
   */
  @NonNull
  public final HorizontalScrollView photoList;

  @NonNull
  public final PhotoListView photoListView;

  @NonNull
  public final TextDrawable privateSpace;

  @NonNull
  public final RelativeLayout privateSpaceLayout;

  @NonNull
  public final MyTextView privateSpaceUnRead;

  @NonNull
  public final TextDrawable real;

  @NonNull
  public final RelativeLayout realRl;

  @NonNull
  public final TextDrawable setting;

  @NonNull
  public final MySvgaImView vip;

  @NonNull
  public final MyImageView vipBg;

  @NonNull
  public final MyTextView vipContent;

  @NonNull
  public final MyTextView vipState;

  @NonNull
  public final TextDrawable vipTitle;

  /**
   * Parameter order matches the field order and the order in which bind passes its found views.
   * Swapping two arguments of the same type, such as two MyTextView values, would still compile
   * but bind the wrong views.
   */
  private FragmentMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyImageView certification, @NonNull MyTextView dynamicUnRead,
      @NonNull TextDrawable feedback, @NonNull MyImageView head, @NonNull MyTextView id,
      @NonNull TextDrawable infoProgress, @NonNull MyImageView iv, @NonNull MyImageView iv2,
      @NonNull LinearLayout ll, @NonNull TextDrawable myCoin, @NonNull RelativeLayout myDynamic,
      @NonNull MyTextView name, @NonNull TextDrawable photo,
      @NonNull HorizontalScrollView photoList, @NonNull PhotoListView photoListView,
      @NonNull TextDrawable privateSpace, @NonNull RelativeLayout privateSpaceLayout,
      @NonNull MyTextView privateSpaceUnRead, @NonNull TextDrawable real,
      @NonNull RelativeLayout realRl, @NonNull TextDrawable setting, @NonNull MySvgaImView vip,
      @NonNull MyImageView vipBg, @NonNull MyTextView vipContent, @NonNull MyTextView vipState,
      @NonNull TextDrawable vipTitle) {
    this.rootView = rootView;
    this.certification = certification;
    this.dynamicUnRead = dynamicUnRead;
    this.feedback = feedback;
    this.head = head;
    this.id = id;
    this.infoProgress = infoProgress;
    this.iv = iv;
    this.iv2 = iv2;
    this.ll = ll;
    this.myCoin = myCoin;
    this.myDynamic = myDynamic;
    this.name = name;
    this.photo = photo;
    this.photoList = photoList;
    this.photoListView = photoListView;
    this.privateSpace = privateSpace;
    this.privateSpaceLayout = privateSpaceLayout;
    this.privateSpaceUnRead = privateSpaceUnRead;
    this.real = real;
    this.realRl = realRl;
    this.setting = setting;
    this.vip = vip;
    this.vipBg = vipBg;
    this.vipContent = vipContent;
    this.vipState = vipState;
    this.vipTitle = vipTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, so its XML layout
    // attributes apply only once something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding the root by hand keeps root as the layout's own root instead
    // of the parent. The parent, when given, only supplies layout params, and attachToParent true
    // requires it to be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with the id that was not found.
    int id;
    // Lookups follow declaration order, so the message names only the first absent view. For
    // example, if certification through head are found but the view with id "id" is not, id holds
    // R.id.id at the break.
    missingId: {
      id = R.id.certification;
      MyImageView certification = rootView.findViewById(id);
      if (certification == null) {
        break missingId;
      }

      id = R.id.dynamicUnRead;
      MyTextView dynamicUnRead = rootView.findViewById(id);
      if (dynamicUnRead == null) {
        break missingId;
      }

      id = R.id.feedback;
      TextDrawable feedback = rootView.findViewById(id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.head;
      MyImageView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      // The int local id is reassigned to the resource id of the view named id. The result goes
      // into id_ because the name id is taken by that int.
      id = R.id.id;
      MyTextView id_ = rootView.findViewById(id);
      if (id_ == null) {
        break missingId;
      }

      id = R.id.infoProgress;
      TextDrawable infoProgress = rootView.findViewById(id);
      if (infoProgress == null) {
        break missingId;
      }

      id = R.id.iv;
      MyImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv2;
      MyImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.myCoin;
      TextDrawable myCoin = rootView.findViewById(id);
      if (myCoin == null) {
        break missingId;
      }

      id = R.id.myDynamic;
      RelativeLayout myDynamic = rootView.findViewById(id);
      if (myDynamic == null) {
        break missingId;
      }

      id = R.id.name;
      MyTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.photo;
      TextDrawable photo = rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.photoList;
      HorizontalScrollView photoList = rootView.findViewById(id);
      if (photoList == null) {
        break missingId;
      }

      id = R.id.photoListView;
      PhotoListView photoListView = rootView.findViewById(id);
      if (photoListView == null) {
        break missingId;
      }

      id = R.id.privateSpace;
      TextDrawable privateSpace = rootView.findViewById(id);
      if (privateSpace == null) {
        break missingId;
      }

      id = R.id.privateSpaceLayout;
      RelativeLayout privateSpaceLayout = rootView.findViewById(id);
      if (privateSpaceLayout == null) {
        break missingId;
      }

      id = R.id.privateSpaceUnRead;
      MyTextView privateSpaceUnRead = rootView.findViewById(id);
      if (privateSpaceUnRead == null) {
        break missingId;
      }

      id = R.id.real;
      TextDrawable real = rootView.findViewById(id);
      if (real == null) {
        break missingId;
      }

      id = R.id.realRl;
      RelativeLayout realRl = rootView.findViewById(id);
      if (realRl == null) {
        break missingId;
      }

      id = R.id.setting;
      TextDrawable setting = rootView.findViewById(id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.vip;
      MySvgaImView vip = rootView.findViewById(id);
      if (vip == null) {
        break missingId;
      }

      id = R.id.vipBg;
      MyImageView vipBg = rootView.findViewById(id);
      if (vipBg == null) {
        break missingId;
      }

      id = R.id.vipContent;
      MyTextView vipContent = rootView.findViewById(id);
      if (vipContent == null) {
        break missingId;
      }

      id = R.id.vipState;
      MyTextView vipState = rootView.findViewById(id);
      if (vipState == null) {
        break missingId;
      }

      id = R.id.vipTitle;
      TextDrawable vipTitle = rootView.findViewById(id);
      if (vipTitle == null) {
        break missingId;
      }

      // id_ fills the id field. The cast to ConstraintLayout throws ClassCastException if bind was
      // called on a root of another type.
      return new FragmentMineBinding((ConstraintLayout) rootView, certification, dynamicUnRead,
          feedback, head, id_, infoProgress, iv, iv2, ll, myCoin, myDynamic, name, photo,
          photoList, photoListView, privateSpace, privateSpaceLayout, privateSpaceUnRead, real,
          realRl, setting, vip, vipBg, vipContent, vipState, vipTitle);
    }
    // Reached only after a break, with id still holding the failed lookup. getResourceName turns
    // it into the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
