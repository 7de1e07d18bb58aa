/*
 * Static helpers for screens and views: converting dp, px and design widths to pixels, changing
 * status bar flags, showing or hiding the soft keyboard, clipboard copy and paste, text sharing,
 * and building GradientDrawable backgrounds. Most helpers use App.getContext() rather than a
 * passed-in context. Every rounded and gradient background helper funnels into the four-argument
 * getGradientDrawable, which treats a one-element radius array as a uniform radius and an
 * eight-element one as per-corner values.
 */
package com.mitabex.jia.honey.commot.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.mitabex.jia.honey.app.App;

public class UIUtil {

    /**
     * Screen width in pixels, cached by getUiW2Dp the first time it is used and read only while it
     * is still 0, so the first value is kept afterwards.
     */
    private static int screenWidth;

    public static Uri res2Uri(int resId) {
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                + App.getContext().getPackageName() + "/" + resId);
    }

    /**
     * Scales a length from a 375-unit-wide design to the real screen width, truncating: on a 1080
     * px screen 20 becomes 20 / 375 * 1080 = 57.6, then 57.
     */
    public static int getUiW2Dp(float dp) {
        if (screenWidth == 0) screenWidth = getScreenWidth(App.getContext());
        return (int) (dp / 375f * screenWidth);
    }

    /**
     * 设置状态栏是否透明
     * @param biz
     */
    public static void translucentStatusBar (Activity biz, boolean hideStatusBarBackground) {
        if(biz == null) {
            return;
        }
        Window window = biz.getWindow();
        if(window == null) return;
        // This flag is needed for the window to draw the status bar background itself, so that the
        // colour set below takes effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (hideStatusBarBackground) {
            // The translucent flag would put the system scrim over the status bar, so it is
            // cleared before the colour is made transparent.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.TRANSPARENT);
            }
            // Lays content out behind the status bar; LAYOUT_STABLE keeps the reported insets
            // steady while bars change.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
        ViewGroup contentViewGroup = window.findViewById(android.R.id.content);
        // The first child of the content frame is the layout set with setContentView; turning off
        // fitsSystemWindows and asking for insets again lets it draw under the status bar instead
        // of being padded below it.
        View rootView = contentViewGroup.getChildAt(0);
        if (rootView != null) {
            rootView.setFitsSystemWindows(false);
            ViewCompat.requestApplyInsets(rootView);
        }
    }

    /**
     * 设置状态栏字体图标为深色
     * @param biz
     */
    public static void setDarkStatusIcon (Activity biz, boolean dark) {
        // android6.0以后可以对状态栏文字颜色和图标进行修改
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && biz != null) {
            Window window = biz.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    // Reads and modifies the current flags so that others, such as the layout
                    // flags set by translucentStatusBar, are kept.
                    int vis = decorView.getSystemUiVisibility();
                    if (dark) {
                        // The light-status-bar flag makes the status bar icons and text dark.
                        vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                    } else {
                        vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                    }
                    decorView.setSystemUiVisibility(vis);
                }
            }
        }
    }

    /**
     * 设置页面背景透明度
     * @param alpha    屏幕透明度0.0-1.0 1表示完全不透明
     */
    public static void backgroundAlpha(Activity biz, float alpha){
        if (biz != null) {
            Window window = biz.getWindow();
            if (window != null) {
                // Changes to the attributes only take effect once they are passed back through
                // setAttributes.
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.alpha = alpha;
                window.setAttributes(lp);
            }
        }
    }

    /**
     * 键盘显示/隐藏
     * @param biz       页面Activity
     * @param isShow    键盘显示还是隐藏 true显示 false隐藏
     */
    public static void softInputHideOrShow (Activity biz, boolean isShow) {
        // A finishing activity is skipped; when nothing has focus the view overload receives null
        // and returns without acting.
        if(null != biz && !biz.isFinishing()){
            View currentFocus = biz.getCurrentFocus();
            softInputHideOrShow(biz, currentFocus, isShow);
        }
    }

    /**
     * 只能View有focus的时候才能生效
     * @param context
     * @param view
     * @param isShow
     */
    public static void softInputHideOrShow (Context context, View view, boolean isShow) {
        if(view == null) {
            return;
        }
        // The context is used only to look up the input method service.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        if (isShow) {
            //显示键盘
            imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        } else {
            // 隐藏键盘
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    /**
     * 自实现Support-v4中DrawableCompat的实现，兼容5.0以下系统着色
     * @param resId
     * @param colors
     */
    public static Drawable tintDrawable(int resId, int colors) {
        return tintDrawable(resId, ColorStateList.valueOf(colors));
    }

    public static Drawable tintDrawable(int resId, ColorStateList colors) {
        // Returns null when the resource cannot be loaded; otherwise the tint is applied to the
        // wrapped drawable, which is the one returned.
        Drawable drawable = ContextCompat.getDrawable(App.getContext(), resId);
        if(drawable == null) return null;
        final Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(wrappedDrawable, colors);
        return wrappedDrawable;
    }

    /**
     * 获取图片id
     * @param imgName
     * @return
     */
    public static int getImgResources(String imgName, String localName) {
        // Returns 0 when no resource with that name and type (localName, e.g. "drawable") exists
        // in this package.
        return App.getContext().getResources().getIdentifier(imgName,localName,App.getContext().getPackageName());
    }

    /**
     * 复制字符串到系统粘贴板
     * @param content
     */
    public static void copyStr(String content) {
        if(!TextUtils.isEmpty(content)) {
            ClipboardManager clipboard = (ClipboardManager)App.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip is plain text labelled "copy"; a success toast follows, and null or empty
            // content is ignored without one.
            ClipData myClip = ClipData.newPlainText("copy", content);
            clipboard.setPrimaryClip(myClip);
            ToastUtils.show("复制成功");
        }
    }

    /**
     * 粘贴
     * @param view
     */
    public static void pasteStr(TextView view){
        if(view != null) {
            // A null result from the clipboard clears the view's text.
            view.setText(getClipboardText());
        }
    }

    /**
     * 获取粘贴板内容
     * @return
     */
    public static String getClipboardText() {
        ClipboardManager clipboard = (ClipboardManager)App.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipdesc = clipboard.getPrimaryClip();
        // Only the first clip item is read; an item with no text gives null, as does an empty
        // clipboard.
        if(clipdesc != null && clipdesc.getItemCount() > 0){
            return clipdesc.getItemAt(0).getText() != null ? clipdesc.getItemAt(0).getText().toString() : null;
        }
        return null;
    }

    /**
     * 唤起系统分享
     * @param shareStr
     * @param shareTitle
     */
    public static void shareSys(Context context, String shareStr, String shareTitle) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareStr);
        // The chooser lets the user pick a target app, with shareTitle as its heading.
        context.startActivity(Intent.createChooser(shareIntent, shareTitle));
    }

    public static int dip2px(int dp) {
        final float scale = App.getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to nearest: 10 dp at density 2.75 is 27.5 + 0.5 = 28
        // px.
        return (int) (dp * scale + 0.5f);
    }


    public static int px2dip(int px) {
        float density = App.getContext().getResources().getDisplayMetrics().density;
        // Rounds the same way: 100 px at density 3 is 33.33 + 0.5 = 33.83, giving 33 dp.
        return (int) (px / density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        WindowManager mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        mWindowManager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    /**
     * Corner radius only shapes rectangles, so this oval's outline is set by its bounds; the
     * colour is applied only for 7- or 9-character strings such as "#FF0000" or "#80FF0000", and
     * other lengths leave it unfilled.
     */
    public static GradientDrawable getBadgeDrawable (int radius, String colorValue) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setCornerRadius(radius);
        if (!TextUtils.isEmpty(colorValue) && (colorValue.length() == 7 || colorValue.length() == 9)) {
            drawable.setColor(Color.parseColor(colorValue));
        }
        return drawable;
    }

    /**
     * 获取无圆脚backgroud
     *
     * @param orientation
     * @param colors
     * @return
     */
    public static GradientDrawable getNoRoundDrawable(GradientDrawable.Orientation orientation, int... colors) {
        // A null radius gives square corners.
        return getGradientDrawable(GradientDrawable.RECTANGLE, orientation, null, colors);
    }

    /**
     * 获取四角圆脚backgroud
     *
     * @param orientation
     * @param colors
     * @return
     */
    public static GradientDrawable getRoundAllDrawable(float radius, GradientDrawable.Orientation orientation, int... colors) {
        // A one-element array is read as a uniform radius for all four corners.
        return getGradientDrawable(GradientDrawable.RECTANGLE, orientation, new float[]{radius}, colors);
    }

    /**
     * 获取左部圆脚backgroud
     *
     * @param orientation
     * @param colors
     * @return
     */
    public static GradientDrawable getRoundLeftDrawable(float radius, GradientDrawable.Orientation orientation, int... colors) {
        // Radii come as x,y pairs in the order top-left, top-right, bottom-right, bottom-left, so
        // the left side rounds indices 0, 1, 6 and 7.
        return getGradientDrawable(GradientDrawable.RECTANGLE, orientation, new float[]{radius, radius, 0, 0, 0, 0, radius, radius}, colors);
    }

    /**
     * 获取顶部圆脚backgroud
     *
     * @param orientation
     * @param colors
     * @return
     */
    public static GradientDrawable getRoundTopDrawable(float radius, GradientDrawable.Orientation orientation, int... colors) {
        // Indices 0 to 3 are the top-left and top-right pairs.
        return getGradientDrawable(GradientDrawable.RECTANGLE, orientation, new float[]{radius, radius, radius, radius, 0, 0, 0, 0}, colors);
    }

    /**
     * 获取右圆脚backgroud
     *
     * @param orientation
     * @param colors
     * @return
     */
    public static GradientDrawable getRoundRightDrawable(float radius, GradientDrawable.Orientation orientation, int... colors) {
        // Indices 2 to 5 are the top-right and bottom-right pairs.
        return getGradientDrawable(GradientDrawable.RECTANGLE, orientation, new float[]{0, 0, radius, radius, radius, radius, 0, 0}, colors);
    }

    /**
     * 获取底部圆脚backgroud
     *
     * @param orientation
     * @param colors
     * @return
     */
    public static GradientDrawable getRoundBottomDrawable(float radius, GradientDrawable.Orientation orientation, int... colors) {
        // Indices 4 to 7 are the bottom-right and bottom-left pairs.
        return getGradientDrawable(GradientDrawable.RECTANGLE, orientation, new float[]{0, 0, 0, 0, radius, radius, radius, radius}, colors);
    }

    /**
     * 实现自定义backgroudDrawble
     *
     * @param colors
     * @return
     */
    public static GradientDrawable getGradientDrawable(int... colors) {
        // No orientation means the GradientDrawable default direction applies when more than one
        // colour is given.
        return getGradientDrawable(GradientDrawable.RECTANGLE, null, null, colors);
    }

    public static GradientDrawable getGradientDrawable( GradientDrawable.Orientation orientation, int... colors) {
        return getGradientDrawable(GradientDrawable.RECTANGLE, orientation, null, colors);
    }

    public static GradientDrawable getGradientDrawable( GradientDrawable.Orientation orientation, float[] radius, int... colors) {
        return getGradientDrawable(GradientDrawable.RECTANGLE, orientation, radius, colors);
    }

    /**
     * A radius of length 1 is uniform, length 8 is per corner, and any other length or null gives
     * square corners; one colour is a solid fill, while several form a gradient along the
     * orientation, which is left at the default when null.
     */
    public static GradientDrawable getGradientDrawable(int shape, GradientDrawable.Orientation orientation, float[] radius, int... colors) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(shape);
        if (radius != null) {
            if (radius.length == 1) {
                gradientDrawable.setCornerRadius(radius[0]);
            } else if (radius.length == 8) {
                gradientDrawable.setCornerRadii(radius);
            } else {
                gradientDrawable.setCornerRadius(0);
            }
        } else {
            gradientDrawable.setCornerRadius(0);
        }
        if (colors != null) {
            if(colors.length == 1)
                gradientDrawable.setColor(colors[0]);
            else
                gradientDrawable.setColors(colors);
        }
        if (orientation != null)
            gradientDrawable.setOrientation(orientation);
        return gradientDrawable;
    }

    /**
     * 具有边框的shape
     */
    public static GradientDrawable getGradientBorderDrawable(int strokeWidth, int strokeColor, float radius, int bgColor) {
        // Eight copies of one radius give the same shape as a uniform radius; the single bgColor
        // becomes a solid fill.
        return getGradientBorderDrawable(GradientDrawable.RECTANGLE, null, strokeWidth, strokeColor, new float[] {
                radius, radius, radius, radius, radius, radius, radius, radius
        }, bgColor);
    }

    /**
     * Uses the same radius, colour and orientation rules as getGradientDrawable, and adds a border
     * only when strokeWidth is above 0.
     */
    public static GradientDrawable getGradientBorderDrawable(int shape, GradientDrawable.Orientation orientation,
                                                             int strokeWidth, int strokeColor, float[] radius, int... colors) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(shape);
        if (radius != null) {
            if (radius.length == 1) {
                gradientDrawable.setCornerRadius(radius[0]);
            } else if (radius.length == 8) {
                gradientDrawable.setCornerRadii(radius);
            } else {
                gradientDrawable.setCornerRadius(0);
            }
        } else {
            gradientDrawable.setCornerRadius(0);
        }
        if (colors != null) {
            if (colors.length == 1)
                gradientDrawable.setColor(colors[0]);
            else
                gradientDrawable.setColors(colors);
        }
        if (orientation != null)
            gradientDrawable.setOrientation(orientation);
        if (strokeWidth > 0) {
            gradientDrawable.setStroke(strokeWidth, strokeColor);
        }
        return gradientDrawable;
    }
}
