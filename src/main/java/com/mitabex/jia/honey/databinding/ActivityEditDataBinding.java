/*
 * Binds the activity_edit_data screen: a RelativeLayout root with an image view, a ProgressView, a
 * text view, a NestedScrollView and three included sections. bind resolves each id in turn. For
 * each of the three sections it finds the include's root and passes it to that section's own bind,
 * so this binding exposes nested binding objects rather than raw views. A missing id at either
 * level ends binding with a NullPointerException naming that id.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.widget.ProgressView;

public final class ActivityEditDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding built from the basisLayout include. Its views are reached through it, as in
   * basisLayout.name, not through fields of this class.
   */
  @NonNull
  public final ActivityEditDataBasisBinding basisLayout;

  @NonNull
  public final AppCompatImageView head;

  @NonNull
  public final AppCompatTextView infoProgress;

  @NonNull
  public final ActivityEditDataPhotoBinding photoLayout;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ActivityEditDataSeniorBinding seniorLayout;

  private ActivityEditDataBinding(@NonNull RelativeLayout rootView,
      @NonNull ActivityEditDataBasisBinding basisLayout, @NonNull AppCompatImageView head,
      @NonNull AppCompatTextView infoProgress, @NonNull ActivityEditDataPhotoBinding photoLayout,
      @NonNull ProgressView progress, @NonNull NestedScrollView scrollView,
      @NonNull ActivityEditDataSeniorBinding seniorLayout) {
    this.rootView = rootView;
    this.basisLayout = basisLayout;
    this.head = head;
    this.infoProgress = infoProgress;
    this.photoLayout = photoLayout;
    this.progress = progress;
    this.scrollView = scrollView;
    this.seniorLayout = seniorLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditDataBinding bind(@NonNull View rootView) {
    // Remember the id of each lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.basisLayout;
      // Looked up as a plain View because only its id matters at this level; its real type is
      // checked by the cast inside the child bind.
      View basisLayout = rootView.findViewById(R.id.basisLayout);
      if (basisLayout == null) {
        break missingId;
      }
      // The child bind searches only inside this subtree, so an id repeated across sections, such
      // as line in the basis, photo and senior layouts, resolves to that section's own view. The
      // child bind can throw before head is looked up, and its message then names the child's
      // missing id.
      ActivityEditDataBasisBinding binding_basisLayout = ActivityEditDataBasisBinding.bind(basisLayout);

      id = R.id.head;
      AppCompatImageView head = rootView.findViewById(R.id.head);
      if (head == null) {
        break missingId;
      }

      id = R.id.infoProgress;
      AppCompatTextView infoProgress = rootView.findViewById(R.id.infoProgress);
      if (infoProgress == null) {
        break missingId;
      }

      id = R.id.photoLayout;
      View photoLayout = rootView.findViewById(R.id.photoLayout);
      if (photoLayout == null) {
        break missingId;
      }
      // Runs only after head and infoProgress have resolved. A failure inside the photo section
      // therefore means every earlier top-level lookup succeeded.
      ActivityEditDataPhotoBinding binding_photoLayout = ActivityEditDataPhotoBinding.bind(photoLayout);

      id = R.id.progress;
      ProgressView progress = rootView.findViewById(R.id.progress);
      if (progress == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(R.id.scrollView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.seniorLayout;
      View seniorLayout = rootView.findViewById(R.id.seniorLayout);
      if (seniorLayout == null) {
        break missingId;
      }
      ActivityEditDataSeniorBinding binding_seniorLayout = ActivityEditDataSeniorBinding.bind(seniorLayout);

      // The root cast succeeds only when bind receives this layout's RelativeLayout root. The
      // three child bindings are passed in place of the raw include views.
      return new ActivityEditDataBinding((RelativeLayout) rootView, binding_basisLayout, head,
          infoProgress, binding_photoLayout, progress, scrollView, binding_seniorLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
