/*
 * Shows a horizontal row of photo thumbnails followed by an add tile, and reports taps to an
 * OnItemClickListener. Callers set the viewer's private-photo permission, sizes and limit first,
 * then call setUserPhoto, which rebuilds the URI lists and redraws every child. Public photos, and
 * private photos the viewer may see, load with rounded corners; other private photos load blurred
 * with a lock icon on top. A thumbnail tap passes the viewable URI list, the list of all drawn
 * URIs, the image views keyed by child index, and the tapped index.
 */
package com.mitabex.jia.honey.widget;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.commot.utils.CollectionUtils;
import com.mitabex.jia.honey.commot.utils.UIUtil;
import com.mitabex.jia.honey.commot.utils.glide.GlideUtil;
import com.mitabex.jia.honey.ui.listener.OnClickListenerEx;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片列表显示、增加图片
 */
public class PhotoListView extends LinearLayout {

    /**
     * Thumbnail and add-tile size in pixels, 108dp by default; it is read only while views are
     * built, so a change through setImgSize shows at the next setUserPhoto.
     */
    private int imgW;
    private int imgH;
    private int imgMargin;
    private List<String> publicPhoto;
    private List<String> privatePhoto;
    /**
     * Upper bound on viewable photos; the add tile appears only while their count is below it.
     */
    private int editMaxCount = 12;
    /**
     * Thumbnail image views keyed by their child index in this layout, recreated on each
     * setUserPhoto.
     */
    private SparseArray<ImageView> images;
    private OnItemClickListener listener;
    private boolean isCanLookPrivatePhoto = false;
    /**
     * This list and the next receive the same URIs: public photos, plus private ones when the
     * viewer may see them.
     */
    private List<Uri> photoUri;
    private List<Uri> canLookPhotoUri;
    /**
     * URIs of every drawn thumbnail in draw order, so each entry's index equals its view's child
     * index.
     */
    private List<Uri> allPhotoUri;
    private int paddingL;
    private int paddingR;

    public interface OnItemClickListener {
        void onAdd(int position);

        /**
         * photoPath is the viewable list, bigPhotoPath the list of all drawn photos, and position
         * the tapped view's child index.
         */
        void onLook(List<Uri> photoPath, List<Uri> bigPhotoPath, SparseArray<ImageView> images, boolean isPrivatePhoto, int position);
    }

    public void setImgSize(int w) {
        imgW = w;
        imgH = w;
    }

    public PhotoListView(Context context) {
        this(context, null);
    }

