/*
 * Keeps an editable grid of picked photo or video paths whose last entry is usually an
 * empty-string add tile, and reports adds, removals, viewing and playback through
 * OnPhotosListener. A path ending in ".mp4" at position 0 counts as a video, which blocks the add
 * tile from coming back, while maxPhotosNum caps the number of items. The overridden insertItem
 * and removeItem call each other to add or drop that tile after every change, and both set
 * isChanged. Image views of shown photos are kept by position in a SparseArray for callers of
 * getImages.
 */
package com.mitabex.jia.honey.ui.adapter.dynamic;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.base.adapter.RecyclerBaseAdapter;
import com.mitabex.jia.honey.base.adapter.ViewHolder;
import com.mitabex.jia.honey.commot.utils.UIUtil;
import com.mitabex.jia.honey.commot.utils.conversion.StringUtils;
import com.mitabex.jia.honey.commot.utils.glide.GlideUtil;
import com.mitabex.jia.honey.databinding.ItemDynamicReleasePhotoBinding;

import java.util.ArrayList;
import java.util.List;

public class DynamicPhotoAdapter extends RecyclerBaseAdapter<String> {
    /**
     * 1 or 2 selects the cell-width formula and the add tile's background; any other value takes
     * the width branch for 1 and the background branch for 2.
     */
    private int dynamic = 1;
    private OnPhotosListener onPhotosListener;
    private final int imgW;
    private final int imgH;
    private int maxPhotosNum = 9;
    private boolean isChanged = false;
    private SparseArray<ImageView> imageViewSparseArray;

    public DynamicPhotoAdapter(Context context, List<String> list, int dynamic) {
        super(context, list);
        this.dynamic = dynamic;
        // Three cells per row, with the screen width minus four or six dp15 gaps split evenly; for
        // example a 1080px screen with dp15 at 45px and dynamic 1 gives (1080 - 180) / 3 = 300px
        // wide and (int)(300 * 1.1578947) = 347px tall.
        imgW = (UIUtil.getScreenWidth(getContext()) - (dynamic == 2 ? getDimen(R.dimen.dp15) * 6 : getDimen(R.dimen.dp15) * 4)) / 3;
        imgH = (int) (imgW * 1.1578947f);
        // The two-argument base insertItem is used here, so the first add tile skips the cap
        // check, the listener call and isChanged of the override below.
        insertItem("", getItemCount());
        imageViewSparseArray = new SparseArray<>();
    }

    public boolean isChanged() {
        return isChanged;
    }

    public void setMaxPhotosNum(int maxPhotosNum) {
        this.maxPhotosNum = maxPhotosNum;
    }

    public SparseArray<ImageView> getImages() {
        return imageViewSparseArray;
    }

