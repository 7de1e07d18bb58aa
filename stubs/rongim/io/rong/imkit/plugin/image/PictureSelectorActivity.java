// Stand-in for RongCloud IMKit's io.rong.imkit.plugin.image.PictureSelectorActivity: picks pictures to send. Built in
// code: the device's pictures (MediaStore) as a checkable list, a camera entry and a send button. It returns
// RESULT_OK with "sendOrigin" and "android.intent.extra.RETURN_RESULT", a JSON object {uri: 1} of the chosen pictures.
package io.rong.imkit.plugin.image;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectorActivity extends FragmentActivity {
    private static final int REQUEST_CAMERA = 1;
    private final List<String> pictures = new ArrayList<>();
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                pictures.add(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getString(0)).toString());
            }
            cursor.close();
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button camera = new Button(this);
        camera.setText("拍照");
        camera.setOnClickListener(v -> requestCamera());
        root.addView(camera);
        listView = new ListView(this);
        // There is no cap on how many pictures can be checked here, whereas IMKit's selector stops
        // at nine.
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, pictures));
        root.addView(listView, new LinearLayout.LayoutParams(-1, 0, 1));
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(v -> {
            List<String> chosen = new ArrayList<>();
            for (int i = 0; i < pictures.size(); i++) {
                if (listView.isItemChecked(i)) chosen.add(pictures.get(i));
            }
            finishWith(chosen);
        });
        root.addView(send);
        setContentView(root);
    }

    protected void requestCamera() {
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && data != null
                && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            File file = new File(getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                return;
            }
            List<String> chosen = new ArrayList<>();
            chosen.add(Uri.fromFile(file).toString());
            finishWith(chosen);
        }
    }

    private void finishWith(List<String> chosen) {
        JSONObject result = new JSONObject();
        try {
            for (String uri : chosen) result.put(uri, 1);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        setResult(RESULT_OK, new Intent().putExtra("sendOrigin", false)
                .putExtra("android.intent.extra.RETURN_RESULT", result.toString()));
        finish();
    }
}
