/*
 * Holds typed references to the views of the item_dynamic_activity layout so callers can reach
 * them without doing their own lookups. Either inflate overload inflates that layout and passes
 * the root to bind. bind looks up each required child by ID in a fixed order and builds the object
 * only if every lookup succeeds; otherwise it throws a NullPointerException naming the first
 * missing ID. The dynamicPhotoLayout view is not kept as a raw view but wrapped with
 * LayoutDynamicPhotoBinding.bind, so its children are reached through that nested binding. Once
 * built, every field is final and keeps the view found at bind time.
 */
package com.mitabex.jia.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.widget.flowlayout.TagFlowLayout;
import com.mitabex.jia.honey.widget.systemView.MyImageView;
import com.mitabex.jia.honey.widget.systemView.MyTextView;
import com.mitabex.jia.honey.widget.text.TextDrawable;

/**
 * Dynamics活动的item
 *
 */
public final class ItemDynamicActivityBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout and exposed only through getRoot; every
   * other field was found by ID within it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and set once by the constructor. bind calls the constructor
   * only after every lookup returned non-null, so none of these fields is null in a built
   * instance.
   */
  @NonNull
  public final TextDrawable address;

  @NonNull
  public final AppCompatTextView address2;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final AppCompatImageView appCompatImageView2;

  @NonNull
  public final AppCompatImageView appCompatImageView3;

  @NonNull
  public final AppCompatImageView appCompatImageView4;

  @NonNull
  public final AppCompatImageView appCompatImageView5;

  @NonNull
  public final AppCompatImageView appCompatImageView6;

  @NonNull
  public final TextDrawable comment;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final AppCompatTextView contact;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Holds a nested binding, not a view: bind finds the dynamicPhotoLayout view and wraps it with
   * LayoutDynamicPhotoBinding.bind, so that layout's children are reached through this object's
   * own fields.
   */
  @NonNull
  public final LayoutDynamicPhotoBinding dynamicPhotoLayout;

  @NonNull
  public final AppCompatTextView getAccount;

  @NonNull
  public final AppCompatImageView head;

  @NonNull
  public final TextDrawable like;

  @NonNull
  public final MyImageView likeGif;

  /**
   * Typed as plain View, as is view2, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AppCompatImageView more;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final MyTextView noSignUp;

  @NonNull
  public final AppCompatImageView sex;

  @NonNull
  public final AppCompatTextView signUp;

  @NonNull
  public final MyImageView signUpHead1;

  @NonNull
  public final MyImageView signUpHead2;

  @NonNull
  public final MyImageView signUpHead3;

  @NonNull
  public final MyImageView signUpHead4;

  @NonNull
  public final MyImageView signUpIv;

  @NonNull
  public final TagFlowLayout tagLayout;

  @NonNull
  public final AppCompatTextView theme;

  @NonNull
  public final AppCompatTextView time;

  @NonNull
  public final AppCompatTextView time2;

  @NonNull
  public final AppCompatTextView tv6;

  @NonNull
  public final View view2;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found; the arguments are stored as given.
   */
  private ItemDynamicActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextDrawable address, @NonNull AppCompatTextView address2,
      @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView appCompatImageView2,
      @NonNull AppCompatImageView appCompatImageView3,
      @NonNull AppCompatImageView appCompatImageView4,
      @NonNull AppCompatImageView appCompatImageView5,
      @NonNull AppCompatImageView appCompatImageView6, @NonNull TextDrawable comment,
      @NonNull RecyclerView commentList, @NonNull AppCompatTextView contact,
      @NonNull AppCompatTextView content, @NonNull ConstraintLayout contentLayout,
      @NonNull LayoutDynamicPhotoBinding dynamicPhotoLayout,
      @NonNull AppCompatTextView getAccount, @NonNull AppCompatImageView head,
      @NonNull TextDrawable like, @NonNull MyImageView likeGif, @NonNull View line,
      @NonNull AppCompatImageView more, @NonNull AppCompatTextView name,
      @NonNull MyTextView noSignUp, @NonNull AppCompatImageView sex,
      @NonNull AppCompatTextView signUp, @NonNull MyImageView signUpHead1,
      @NonNull MyImageView signUpHead2, @NonNull MyImageView signUpHead3,
      @NonNull MyImageView signUpHead4, @NonNull MyImageView signUpIv,
      @NonNull TagFlowLayout tagLayout, @NonNull AppCompatTextView theme,
      @NonNull AppCompatTextView time, @NonNull AppCompatTextView time2,
      @NonNull AppCompatTextView tv6, @NonNull View view2) {
    this.rootView = rootView;
    this.address = address;
    this.address2 = address2;
    this.appCompatImageView = appCompatImageView;
    this.appCompatImageView2 = appCompatImageView2;
    this.appCompatImageView3 = appCompatImageView3;
    this.appCompatImageView4 = appCompatImageView4;
    this.appCompatImageView5 = appCompatImageView5;
    this.appCompatImageView6 = appCompatImageView6;
    this.comment = comment;
    this.commentList = commentList;
    this.contact = contact;
    this.content = content;
    this.contentLayout = contentLayout;
    this.dynamicPhotoLayout = dynamicPhotoLayout;
    this.getAccount = getAccount;
    this.head = head;
    this.like = like;
    this.likeGif = likeGif;
    this.line = line;
    this.more = more;
    this.name = name;
    this.noSignUp = noSignUp;
    this.sex = sex;
    this.signUp = signUp;
    this.signUpHead1 = signUpHead1;
    this.signUpHead2 = signUpHead2;
    this.signUpHead3 = signUpHead3;
    this.signUpHead4 = signUpHead4;
    this.signUpIv = signUpIv;
    this.tagLayout = tagLayout;
    this.theme = theme;
    this.time = time;
    this.time2 = time2;
    this.tv6 = tv6;
    this.view2 = view2;
  }

  /**
   * Returns the same root instance every time; it is the view that every field was looked up
   * under.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent supplies LayoutParams for the root and the root is
   * attached nowhere; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ItemDynamicActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws a NullPointerException.
   */
  @NonNull
  public static ItemDynamicActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attachToParent is true: parent is used only so the
    // inflater can build LayoutParams for the root, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.item_dynamic_activity, parent, false);
    // Attaching by hand keeps the returned root as the item's own view; with the inflater's attach
    // flag set, inflate would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view still throws even though the root may already
    // sit inside parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all the required IDs, such as one inflated elsewhere,
   * but rootView itself must be a ConstraintLayout or the final cast throws ClassCastException.
   */
  @NonNull
  public static ItemDynamicActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    // A break on the first null lookup leaves this labeled block, skips the return and falls
    // through to the throw; reaching the end of the block means all lookups succeeded.
    missingId: {
      // Lookups run in alphabetical order of field name, so when several views are absent the
      // error names the earliest one; with both like and tv6 missing, for example, the message
      // names like.
      id = R.id.address;
      // findViewById casts to the declared type by inference, so a view with this ID but an
      // incompatible type fails here with ClassCastException, not with the missing-view error.
      TextDrawable address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address2;
      AppCompatTextView address2 = rootView.findViewById(id);
      if (address2 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = rootView.findViewById(id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.appCompatImageView2;
      AppCompatImageView appCompatImageView2 = rootView.findViewById(id);
      if (appCompatImageView2 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView3;
      AppCompatImageView appCompatImageView3 = rootView.findViewById(id);
      if (appCompatImageView3 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView4;
      AppCompatImageView appCompatImageView4 = rootView.findViewById(id);
      if (appCompatImageView4 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView5;
      AppCompatImageView appCompatImageView5 = rootView.findViewById(id);
      if (appCompatImageView5 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView6;
      AppCompatImageView appCompatImageView6 = rootView.findViewById(id);
      if (appCompatImageView6 == null) {
        break missingId;
      }

      id = R.id.comment;
      TextDrawable comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.commentList;
      RecyclerView commentList = rootView.findViewById(id);
      if (commentList == null) {
        break missingId;
      }

      id = R.id.contact;
      AppCompatTextView contact = rootView.findViewById(id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.content;
      AppCompatTextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.dynamicPhotoLayout;
      // Looked up as a plain View because only its presence is checked here; its children are
      // bound by the call below.
      View dynamicPhotoLayout = rootView.findViewById(id);
      if (dynamicPhotoLayout == null) {
        break missingId;
      }
      // Runs only after the null check, so this method never passes null to
      // LayoutDynamicPhotoBinding.bind; nothing here catches exceptions, so anything that call
      // throws leaves this bind unchanged.
      LayoutDynamicPhotoBinding binddynamicPhotoLayout = LayoutDynamicPhotoBinding.bind(dynamicPhotoLayout);

      id = R.id.getAccount;
      AppCompatTextView getAccount = rootView.findViewById(id);
      if (getAccount == null) {
        break missingId;
      }

      id = R.id.head;
      AppCompatImageView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.like;
      TextDrawable like = rootView.findViewById(id);
      if (like == null) {
        break missingId;
      }

      id = R.id.likeGif;
      MyImageView likeGif = rootView.findViewById(id);
      if (likeGif == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.more;
      AppCompatImageView more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.noSignUp;
      MyTextView noSignUp = rootView.findViewById(id);
      if (noSignUp == null) {
        break missingId;
      }

      id = R.id.sex;
      AppCompatImageView sex = rootView.findViewById(id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.signUp;
      AppCompatTextView signUp = rootView.findViewById(id);
      if (signUp == null) {
        break missingId;
      }

      id = R.id.signUpHead1;
      MyImageView signUpHead1 = rootView.findViewById(id);
      if (signUpHead1 == null) {
        break missingId;
      }

      id = R.id.signUpHead2;
      MyImageView signUpHead2 = rootView.findViewById(id);
      if (signUpHead2 == null) {
        break missingId;
      }

      id = R.id.signUpHead3;
      MyImageView signUpHead3 = rootView.findViewById(id);
      if (signUpHead3 == null) {
        break missingId;
      }

      id = R.id.signUpHead4;
      MyImageView signUpHead4 = rootView.findViewById(id);
      if (signUpHead4 == null) {
        break missingId;
      }

      id = R.id.signUpIv;
      MyImageView signUpIv = rootView.findViewById(id);
      if (signUpIv == null) {
        break missingId;
      }

      id = R.id.tagLayout;
      TagFlowLayout tagLayout = rootView.findViewById(id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.theme;
      AppCompatTextView theme = rootView.findViewById(id);
      if (theme == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time2;
      AppCompatTextView time2 = rootView.findViewById(id);
      if (time2 == null) {
        break missingId;
      }

      id = R.id.tv6;
      AppCompatTextView tv6 = rootView.findViewById(id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // This cast assumes the layout's root is a ConstraintLayout; the nested photo binding is
      // passed here, not the raw dynamicPhotoLayout view.
      return new ItemDynamicActivityBinding((ConstraintLayout) rootView, address, address2,
          appCompatImageView, appCompatImageView2, appCompatImageView3, appCompatImageView4,
          appCompatImageView5, appCompatImageView6, comment, commentList, contact, content,
          contentLayout, binddynamicPhotoLayout, getAccount, head, like, likeGif, line, more, name,
          noSignUp, sex, signUp, signUpHead1, signUpHead2, signUpHead3, signUpHead4, signUpIv,
          tagLayout, theme, time, time2, tv6, view2);
    }
    // getResourceName turns the numeric ID left in id into its package-qualified resource name, so
    // the message shows a readable name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object;
    // nothing here catches it, so it reaches whoever called inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
