/*
 * Edits a grid of photo paths and keeps an empty-string entry at the end as the add tile. New
 * paths go in just before that tile. insertItem and removeItem cap the grid at six photos: they
 * drop the tile when six are present and bring it back when fewer remain. Taps go to
 * OnPhotosListener, and getPhotos and getPathList return the paths without the placeholder.
 */
package com.mitabex.jia.honey.ui.adapter.mine;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.base.adapter.RecyclerBaseAdapter;
import com.mitabex.jia.honey.base.adapter.ViewHolder;
import com.mitabex.jia.honey.commot.utils.UIUtil;
import com.mitabex.jia.honey.commot.utils.conversion.StringUtils;
import com.mitabex.jia.honey.commot.utils.glide.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class PhotosEditAdapter extends RecyclerBaseAdapter<String> {

    private final int imgW;
    private SparseArray<ImageView> imageViewSparseArray;

    public SparseArray<ImageView> getImageViewSparseArray() {
        return imageViewSparseArray;
    }

    private OnPhotosListener onPhotosListener;

    public void setOnPhotosListener(OnPhotosListener onPhotosListener) {
        this.onPhotosListener = onPhotosListener;
    }


    public PhotosEditAdapter(Context context, List<String> list) {
        super(context, list);
        // Tile side in pixels: the screen width minus 75dp, split across three columns.
        this.imgW = (UIUtil.getScreenWidth(getContext()) - getContext().getResources().getDimensionPixelOffset(R.dimen.dp75)) / 3;
        // Calls the base two-argument insert, not the override below, so the add tile lands at the
        // very end.
        insertItem("", getItemCount());//末尾空项作为添加按钮
        imageViewSparseArray = new SparseArray<>();
    }

    @Override
    protected void bindDataForView(ViewHolder holder, String photo, final int position) {
        AppCompatImageView image = (AppCompatImageView) holder.getView(R.id.image);
        AppCompatImageView close = (AppCompatImageView) holder.getView(R.id.close);

        ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
        layoutParams.height = imgW;
        layoutParams.width = imgW;
        image.setLayoutParams(layoutParams);

        // An empty path marks the add tile. It hides the close button, shows a fixed add drawable,
        // and reports its position to onAdd when tapped.
        if (photo.equals("")) {
            close.setVisibility(View.GONE);
            image.setImageResource(R.drawable.bg_add_photo);
            image.setOnClickListener(v -> {
                if (onPhotosListener != null) {
                    onPhotosListener.onAdd(position);
                }
            });
        } else {
            imageViewSparseArray.put(position, image);
            close.setVisibility(View.VISIBLE);
            GlideUtil.loadRound(getContext(), photo, imgW, image);

            image.setOnClickListener(v -> {
                if (onPhotosListener != null) {
                    // onLook gets all photo paths joined by commas, plus the tapped index.
                    onPhotosListener.onLook(getPhotos(), position);
                }
            });
        }


        close.setOnClickListener(v -> removeItem(position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(R.layout.item_photos_edit, parent));
    }

    @Override
    public void insertItem(String dynamicPhotoBean) {
        // Inserts before the last item, which is the add tile. With five photos, the list becomes
        // six photos plus the tile at index 6; the count of 7 then removes index 6 and the tile
        // disappears.
        super.insertItem(dynamicPhotoBean, getItemCount() - 1);
        if (getItemCount() >= 7) {
            removeItem(6);
        }
    }

    @Override
    public void removeItem(int position) {
        super.removeItem(position);
        imageViewSparseArray.remove(position);
        // Removing index 6 (the dropped tile) skips this step. For other removals the tile is
        // re-appended if the last item is a photo, so removing one of six photos leaves five
        // photos plus the tile.
        if (position <= 5) {
            if (!getItem(getItemCount() - 1).equals("")) {
                insertItem("", getItemCount());
            }
        }
    }

    public String getPhotos() {
        // Joins non-empty paths with commas, so ["a", "b", ""] gives "a,b". A comma is added only
        // once result already holds a path.
        StringBuilder result = new StringBuilder();
        for (String photo : getDataList()) {
            if (!StringUtils.isEmpty(photo)) {
                if (!result.toString().equals("")) {
                    result.append(",");
                }
                result.append(photo);
            }
        }
        return result.toString();
    }

    public List<String> getPathList() {
        List<String> result = new ArrayList<>();
        for (String photo : getDataList()) {
            if (!StringUtils.isEmpty(photo)) {
                result.add(photo);
            }
        }
        return result;
    }


    public interface OnPhotosListener {
        void onAdd(int position);

        void onLook(String imgPath, int position);
    }
}
