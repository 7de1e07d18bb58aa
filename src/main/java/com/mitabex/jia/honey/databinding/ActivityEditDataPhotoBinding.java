/*
 * Binds the activity_edit_data_photo layout: a ConstraintLayout root with two RecyclerViews, three
 * MyImageViews, three AppCompatTextViews and three plain Views. Besides standalone inflation,
 * ActivityEditDataBinding calls bind with the root of its photoLayout include. bind checks the
 * eleven ids in the same order as the fields and throws a NullPointerException naming the first
 * missing one. A layout lacking several views therefore reports them one per run.
 */
package com.mitabex.jia.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.widget.systemView.MyImageView;

public final class ActivityEditDataPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyImageView delVideo;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  /**
   * Exposed exactly as found; bind sets no adapter or layout manager on either list, so the caller
   * must do that before items can show.
   */
  @NonNull
  public final RecyclerView privatePhotoList;

  @NonNull
  public final RecyclerView publicPhotoList;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tv3;

  @NonNull
  public final AppCompatTextView tv4;

  @NonNull
  public final MyImageView video;

  @NonNull
  public final MyImageView videoIv;

  /**
   * Private and called only from bind once all eleven views are known to exist, so no field is
   * ever null.
   */
  private ActivityEditDataPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyImageView delVideo, @NonNull View line, @NonNull View line2, @NonNull View line3,
      @NonNull RecyclerView privatePhotoList, @NonNull RecyclerView publicPhotoList,
      @NonNull AppCompatTextView tv2, @NonNull AppCompatTextView tv3,
      @NonNull AppCompatTextView tv4, @NonNull MyImageView video, @NonNull MyImageView videoIv) {
    this.rootView = rootView;
    this.delVideo = delVideo;
    this.line = line;
    this.line2 = line2;
    this.line3 = line3;
    this.privatePhotoList = privatePhotoList;
    this.publicPhotoList = publicPhotoList;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.video = video;
    this.videoIv = videoIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditDataPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditDataPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. A non-null parent only shapes the root's layout params,
    // and the root is added to the parent afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_data_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditDataPhotoBinding bind(@NonNull View rootView) {
    // Remember the id of each lookup so a missing view can be named in the exception.
    int id;
    // Each lookup first records its id, so the throw below always reports the lookup that failed.
    // For example, if delVideo through privatePhotoList resolve and publicPhotoList is absent, id
    // holds R.id.publicPhotoList. The message is then the fixed prefix followed by that id's full
    // resource name.
    missingId: {
      id = R.id.delVideo;
      MyImageView delVideo = rootView.findViewById(R.id.delVideo);
      if (delVideo == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(R.id.line2);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = rootView.findViewById(R.id.line3);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.privatePhotoList;
      RecyclerView privatePhotoList = rootView.findViewById(R.id.privatePhotoList);
      if (privatePhotoList == null) {
        break missingId;
      }

      id = R.id.publicPhotoList;
      RecyclerView publicPhotoList = rootView.findViewById(R.id.publicPhotoList);
      if (publicPhotoList == null) {
        break missingId;
      }

      id = R.id.tv2;
      AppCompatTextView tv2 = rootView.findViewById(R.id.tv2);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      AppCompatTextView tv3 = rootView.findViewById(R.id.tv3);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      AppCompatTextView tv4 = rootView.findViewById(R.id.tv4);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.video;
      MyImageView video = rootView.findViewById(R.id.video);
      if (video == null) {
        break missingId;
      }

      id = R.id.videoIv;
      MyImageView videoIv = rootView.findViewById(R.id.videoIv);
      if (videoIv == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast requires the given view to be a
      // ConstraintLayout, which holds when it is this layout's root.
      return new ActivityEditDataPhotoBinding((ConstraintLayout) rootView, delVideo, line, line2,
          line3, privatePhotoList, publicPhotoList, tv2, tv3, tv4, video, videoIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
