/*
 * Starts the media picker, the camera and the crop screen from either an Activity or a Fragment,
 * and returns early when neither gives a Context. The Activity is used whenever both are passed.
 * Results come back through onActivityResult, identified by REQ_GALLERY, REQ_TAKING or REQ_CROP.
 * The picker filter rejects items that cannot be resolved to an existing file. The camera and
 * capture strategy both use the authority of the package name plus ".FileProvider".
 */
package com.mitabex.jia.honey.commot.help;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.app.Const;
import com.mitabex.jia.honey.commot.utils.CollectionUtils;
import com.mitabex.jia.honey.commot.utils.FileUtils;
import com.mitabex.jia.honey.commot.utils.ProcessingImageUtils;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.io.File;
import java.util.List;
import java.util.Set;

public class MatisseHelp {
    private static final String TAG = "MatisseHelp";
    /**
     * Request codes that callers match in onActivityResult: crop result, camera result and picker
     * result, in that order.
     */
    public final static int REQ_CROP = 6551;
    public final static int REQ_TAKING = 6552;
    public final static int REQ_GALLERY = 6553;

    /**
     * JPEG/PNG picker with the camera button shown and an original-size limit of 10.
     */
    public static void openJPGorPNG(Activity activity, int maxSelectable) {
        openCus(activity, null, true, maxSelectable, MimeType.of(MimeType.JPEG, MimeType.PNG), 10, REQ_GALLERY);
    }

    /**
     * MP4-only picker without the camera button and with an original-size limit of 100.
     */
    public static void openVideo(Activity activity, int maxSelectable) {
        openCus(activity, null, false, maxSelectable, MimeType.of(MimeType.MP4), 100, REQ_GALLERY);
    }

    public static void openJPGorPNG(Fragment fragment, int maxSelectable) {
        openCus(null, fragment, true, maxSelectable, MimeType.of(MimeType.JPEG, MimeType.PNG), 10, REQ_GALLERY);
    }

    public static void openVideo(Fragment fragment, int maxSelectable) {
        openCus(null, fragment, false, maxSelectable, MimeType.of(MimeType.MP4), 100, REQ_GALLERY);
    }

    /**
     * Generic picker: requestCode is passed straight to forResult, and the filter accepts an item
     * only if its uri maps to a file that exists on disk.
     */
    public static void openCus(Activity activity, Fragment fragment, boolean capture, int maxSelectable, Set<MimeType> mimeTypes, int maxOriginalSize, int requestCode) {
        if (activity == null && fragment == null) return;
        // A fragment not attached to a context gives null here, and the method returns without
        // opening anything.
        Context context = activity == null ? fragment.getContext() : activity;
        if (context == null) return;
        (activity == null ? Matisse.from(fragment) : Matisse.from(activity))
                .choose(mimeTypes)  // 选择图片的格式。可以全选{@link MimeType#ofAll()}，可以选单(多)类型，如{{@link MimeType#ofImage()}
                .theme(R.style.Matisse_White) // 主题 有白色主题，和默认黑色主题
                .addFilter(new Filter() {
                    @Override
                    protected Set<MimeType> constraintTypes() {
                        return mimeTypes;
                    }

                    @Override
                    public IncapableCause filter(Context context, Item item) {
                        //过滤文件错误的图片
                        String mimeType = item.mimeType;
                        String realFilePath = ProcessingImageUtils.getRealFilePath(context, item.uri); // 这里路径有可能为空
                        // A null path means the item has no file that can be found.
                        if (realFilePath == null) return new IncapableCause("文件不存在");
                        File file = new File(realFilePath);
                        Log.e(TAG, "mimeType:" + mimeType + " size:" + FileUtils.getFormatSize(item.size) + " realFilePath:" + realFilePath + " " + file.exists());
                        if (!file.exists()) {
                            return new IncapableCause("文件不存在");
                        }
                        // A null cause means the item can be selected.
                        return null;
                    }
                })
                .countable(true)//是否显示选中的图片的数字 false的话则显示对号
                .capture(capture)//是否可以去拍照
                .captureStrategy(new CaptureStrategy(true, context.getPackageName() + ".FileProvider")) //存储到哪里
                .showSingleMediaType(true)// 只显示单一媒体类型
                .originalEnable(true)// 原图选项
                .maxSelectable(maxSelectable)// 最大选择数量
                .spanCount(3) // 每行显示个数
                .maxOriginalSize(maxOriginalSize)  // 图片最大的size
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//自定方向
                .thumbnailScale(0.85f) // 缩略图比例
                .imageEngine(new GlideEngine()) // 使用的图片加载引擎
                .setOnSelectedListener((uriList, pathList) -> {
                    // Selection and check listeners only log; they do not change the picker.
                    Log.e(TAG, "onSelected: pathList=" + String.valueOf(pathList));
                })
                .setOnCheckedListener(isChecked -> {
                    Log.e(TAG, "onCheck: isChecked=" + isChecked);
                })
                .forResult(requestCode); // 设置作为启动的Activity result的识别code
    }


