/*
 * Binds the activity_eggs layout to typed fields. Either inflate overload builds the view tree and
 * hands its root to bind. bind finds the seven child views by id and only then constructs the
 * object, so every field of a returned instance is non-null. Callers read the public fields and
 * pass getRoot() to whatever displays the layout.
 */
package com.mitabex.jia.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;

public final class ActivityEggsBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout because bind casts the root to that class;
   * reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView egg;

  @NonNull
  public final AppCompatImageView hammer;

  @NonNull
  public final AppCompatTextView hitEgg;

  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final AppCompatImageView randomHead;

  @NonNull
  public final AppCompatTextView randomTip;

  @NonNull
  public final Space space;

  /**
   * Private, so bind is the only way to get an instance; the argument order here must match the
   * call at the end of bind.
   */
  private ActivityEggsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView egg,
      @NonNull AppCompatImageView hammer, @NonNull AppCompatTextView hitEgg,
      @NonNull AppCompatImageView iv, @NonNull AppCompatImageView randomHead,
      @NonNull AppCompatTextView randomTip, @NonNull Space space) {
    this.rootView = rootView;
    this.egg = egg;
    this.hammer = hammer;
    this.hitEgg = hitEgg;
    this.iv = iv;
    this.randomHead = randomHead;
    this.randomTip = randomTip;
    this.space = space;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEggsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEggsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than parent, while parent
    // still supplies layout params, so bind always searches from the right view.
    View root = inflater.inflate(R.layout.activity_eggs, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEggsBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first one missing.
    int id;
    missingId: {
      // Views are checked alphabetically by id name. If hammer is missing but egg is found, id
      // still holds R.id.hammer when the break runs, so the message names hammer.
      id = R.id.egg;
      AppCompatImageView egg = rootView.findViewById(id);
      if (egg == null) {
        break missingId;
      }

      id = R.id.hammer;
      AppCompatImageView hammer = rootView.findViewById(id);
      if (hammer == null) {
        break missingId;
      }

      id = R.id.hitEgg;
      AppCompatTextView hitEgg = rootView.findViewById(id);
      if (hitEgg == null) {
        break missingId;
      }

      id = R.id.iv;
      AppCompatImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.randomHead;
      AppCompatImageView randomHead = rootView.findViewById(id);
      if (randomHead == null) {
        break missingId;
      }

      id = R.id.randomTip;
      AppCompatTextView randomTip = rootView.findViewById(id);
      if (randomTip == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      return new ActivityEggsBinding((ConstraintLayout) rootView, egg, hammer, hitEgg, iv,
          randomHead, randomTip, space);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
