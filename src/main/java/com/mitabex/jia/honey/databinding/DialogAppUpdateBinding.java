/*
 * Binds the dialog_app_update layout under a RelativeLayout root. inflate creates the view tree,
 * and bind resolves ten child views by id before building the immutable holder: a
 * NestedScrollView, two RelativeLayout sections, four text views, an image view, a check box and a
 * ProgressView. Lookups follow field order, and the first id not found ends them. Its resource
 * name goes into a NullPointerException, so bind returns no binding with views left unset.
 */
package com.mitabex.jia.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.widget.ProgressView;

public final class DialogAppUpdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NestedScrollView auScroll;

  @NonNull
  public final RelativeLayout updateBottom;

  @NonNull
  public final AppCompatImageView updateClose;

  @NonNull
  public final AppCompatTextView updateContent;

  @NonNull
  public final AppCompatTextView updateDownload;

  /**
   * ProgressView is a widget class of this package; the assignment from findViewById casts to it,
   * so a view of an unrelated class under update_progress fails with ClassCastException instead of
   * being stored.
   */
  @NonNull
  public final ProgressView updateProgress;

  @NonNull
  public final AppCompatCheckBox updatePrompt;

  @NonNull
  public final RelativeLayout updateTop;

  @NonNull
  public final AppCompatTextView updateTv;

  @NonNull
  public final AppCompatTextView updateVersion;

  private DialogAppUpdateBinding(@NonNull RelativeLayout rootView,
      @NonNull NestedScrollView auScroll, @NonNull RelativeLayout updateBottom,
      @NonNull AppCompatImageView updateClose, @NonNull AppCompatTextView updateContent,
      @NonNull AppCompatTextView updateDownload, @NonNull ProgressView updateProgress,
      @NonNull AppCompatCheckBox updatePrompt, @NonNull RelativeLayout updateTop,
      @NonNull AppCompatTextView updateTv, @NonNull AppCompatTextView updateVersion) {
    this.rootView = rootView;
    this.auScroll = auScroll;
    this.updateBottom = updateBottom;
    this.updateClose = updateClose;
    this.updateContent = updateContent;
    this.updateDownload = updateDownload;
    this.updateProgress = updateProgress;
    this.updatePrompt = updatePrompt;
    this.updateTop = updateTop;
    this.updateTv = updateTv;
    this.updateVersion = updateVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root receives no layout parameters
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never given to the inflater, which keeps the returned view the root; the
    // addView below needs a non-null parent when attachment is requested.
    View root = inflater.inflate(R.layout.dialog_app_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppUpdateBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every findViewById, so after a break it names the failing lookup;
    // e.g. with update_prompt absent, the six earlier lookups succeed and id equals
    // R.id.update_prompt.
    missingId: {
      id = R.id.au_scroll;
      NestedScrollView auScroll = rootView.findViewById(id);
      if (auScroll == null) {
        break missingId;
      }

      id = R.id.update_bottom;
      RelativeLayout updateBottom = rootView.findViewById(id);
      if (updateBottom == null) {
        break missingId;
      }

      id = R.id.update_close;
      AppCompatImageView updateClose = rootView.findViewById(id);
      if (updateClose == null) {
        break missingId;
      }

      id = R.id.update_content;
      AppCompatTextView updateContent = rootView.findViewById(id);
      if (updateContent == null) {
        break missingId;
      }

      id = R.id.update_download;
      AppCompatTextView updateDownload = rootView.findViewById(id);
      if (updateDownload == null) {
        break missingId;
      }

      id = R.id.update_progress;
      ProgressView updateProgress = rootView.findViewById(id);
      if (updateProgress == null) {
        break missingId;
      }

      id = R.id.update_prompt;
      AppCompatCheckBox updatePrompt = rootView.findViewById(id);
      if (updatePrompt == null) {
        break missingId;
      }

      id = R.id.update_top;
      RelativeLayout updateTop = rootView.findViewById(id);
      if (updateTop == null) {
        break missingId;
      }

      id = R.id.update_tv;
      AppCompatTextView updateTv = rootView.findViewById(id);
      if (updateTv == null) {
        break missingId;
      }

      id = R.id.update_version;
      AppCompatTextView updateVersion = rootView.findViewById(id);
      if (updateVersion == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all ten lookups pass, so a wrong root type
      // shows up as ClassCastException, not as the missing-view message.
      return new DialogAppUpdateBinding((RelativeLayout) rootView, auScroll, updateBottom,
          updateClose, updateContent, updateDownload, updateProgress, updatePrompt, updateTop,
          updateTv, updateVersion);
    }
    // The id left by the failed step is turned into its package-qualified resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
