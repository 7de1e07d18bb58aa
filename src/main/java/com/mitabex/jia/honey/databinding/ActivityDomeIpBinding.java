/*
 * Binds the activity_dome_ip layout to a holder for its LinearLayout root and ten children: two
 * Buttons, six EditTexts, a RecyclerView and a TextView. Both inflate overloads end in bind, which
 * resolves the children one ID at a time in a fixed order. The holder is built only when all ten
 * are found. The first missing one ends the search and is named in a NullPointerException.
 */
package com.mitabex.jia.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;

public final class ActivityDomeIpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button diAdd;

  /**
   * diIp1 to diIp4 are four separate EditTexts, each bound by its own ID, not an array.
   */
  @NonNull
  public final EditText diIp1;

  @NonNull
  public final EditText diIp2;

  @NonNull
  public final EditText diIp3;

  @NonNull
  public final EditText diIp4;

  @NonNull
  public final RecyclerView diList;

  @NonNull
  public final EditText diNode;

  @NonNull
  public final EditText diPort;

  @NonNull
  public final Button diSureUpdate;

  @NonNull
  public final TextView diUrl;

  /**
   * Private; its eleven parameters are filled only by bind, in the same order as the lookups.
   */
  private ActivityDomeIpBinding(@NonNull LinearLayout rootView, @NonNull Button diAdd,
      @NonNull EditText diIp1, @NonNull EditText diIp2, @NonNull EditText diIp3,
      @NonNull EditText diIp4, @NonNull RecyclerView diList, @NonNull EditText diNode,
      @NonNull EditText diPort, @NonNull Button diSureUpdate, @NonNull TextView diUrl) {
    this.rootView = rootView;
    this.diAdd = diAdd;
    this.diIp1 = diIp1;
    this.diIp2 = diIp2;
    this.diIp3 = diIp3;
    this.diIp4 = diIp4;
    this.diList = diList;
    this.diNode = diNode;
    this.diPort = diPort;
    this.diSureUpdate = diSureUpdate;
    this.diUrl = diUrl;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDomeIpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDomeIpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, is returned; the parent still shapes
    // layout params and is dereferenced only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dome_ip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDomeIpBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run di_add, di_ip1 to di_ip4, di_list, di_node, di_port, di_sureUpdate, then di_url,
    // and each failure breaks out with id naming the view just tried.
    missingId: {
      id = R.id.di_add;
      Button diAdd = rootView.findViewById(id);
      if (diAdd == null) {
        break missingId;
      }

      id = R.id.di_ip1;
      EditText diIp1 = rootView.findViewById(id);
      if (diIp1 == null) {
        break missingId;
      }

      id = R.id.di_ip2;
      EditText diIp2 = rootView.findViewById(id);
      if (diIp2 == null) {
        break missingId;
      }

      id = R.id.di_ip3;
      EditText diIp3 = rootView.findViewById(id);
      if (diIp3 == null) {
        break missingId;
      }

      id = R.id.di_ip4;
      EditText diIp4 = rootView.findViewById(id);
      if (diIp4 == null) {
        break missingId;
      }

      id = R.id.di_list;
      RecyclerView diList = rootView.findViewById(id);
      if (diList == null) {
        break missingId;
      }

      id = R.id.di_node;
      EditText diNode = rootView.findViewById(id);
      if (diNode == null) {
        break missingId;
      }

      id = R.id.di_port;
      EditText diPort = rootView.findViewById(id);
      if (diPort == null) {
        break missingId;
      }

      id = R.id.di_sureUpdate;
      Button diSureUpdate = rootView.findViewById(id);
      if (diSureUpdate == null) {
        break missingId;
      }

      id = R.id.di_url;
      TextView diUrl = rootView.findViewById(id);
      if (diUrl == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast requires the root handed to bind to
      // be a LinearLayout.
      return new ActivityDomeIpBinding((LinearLayout) rootView, diAdd, diIp1, diIp2, diIp3, diIp4,
          diList, diNode, diPort, diSureUpdate, diUrl);
    }
    // Example: if di_ip3 is absent, id is R.id.di_ip3 at the break, so the message names di_ip3
    // and the six later IDs are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
