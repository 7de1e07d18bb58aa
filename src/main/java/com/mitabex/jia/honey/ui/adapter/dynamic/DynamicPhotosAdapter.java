/*
 * Shows at most maxCount photo cells as squares of the width given, blurred or rounded, with a
 * number on the last visible cell for the photos left out. The hidden count is worked out again in
 * the constructor and in replaceData, because bindDataForView only reads it. Each bound image view
 * is kept in a SparseArray by position so callers can reach it through getImages.
 */
package com.mitabex.jia.honey.ui.adapter.dynamic;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.base.adapter.RecyclerBaseAdapter;
import com.mitabex.jia.honey.base.adapter.ViewHolder;
import com.mitabex.jia.honey.commot.utils.UIUtil;
import com.mitabex.jia.honey.commot.utils.glide.GlideUtil;
import com.mitabex.jia.honey.databinding.ItemDynamicPhotoBinding;

import java.util.List;

/**
 * 显示照片 adapter
 * widthDp 单位是dp，会自动转为sizePx
 */
public class DynamicPhotosAdapter extends RecyclerBaseAdapter<String> {
    private final int imgW;
    private final int maxCount;
    private int morePhotoCount = 0;
    private SparseArray<ImageView> imageViewSparseArray;

    public SparseArray<ImageView> getImages() {
        return imageViewSparseArray;
    }
    /**
     *
     * @param c context
     * @param list list
     * @param widthDp 换成dp进行布局
     * @param maxCount 最大显示数量
     * @param isBlur 是否是模糊照片
     */
    public DynamicPhotosAdapter(Context c, List<String> list, int widthDp, int maxCount, boolean isBlur) {
        super(c, list);
        imgW = UIUtil.getUiW2Dp(widthDp);
        this.maxCount = maxCount;
        // Goes negative when there are fewer paths than maxCount, which hides the counter below.
        morePhotoCount = getDataList().size() - maxCount;
        imageViewSparseArray = new SparseArray<>();
        // isBlur is only read while binding, which happens after construction.
        this.isBlur = isBlur;
    }

    @Override
    public int getItemCount() {
        // The base list keeps every path while only the first maxCount are shown: 7 paths with
        // maxCount 3 give 3 cells.
        return Math.min(maxCount, super.getItemCount());
    }

    //重新设置数据
    public void replaceData(List<String> d) {
        super.replaceData(d);
        // The data changed, so the hidden count is worked out again; 7 paths with maxCount 3 give
        // 4.
        morePhotoCount = getDataList().size() - maxCount;
    }

    private boolean isBlur;

    @Override
    protected void bindDataForView(ViewHolder holder, String t, int position) {
        ItemDynamicPhotoBinding binding = (ItemDynamicPhotoBinding) holder.viewBinding;

        //设置图片尺寸
        final ViewGroup.LayoutParams layoutParams = binding.img.getLayoutParams();
        layoutParams.width = imgW;
        layoutParams.height = imgW;
        binding.img.setLayoutParams(layoutParams);

        //模糊或圆角图片
        if (isBlur) {
            GlideUtil.loadBlur(getContext(), t, imgW, imgW, binding.img, getDimen(R.dimen.dp5));
        } else {
            GlideUtil.loadRound(getContext(), t, imgW, binding.img);
        }

        //记录图片视图
        imageViewSparseArray.put(position, binding.img);

        //处理多余图片数量
        if (position == getItemCount() - 1 && morePhotoCount > 0) {
            binding.count.setVisibility(View.VISIBLE);
            binding.count.setText(String.valueOf(morePhotoCount));
        } else {
            binding.count.setVisibility(View.GONE);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemDynamicPhotoBinding binding = ItemDynamicPhotoBinding.inflate(LayoutInflater.from(getContext()), parent, false);
        return new ViewHolder(binding);
    }
}