    @Override
    protected void bindDataForView(ViewHolder holder, String t, int position) {
        ItemDynamicReleasePhotoBinding binding = (ItemDynamicReleasePhotoBinding) holder.viewBinding;

        final ViewGroup.LayoutParams layoutParams = binding.image.getLayoutParams();
        layoutParams.height = imgH;
        layoutParams.width = imgW;
        binding.image.setLayoutParams(layoutParams);
        // The empty entry is the add tile, with no close or play badge and a plus icon; tapping it
        // asks the listener to pick media.
        if (t.equals("")) {
            binding.close.setVisibility(View.GONE);
            binding.play.setVisibility(View.GONE);
            binding.image.setBackgroundResource(dynamic == 1 ? R.drawable.round_f5_r5 : R.drawable.bg_activity_add_photo);
            binding.image.setImageResource(R.mipmap.ic_jiahao);
            binding.image.setOnClickListener(v -> {
                if (onPhotosListener != null) {
                    onPhotosListener.onAdd(position);
                }
            });
        } else {
            binding.close.setVisibility(View.VISIBLE);
            binding.image.setBackgroundResource(0);
            // Only the ".mp4" suffix decides video; video cells get a play badge and a playback
            // callback, and their image views are not stored in the SparseArray.
            boolean isVideo = t.endsWith(".mp4");
            GlideUtil.loadRound(getContext(), t, imgW, imgH, binding.image);
            if (isVideo) {
                binding.play.setVisibility(View.VISIBLE);
                binding.image.setOnClickListener(v -> {
                    if (onPhotosListener != null) {
                        onPhotosListener.onVideo(t, v);
                    }
                });
            } else {
                binding.play.setVisibility(View.GONE);
                imageViewSparseArray.put(position, binding.image);
                binding.image.setOnClickListener(v -> {
                    if (onPhotosListener != null) {
                        onPhotosListener.onLook(getPhotosUri(), position);
                    }
                });
            }
        }

        // The listener hears the count from before the removal, for example 3 for [a, b, c, ""],
        // and then removeItem runs the add-tile logic; on the add tile the close button is hidden,
        // so this is not reached there.
        binding.close.setOnClickListener(v -> {
            if (onPhotosListener != null) {
                onPhotosListener.onChange(getRealCount(), false, t, position);
            }
            removeItem(position);
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemDynamicReleasePhotoBinding binding = ItemDynamicReleasePhotoBinding.inflate(LayoutInflater.from(getContext()), parent, false);
        return new ViewHolder(binding);
    }

    public void setOnPhotosListener(OnPhotosListener onPhotosListener) {
        this.onPhotosListener = onPhotosListener;
    }

    //重新设置数据
    public void replaceData(List<String> d) {
        // After swapping in a new list the add tile is rebuilt: an empty list gets only the tile,
        // otherwise one is appended unless the first item is a video, the last item is already the
        // tile, or the list already holds maxPhotosNum items.
        super.replaceData(d);

        //添加默认添加照片
        if (getItemCount() <= 0) {
            insertItem("", getItemCount());
        } else {
            String t = getItem(0);
            boolean hasVideo = false;
            if (!TextUtils.isEmpty(t) && t.endsWith(".mp4")) {
                hasVideo = true;
            }

            //添加添加图片图标
            boolean hasPhotoAdd = !getItem(getItemCount() - 1).equals("");
            // With the default cap of 9, eight photos become nine items with the tile appended,
            // while nine photos get no tile.
            if (!hasVideo && hasPhotoAdd && getItemCount() < maxPhotosNum) {
                insertItem("", getItemCount());
            }
        }
    }

    @Override
    public void removeAll() {
        // Putting the tile back after clearing keeps the list non-empty, which getRealCount and
        // the last-item checks rely on.
        super.removeAll();
        insertItem("", getItemCount());
        isChanged = true;
    }

    @Override
    public void insertItem(String d) {
        // The new path goes just before the last item, the add tile; with only the tile present
        // that is position 0.
        int position = getItemCount() - 1;
        super.insertItem(d, position);
        //处理逻辑
        String t = getItem(0);
        //从删除视频
        if (!TextUtils.isEmpty(t) && t.endsWith(".mp4")) {
            // A video at the front removes whatever sits at position 1: from [""] inserting
            // "a.mp4" gives ["a.mp4", ""], and removing the tile leaves a single video with no
            // tile, since removeItem skips re-adding it for a video.
            removeItem(1);
        } else if (getItemCount() > maxPhotosNum) {//最多maxPhotosNum张图片
            // With a cap of 9, eight photos plus the tile become ten items after insertion, so the
            // tile at the end is dropped; removeItem then sees position 9 is not below 9 and does
            // not re-add it.
            removeItem(getItemCount() - 1);
        }
        if (onPhotosListener != null) {
            // The position reported is where the path went in before any trimming above.
            onPhotosListener.onChange(getRealCount(), true, d, position);
        }
        isChanged = true;
    }

    @Override
    public void removeItem(int position) {
        // This override also runs when insertItem trims, so the add-tile rules below apply to
        // every removal.
        super.removeItem(position);

        imageViewSparseArray.remove(position);

        // An emptied list always gets the tile back, even if the cap or a video would otherwise
        // forbid it.
        if (getItemCount() <= 0) {
            insertItem("", getItemCount());
        } else {
            String t = getItem(0);
            boolean hasVideo = false;
            if (!TextUtils.isEmpty(t) && t.endsWith(".mp4")) {
                hasVideo = true;
            }
            //添加添加图片图标
            boolean hasPhotoAdd = !getItem(getItemCount() - 1).equals("");
            // The test uses the removed position, not the new count: removing the photo at
            // position 3 from nine photos re-adds the tile, while trimming the tile at position 9
            // does not.
            if (!hasVideo && hasPhotoAdd && position < maxPhotosNum) {
                insertItem("", getItemCount());
            }
        }
        isChanged = true;
    }

    //获取list
    public List<String> getPhotos() {
        // Only the lone add tile yields null; otherwise every non-empty path is returned in order,
        // video paths included.
        if (getItemCount() == 1 && TextUtils.isEmpty(getItem(0))) {
            return null;
        }
        List<String> list = new ArrayList<>();
        for (String s : getDataList()) {
            if (!StringUtils.isEmpty(s)) {
                list.add(s);
            }
        }
        return list;
    }

    //获取list-Uri-内部调用
    public List<Uri> getPhotosUri() {
        // Returns null when only the placeholder is present.
        if (getItemCount() == 1 && TextUtils.isEmpty(getItem(0))) {
            return null;
        }
        // Each non-empty path is parsed into a Uri in list order, so onLook's position lines up
        // with this list when no video comes before it.
        List<Uri> list = new ArrayList<>();
        for (String s : getDataList()) {
            if (!StringUtils.isEmpty(s)) {
                list.add(Uri.parse(s));
            }
        }
        return list;
    }

    //获取图片、视频数量
    public int getRealCount() {
        // Only a trailing empty entry is subtracted: [a, b, ""] gives 2 and nine photos without a
        // tile give 9; the list must not be empty, since getItem reads index count - 1.
        int photoCount = 0;
        //排除最后的加号
        boolean hasPhotoAdd = getItem(getItemCount() - 1).equals("");
        if (hasPhotoAdd) {
            photoCount += 1;
        }
        return getItemCount() - photoCount;
    }

    /**
     * The adapter calls onAdd from the add tile, onChange on each insert or close, onLook from
     * photo cells and onVideo from video cells.
     */
    public interface OnPhotosListener {
        //添加图片或视频
        void onAdd(int position);

        //图片、视频数量变化
        void onChange(int num, boolean add, String path, int position);

        //查看照片
        void onLook(List<Uri> list, int position);

        //播放视频
        void onVideo(String path, View view);
    }
}