    public static void openDynamic(Activity activity, List<Item> selectedList, int type, boolean originalCheck) {
        openDynamic(activity, null, selectedList, type, 0, originalCheck);
    }

    public static void openDynamic(Activity activity, List<Item> selectedList, int type, int selectedSize, boolean originalCheck) {
        openDynamic(activity, null, selectedList, type, selectedSize, originalCheck);
    }

    public static void openDynamic(Fragment fragment, List<Item> selectedList, int type, boolean originalCheck) {
        openDynamic(null, fragment, selectedList, type, 0, originalCheck);
    }

    /**
     * Works out the picker's limits from type. Type 1 allows JPEG/PNG up to 6 minus selectedSize,
     * and type 2 allows a single MP4. Any other type allows up to 9 minus selectedSize, with MP4
     * added only when Const.isCanVideo is set. The overloads without selectedSize pass 0, so they
     * allow 6 or 9.
     */
    public static void openDynamic(Activity activity, Fragment fragment, List<Item> selectedList, int type, int selectedSize, boolean originalCheck) {
        if (activity == null && fragment == null) return;
        Context context = activity == null ? fragment.getContext() : activity;
        if (context == null) return;
        Matisse matisse = (activity == null ? Matisse.from(fragment) : Matisse.from(activity));
        int maxSelectable;
        Set<MimeType> mimeTypes;
        if (type == 1) {
            maxSelectable = 6 - selectedSize;
            mimeTypes = MimeType.of(MimeType.JPEG, MimeType.PNG);
        } else if (type == 2) {
            maxSelectable = 1;
            mimeTypes = MimeType.of(MimeType.MP4);
        } else {
            maxSelectable = 9 - selectedSize;
            if (Const.isCanVideo) {
                mimeTypes = MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.MP4);
            } else {
                mimeTypes = MimeType.of(MimeType.JPEG, MimeType.PNG);
            }
        }
        // For example, type 1 with selectedSize 6 gives 0, and the picker is not opened at all,
        // with no result or callback.
        if (maxSelectable <= 0) return;
        // Kept in a variable so the selection listener below can change maxSelectable on the same
        // creator.
        SelectionCreator selection = matisse.choose(mimeTypes);  // 选择图片的格式。可以全选{@link MimeType#ofAll()}，可以选单(多)类型，如{{@link MimeType#ofImage()}
        selection.theme(R.style.Matisse_White) // 主题 有白色主题，和默认黑色主题
                .addFilter(new Filter() {
                    @Override
                    protected Set<MimeType> constraintTypes() {
                        return mimeTypes;
                    }

                    @Override
                    public IncapableCause filter(Context context, Item item) {
                        //过滤文件错误的图片
                        String mimeType = item.mimeType;
                        String realFilePath = ProcessingImageUtils.getRealFilePath(context, item.uri); // 这里路径有可能为空
                        if (realFilePath == null) return new IncapableCause("文件不存在");
                        File file = new File(realFilePath);
                        Log.e(TAG, "mimeType:" + mimeType + " size:" + FileUtils.getFormatSize(item.size) + " realFilePath:" + realFilePath + " " + file.exists());
                        if (!file.exists()) {
                            return new IncapableCause("文件不存在");
                        }
                        // The video rule is chosen by the .mp4 extension (case-sensitive) and
                        // item.duration in milliseconds: 16,000 or more is rejected and under
                        // 3,000 is rejected, so 15,500 passes and 2,999 fails.
                        if (realFilePath.endsWith(".mp4")) {
                            if (item.duration >= 16 * 1000) {
                                return new IncapableCause("视频时间不能超过15s");
                            } else if (item.duration < 3 * 1000) {
                                return new IncapableCause("视频时间最短3s");
                            }
                        }
                        return null;
                    }
                })
                .countable(true)//是否显示选中的图片的数字 false的话则显示对号
                .capture(true)//是否可以去拍照
                .shoot(true)
                .captureStrategy(new CaptureStrategy(true, context.getPackageName() + ".FileProvider")) //存储到哪里
                .showSingleMediaType(true)// 只显示单一媒体类型
                .originalEnable(true)// 原图选项
                .originalCheck(originalCheck)
                .maxSelectable(maxSelectable)// 最大选择数量
                .spanCount(3) // 每行显示个数
                .setSelItems(selectedList)
                .setType(Const.isCanVideo ? type : -1)
                .maxOriginalSize(5)  // 图片最大的size
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//自定方向
                .thumbnailScale(0.85f) // 缩略图比例
                .imageEngine(new GlideEngine()) // 使用的图片加载引擎
                .setOnSelectedListener((uriList, pathList) -> {
                    Log.e(TAG, "onSelected: pathList=" + String.valueOf(pathList));
                    // When the first selected path is an MP4, the limit is set to 1; otherwise it
                    // goes back to the maxSelectable computed above.
                    if (!CollectionUtils.isEmpty(pathList) && pathList.get(0).endsWith(".mp4")) {
                        selection.maxSelectable(1);
                    } else {
                        selection.maxSelectable(maxSelectable);
                    }
                })
                .setOnCheckedListener(isChecked -> {
                    Log.e(TAG, "onCheck: isChecked=" + isChecked);
                })
                .forResult(REQ_GALLERY); // 设置作为启动的Activity result的识别code
    }

    public static Uri startTakePicture(Activity activity, boolean isMp4) {
        return startTakePicture(activity, null, isMp4);
    }

    public static Uri startTakePicture(Fragment fragment, boolean isMp4) {
        return startTakePicture(null, fragment, isMp4);
    }

    /**
     * Returns the output Uri, or null when no context is available. The camera writes to
     * EXTRA_OUTPUT, so this returned Uri is how the caller finds the file when REQ_TAKING comes
     * back.
     */
    private static Uri startTakePicture(Activity activity, Fragment fragment, boolean isMp4) {
        if (activity == null && fragment == null) return null;
        Context context = activity == null ? fragment.getContext() : activity;
        if (context == null) return null;
        // File name comes from Const.getPhotoName(isMp4) in the FileUtils download folder.
        File file = new File(FileUtils.getDownloadFiles(), Const.getPhotoName(isMp4));
        Uri uri = Uri.fromFile(file);
        Intent dispatchTakePictureIntent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {// 7.0及以上
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".FileProvider", file);//通过FileProvider创建一个content类型的Uri
            dispatchTakePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
        }
        dispatchTakePictureIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        dispatchTakePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The Activity receives the result when given; otherwise the fragment's onActivityResult
        // gets REQ_TAKING.
        if (activity != null) {
            activity.startActivityForResult(dispatchTakePictureIntent, REQ_TAKING);
        } else {
            fragment.startActivityForResult(dispatchTakePictureIntent, REQ_TAKING);
        }
        return uri;
    }

    public static String startUCrop(Activity activity, boolean isSquare, Uri uri) {
        return startUCrop(activity, null, isSquare, uri);
    }

    public static String startUCrop(Fragment fragment, boolean isSquare, Uri uri) {
        return startUCrop(null, fragment, isSquare, uri);
    }

    /**
     * Returns "" for a null uri or a missing context; otherwise it returns the destination path
     * right after launching the crop. The file there is only written when the crop screen finishes
     * with REQ_CROP, so it may not exist yet.
     */
    public static String startUCrop(Activity activity, Fragment fragment, boolean isSquare, Uri uri) {
        if (uri == null) return "";
        if (activity == null && fragment == null) return "";
        Context context = activity == null ? fragment.getContext() : activity;
        if (context == null) return "";
        // Destination name comes from Const.getPhotoName(isSquare) in the FileUtils image folder.
        File file = new File(FileUtils.getImgFiles(), Const.getPhotoName(isSquare));
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(file));
        UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(ActivityCompat.getColor(context, R.color.colorAccent));
        options.setStatusBarColor(ActivityCompat.getColor(context, R.color.colorAccent));
        if (isSquare) {
            // Both branches set the same gestures; square mode differs only by the fixed 1:1 ratio
            // and the free-style frame being turned off below.
            options.setAllowedGestures(1, 0, 1);
            options.withAspectRatio(1, 1);
        } else {
            options.setAllowedGestures(1, 0, 1);//SCALE裁剪框与图片大小同步,ALL都可以
        }
        // Only non-square crops let the user drag the crop frame freely.
        options.setFreeStyleCropEnabled(!isSquare);
        uCrop.withOptions(options);
        if (activity != null) {
            uCrop.start(activity, REQ_CROP);
        } else {
            // The Context-and-Fragment form sends the crop result to the fragment's
            // onActivityResult rather than the host Activity's.
            uCrop.start(context, fragment, REQ_CROP);
        }
        // Logged right after launch, so exists() here reflects the file before cropping has run.
        Log.i(TAG, "裁剪后保存到文件中: " + file + "  " + file.exists());
        return file.getPath();
    }
}
