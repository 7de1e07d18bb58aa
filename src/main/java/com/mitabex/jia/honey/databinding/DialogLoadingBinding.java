/*
 * Gives typed access to the views of the dialog_loading layout, so callers need no repeated
 * lookups. Both inflate overloads build the view tree and pass it to bind. bind finds a text view
 * and a progress bar by id, checks that both exist, and wraps them together with the
 * RelativeLayout root. A missing view makes bind throw rather than return a partial binding.
 */
package com.mitabex.jia.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView lTv;

  @NonNull
  public final ProgressBar progress;

  private DialogLoadingBinding(@NonNull RelativeLayout rootView, @NonNull TextView lTv,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.lTv = lTv;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here and attaching is done by addView below, so the returned root is
    // the layout's own root and not the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.l_tv;
      TextView lTv = rootView.findViewById(id);
      if (lTv == null) {
        break missingId;
      }

      // This id comes from the platform's android.R, not the app's R, so the layout must give the
      // progress bar that framework id for the lookup to succeed.
      id = android.R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      return new DialogLoadingBinding((RelativeLayout) rootView, lTv, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
