// Stand-in for Matisse's picker screen (com.zhihu.matisse.ui.MatisseActivity): a grid of the images/videos of the
// asked types from MediaStore (newest first). A tap selects or unselects one (up to maxSelectable, refused with a
// toast when an app filter gives an IncapableCause); "确定" (android.R.id.button1) returns RESULT_OK with the chosen
// uris, paths, items and the "原图" (android.R.id.checkbox) state; back returns RESULT_CANCELED. No camera capture.
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.entity.SelectionSpec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Unlike Matisse's picker, this one has no album switcher, preview screen or camera tile, and it
 * lists every requested type in one grid.
 */
public class MatisseActivity extends Activity {
    private final List<Item> items = new ArrayList<>();
    private final List<String> paths = new ArrayList<>();
    private final ArrayList<Item> selected = new ArrayList<>();
    private SelectionSpec spec;
    private CheckBox original;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        spec = SelectionSpec.getInstance();
        // Queries MediaStore on the main thread during onCreate, whereas Matisse loads albums and
        // media through loaders.
        load();
        for (Item item : spec.selectedItems) {
            if (items.contains(item)) selected.add(items.get(items.indexOf(item)));
        }

        int cell = getResources().getDisplayMetrics().widthPixels / Math.max(1, spec.spanCount);
        GridView grid = new GridView(this);
        grid.setId(android.R.id.list);
        grid.setNumColumns(Math.max(1, spec.spanCount));
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public Object getItem(int position) {
                return items.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                FrameLayout frame = (FrameLayout) convertView;
                if (frame == null) {
                    frame = new FrameLayout(MatisseActivity.this);
                    frame.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cell));
                    ImageView image = new ImageView(MatisseActivity.this);
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    frame.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    TextView badge = new TextView(MatisseActivity.this);
                    badge.setTextColor(Color.WHITE);
                    badge.setBackgroundColor(0x99000000);
                    badge.setPadding(12, 4, 12, 4);
                    frame.addView(badge, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
                }
                Item item = items.get(position);
                if (spec.imageEngine != null) {
                    spec.imageEngine.loadThumbnail(MatisseActivity.this, (int) (cell * spec.thumbnailScale), (ImageView) frame.getChildAt(0), item.uri);
                }
                int index = selected.indexOf(item);
                TextView badge = (TextView) frame.getChildAt(1);
                badge.setText(index < 0 ? "" : spec.countable ? String.valueOf(index + 1) : "✓");
                badge.setVisibility(index < 0 ? View.GONE : View.VISIBLE);
                return frame;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> toggle(items.get(position)));

        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        original = new CheckBox(this);
        original.setId(android.R.id.checkbox);
        original.setText("原图");
        original.setChecked(spec.originalChecked);
        original.setVisibility(spec.originalable ? View.VISIBLE : View.GONE);
        // Only tells the listener, whereas Matisse also refuses to check this box while a selected
        // item is over maxOriginalSize.
        original.setOnCheckedChangeListener((button, isChecked) -> {
            if (spec.onCheckedListener != null) spec.onCheckedListener.onCheck(isChecked);
        });
        Button apply = new Button(this);
        apply.setId(android.R.id.button1);
        apply.setText("确定");
        apply.setOnClickListener(v -> apply());
        bar.addView(original, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(apply);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    private void load() {
        List<String> types = new ArrayList<>();
        for (MimeType type : spec.mimeTypes) types.add(type.toString());
        String[] projection = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.SIZE,
                "duration", MediaStore.MediaColumns.DATA};
        // Lacks the size>0 condition that Matisse's media query adds, so zero-byte entries are
        // listed too.
        String where = MediaStore.MediaColumns.MIME_TYPE + " IN (" + TextUtils.join(",", Collections.nCopies(types.size(), "?")) + ")";
        try (Cursor c = getContentResolver().query(MediaStore.Files.getContentUri("external"), projection, where,
                types.toArray(new String[0]), MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            while (c != null && c.moveToNext()) {
                String mime = c.getString(1);
                Uri base = mime != null && mime.startsWith("video/")
                        ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                items.add(new Item(ContentUris.withAppendedId(base, c.getLong(0)), mime, c.getLong(2), c.getLong(3)));
                paths.add(c.getString(4));
            }
        } catch (SecurityException e) {
            // no permission to read media: the grid stays empty
        }
    }

    private void toggle(Item item) {
        if (!selected.remove(item)) {
            if (selected.size() >= spec.maxSelectable) {
                Toast.makeText(this, "最多只能选择 " + spec.maxSelectable + " 个", Toast.LENGTH_SHORT).show();
                return;
            }
            for (Filter filter : spec.filters) {
                IncapableCause cause = filter.check(this, item);
                if (cause != null) {
                    Toast.makeText(this, cause.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            selected.add(item);
        }
        adapter.notifyDataSetChanged();
        if (spec.onSelectedListener != null) spec.onSelectedListener.onSelected(selectedUris(), selectedPaths());
    }

    private ArrayList<Uri> selectedUris() {
        ArrayList<Uri> uris = new ArrayList<>();
        for (Item item : selected) uris.add(item.uri);
        return uris;
    }

    private ArrayList<String> selectedPaths() {
        ArrayList<String> list = new ArrayList<>();
        for (Item item : selected) list.add(paths.get(items.indexOf(item)));
        return list;
    }

    private void apply() {
        // Returns without a result when nothing is chosen, whereas Matisse disables its apply
        // button until something is selected.
        if (selected.isEmpty()) return;
        Intent data = new Intent()
                .putParcelableArrayListExtra(Matisse.EXTRA_RESULT_SELECTION, selectedUris())
                .putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, selectedPaths())
                .putParcelableArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_ITEM, selected)
                .putExtra(Matisse.EXTRA_RESULT_ORIGINAL_ENABLE, original.isChecked());
        setResult(RESULT_OK, data);
        finish();
    }
}