    public PhotoListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public PhotoListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        imgW = getResources().getDimensionPixelOffset(R.dimen.dp108);
        imgH = imgW;
        imgMargin = UIUtil.dip2px(4);
        // Gives 11dp left and right padding and zero top and bottom through the one-argument
        // overload below.
        setPadding(UIUtil.dip2px(11));
    }

    /**
     * 设置可以查看私享照状态
     */
    public void setCanLookPrivatePhoto(boolean privatePhoto) {
        // Read by setUserPhoto, so it must be set before that call to change which photos are
        // viewable or blurred.
        this.isCanLookPrivatePhoto = privatePhoto;
    }

    public boolean isCanLookPrivatePhoto() {
        return isCanLookPrivatePhoto;
    }

    public void setPadding(int left) {
        paddingL = left;
        paddingR = left;
        // Any existing top or bottom padding is replaced with zero.
        setPadding(left, 0, left, 0);
    }

    public void setEditMaxCount(int editMaxCount) {
        this.editMaxCount = editMaxCount;
    }

    /**
     * Resets all per-photo state, rebuilds the viewable list, then redraws. Example: three public
     * and two private paths without permission give a viewable list of three, five thumbnails, and
     * with the default limit of 12 an add tile at child index 5.
     */
    public void setUserPhoto(List<String> publicPhoto, List<String> privatePhoto) {
        images = new SparseArray<>();
        photoUri = new ArrayList<>();
        canLookPhotoUri = new ArrayList<>();
        allPhotoUri = new ArrayList<>();
        this.publicPhoto = publicPhoto;
        this.privatePhoto = privatePhoto;
        addPhotos(publicPhoto);
        if (isCanLookPrivatePhoto) {//有权限查看则添加私享照
            addPhotos(privatePhoto);
        }
        drawPhoto();
    }

    private void addPhotos(List<String> photoPaths) {
        // Null or empty lists add nothing.
        if (CollectionUtils.isEmpty(photoPaths)) {
            return;
        }
        for (String path : photoPaths) {
            addPhoto(path);
        }
    }

    /**
     * Empty or null paths are skipped here, as they are when thumbnails are drawn, so indexes
     * into the viewable list line up with the drawn public and viewable photos.
     */
    private void addPhoto(String path) {
        if (!TextUtils.isEmpty(path)) {
            photoUri.add(Uri.parse(path));
            canLookPhotoUri.add(Uri.parse(path));
        }
    }


    /**
     * 绘制图片到控件上
     */
    private void drawPhoto() {
        // Clearing children first makes getChildCount-based indexes start at zero on each redraw.
        removeAllViews();
        int len = photoUri == null ? 0 : photoUri.size();
        // The check uses only the viewable count, but once it passes, every non-empty entry in both
        // raw lists is drawn, including private photos the viewer cannot see.
        if (len > 0) {//有再添加照片，不然不显示照片
            int publicLen = publicPhoto == null ? 0 : publicPhoto.size();
            int privateLen = privatePhoto == null ? 0 : privatePhoto.size();
            for (int i = 0; i < publicLen; i++) {//公有照
                addImageView(publicPhoto.get(i), false, false);
            }
            for (int i = 0; i < privateLen; i++) {//私享照
                // The third argument blurs the photo when the viewer lacks permission.
                addImageView(privatePhoto.get(i), true, !isCanLookPrivatePhoto);
            }
        }
        if (len < editMaxCount) {
            // Taken before the tile is added, so it equals the number of thumbnails drawn before
            // it.
            final int pos = getChildCount();
            AppCompatImageView imgAdd = new AppCompatImageView(getContext());
            imgAdd.setImageResource(R.drawable.bg_add_photo);
            LinearLayout.LayoutParams lp = new LayoutParams(imgW, imgH);
            lp.leftMargin = imgMargin;
            lp.rightMargin = imgMargin;
            addView(imgAdd, lp);
            imgAdd.setOnClickListener(new OnClickListenerEx() {
                @Override
                public void onOverClick(View v) {
                    if (listener != null) listener.onAdd(pos);
                }
            });
        }
    }

    /**
     * 容器中添加图片
     */
    private void addImageView(String path, final boolean isPrivate, final boolean blurImage) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // Added before the view is created so this URI's index matches pos.
        allPhotoUri.add(Uri.parse(path));
        final int pos = getChildCount();
        RelativeLayout relativeLayout = new RelativeLayout(getContext());
        AppCompatImageView image = new AppCompatImageView(getContext());
        if (!blurImage) {
            GlideUtil.loadRound(getContext(), path, imgW, imgH, image, UIUtil.dip2px(9));
        } else {
            GlideUtil.loadBlur(getContext(), path, imgW, imgH, image, UIUtil.dip2px(9));
        }
        RelativeLayout.LayoutParams imageLp = new RelativeLayout.LayoutParams(imgW, imgH);
        relativeLayout.addView(image, imageLp);
        images.put(pos, image);
        // A locked private photo gets a 37dp lock icon centered over its blurred image.
        if (blurImage) {
            AppCompatImageView unloadImage = new AppCompatImageView(getContext());
            unloadImage.setImageResource(R.mipmap.ic_gerenzhuye_jiesuo);
            int w =  UIUtil.dip2px(37);
            RelativeLayout.LayoutParams imageLp1 = new RelativeLayout.LayoutParams(w, w);
            imageLp1.addRule(RelativeLayout.CENTER_IN_PARENT);
            relativeLayout.addView(unloadImage, imageLp1);
        }

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(imgW, imgH);
        lp.leftMargin = imgMargin;
        lp.rightMargin = imgMargin;
        addView(relativeLayout, lp);
        // 预览
        relativeLayout.setOnClickListener(new OnClickListenerEx() {
            @Override
            public void onOverClick(View v) {
                if (listener != null) {
                    // isPrivate is true for any private photo, including one the viewer is allowed
                    // to see.
                    listener.onLook(canLookPhotoUri, allPhotoUri, images, isPrivate, pos);
                }
            }
        });
    }
}
