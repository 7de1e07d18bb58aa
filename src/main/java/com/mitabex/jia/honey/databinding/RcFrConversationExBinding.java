/*
 * Binds the rc_fr_conversation_ex layout, a RelativeLayout holding an image, a RongExtension, a
 * message list container and a ReferenceView, to typed fields. The inflate overloads inflate the
 * layout and pass its root to bind. bind resolves lookAccount, rc_extension, rc_layout_msg_list
 * and rc_reference in that order, and returns a binding only when all four exist. Otherwise it
 * throws with the name of the first id that was not found.
 */
package com.mitabex.jia.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;

import io.rong.imkit.RongExtension;
import io.rong.imkit.reference.ReferenceView;

public final class RcFrConversationExBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView lookAccount;

  @NonNull
  public final RongExtension rcExtension;

  /**
   * Kept as a plain View, so callers must cast it themselves before using any API of a more
   * specific type.
   */
  @NonNull
  public final View rcLayoutMsgList;

  @NonNull
  public final ReferenceView rcReference;

  private RcFrConversationExBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView lookAccount, @NonNull RongExtension rcExtension,
      @NonNull View rcLayoutMsgList, @NonNull ReferenceView rcReference) {
    this.rootView = rootView;
    this.lookAccount = lookAccount;
    this.rcExtension = rcExtension;
    this.rcLayoutMsgList = rcLayoutMsgList;
    this.rcReference = rcReference;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcFrConversationExBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcFrConversationExBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below rather than to the inflater. A true attachToParent with
    // a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.rc_fr_conversation_ex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcFrConversationExBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.lookAccount;
      AppCompatImageView lookAccount = rootView.findViewById(id);
      if (lookAccount == null) {
        break missingId;
      }

      id = R.id.rc_extension;
      RongExtension rcExtension = rootView.findViewById(id);
      if (rcExtension == null) {
        break missingId;
      }

      id = R.id.rc_layout_msg_list;
      View rcLayoutMsgList = rootView.findViewById(id);
      if (rcLayoutMsgList == null) {
        break missingId;
      }

      id = R.id.rc_reference;
      ReferenceView rcReference = rootView.findViewById(id);
      if (rcReference == null) {
        break missingId;
      }

      // The cast demands a RelativeLayout root. The children's own declared types were already
      // enforced by the typed findViewById assignments above.
      return new RcFrConversationExBinding((RelativeLayout) rootView, lookAccount, rcExtension,
          rcLayoutMsgList, rcReference);
    }
    // For example, when lookAccount and rc_extension exist but rc_layout_msg_list does not, id is
    // R.id.rc_layout_msg_list here and the reported name is that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
