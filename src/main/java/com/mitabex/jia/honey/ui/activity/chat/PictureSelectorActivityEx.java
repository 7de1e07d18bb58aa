/*
 * Extends the RongIM picture selector so that an "isOpenCamera" extra jumps straight to the
 * camera, and so that one cancelled result closes the screen.
 */
package com.mitabex.jia.honey.ui.activity.chat;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import io.rong.imkit.plugin.image.PictureSelectorActivity;

public class PictureSelectorActivityEx extends PictureSelectorActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      if (getIntent().getBooleanExtra("isOpenCamera", false)) {

          // requestCamera runs 300 ms after onCreate, posted on a Handler bound to the thread
          // running onCreate.
          new Handler().postDelayed(() -> {
              requestCamera();
          }, 300);
      }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      // Request code 1 returning result code 0 (Activity.RESULT_CANCELED) finishes this activity;
      // every other result goes to the parent handler.
      if (requestCode == 1 && resultCode == 0) {
          finish();
      } else {
          super.onActivityResult(requestCode, resultCode, data);
      }
  }

}
