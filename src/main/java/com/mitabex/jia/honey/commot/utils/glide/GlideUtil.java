/*
 * Wraps Glide image loading in static helpers that mostly return early for a null context, a
 * missing source or a finishing Activity, use a default drawable as both placeholder and error
 * image, and load into an ImageView. Most overloads only fill in a default error drawable, size or
 * corner radius and delegate to one full-argument method per style: plain, circle, rounded,
 * grayscale, blurred or GIF. For http URLs the requested size goes into a query segment, mostly
 * built by formatUrl2Png, while other sources are sized locally with Glide's override. loadOneGif
 * also reads per-frame delays through reflection so it can call back when a single GIF play ends.
 */
package com.mitabex.jia.honey.commot.utils.glide;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.commot.utils.UIUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class GlideUtil {

    /**
     * Tag for the Log.i calls that print the final, possibly rewritten, URL before each sized
     * load.
     */
    private static String TAG = GlideUtil.class.getSimpleName();
    /**
     * Default placeholder/error drawables: errorImg for plain loads, errorCircleImg for circle
     * loads, errorRoundImg for rounded loads.
     */
    private static final int errorImg = R.drawable.a_moren_fang;
    private static final int errorCircleImg = R.mipmap.ic_morentouxiang;
    private static final int errorRoundImg = R.drawable.a_moren_yuanjiao;


    /**
     * Loads the URL unchanged with no size handling, unlike the sized overloads below.
     */
    public static void load(Context context, String url, ImageView imageView) {
        if (context != null && !TextUtils.isEmpty(url)) {
            // Returning before Glide.with means no request is started for an Activity that is
            // already finishing.
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                return;
            }
            RequestOptions requestOptions = new RequestOptions()
                    .error(errorImg)
                    .placeholder(errorImg);
            Glide.with(context).load(url).apply(requestOptions).into(imageView);
        }
    }

    /**
     * The single int is used as both width and height, and errorImg is the error drawable.
     */
    public static void load(Context context, String url, int defult, ImageView imageView) {
        load(context, errorImg, url, defult, defult, imageView);
    }

    public static void load(Context context, String url, int width, int height, ImageView imageView) {
        load(context, errorImg, url, width, height, imageView);
    }

    /**
     * defult is the error/placeholder drawable and defultLitle is the square size used for both
     * width and height.
     */
    public static void load(Context context, int defult, String url, int defultLitle, ImageView imageView) {
        load(context, defult, url, defultLitle, defultLitle, imageView);
    }

    /**
     * 不圆角加载
     *
     * @param context       上下文
     * @param errorDefault  错误要显示的默认图
     * @param url           网络地址
     * @param defultLitle   要显示的宽度
     * @param defaultHeight 要显示的高度
     * @param imageView
     */
    public static void load(Context context, int errorDefault, String url, int defultLitle, int defaultHeight, ImageView imageView) {
        if (context != null && !TextUtils.isEmpty(url)) {
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                return;
            }

            RequestOptions requestOptions = new RequestOptions()
                    .error(errorDefault)
                    .placeholder(errorDefault);
            // An http URL gets the size as a query segment, e.g. 200 and 100 give
            // "imageView/1/w/200/h/100" merged by formatUrl2Png; any other string is resized by
            // override instead, so only one of the two applies.
            if (url.startsWith("http")) {
                url = formatUrl2Png(url, "imageView/1/w/"+defultLitle+"/h/"+defaultHeight);
            } else {
                requestOptions = requestOptions.override(defultLitle,defaultHeight);
            }
            Log.i(TAG,url);
            Glide.with(context).load(url).apply(requestOptions).into(imageView);
        }
    }



    public static void loadCircle(Context context, String url, int defuRes, ImageView imageView) {
        if (context != null && !TextUtils.isEmpty(url)) {
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                return;
            }
            RequestOptions requestOptions = new RequestOptions()
                    .error(errorCircleImg)
                    .placeholder(errorCircleImg);
            // Builds the query here rather than through formatUrl2Png, so there is no .mp4 frame
            // handling; e.g. size 80 turns "a.jpg?x=1" into "a.jpg?imageView/1/w/80/h/80|x=1", and
            // a URL without "?" just gets the query appended.
            if (url.startsWith("http")) {
                String defultQuriy="?imageView/1/w/"+defuRes+"/h/"+defuRes;
                if (url.contains("?")){
                    // String.replace changes every "?" in the URL, not only the first.
                    url=url.replace("?",defultQuriy+"|");
                }else {
                    url=url+defultQuriy;
                }
            } else {
                // override with one int requests a square of defuRes by defuRes.
                requestOptions = requestOptions.override(defuRes);
            }
            RequestOptions requestOptions_circle = requestOptions.transform(new CircleTransform());
            Log.i(TAG,url);
            Glide.with(context).load(url).apply(requestOptions_circle).into(imageView);
        }
    }



    /**
     * 圆角
     *
     * @param context
     * @param url
     * @param imageView
     */
    public static void loadRound(Context context, String url, int defuRes, ImageView imageView) {
        loadRound(context, errorRoundImg, url, defuRes, imageView);
    }

    public static void loadRound(Context context, int errorRes, String url, int defuRes, ImageView imageView) {
        loadRound(context, errorRes, url, defuRes, defuRes, imageView);
    }

    public static void loadRound(Context context, String url, int defuWidth, int defuHeight, ImageView imageView) {
        loadRound(context, errorRoundImg, url, defuWidth, defuHeight, imageView);
    }

    public static void loadRound(Context context, String url, int defuWidth, int defuHeight, ImageView imageView, int radius) {
        loadRound(context, errorRoundImg, url, defuWidth, defuHeight, imageView, radius);
    }

    /**
     * Every loadRound overload that passes no radius ends here with a radius of UIUtil.dip2px(5).
     */
    public static void loadRound(Context context, int errorRes, String url, int defuWidth, int defuHeight, ImageView imageView) {
        loadRound(context, errorRes, url, defuWidth, defuHeight,imageView, UIUtil.dip2px(5));
    }

    public static void loadRound(Context context, int errorRes, String url, int defuWidth, int defuHeight, ImageView imageView,int radius) {
        if (context != null && !TextUtils.isEmpty(url)) {
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                return;
            }
            // RoundTransform is added before the size branch, so it applies to both http and local
            // sources.
            RequestOptions requestOptions = new RequestOptions()
                    .error(errorRes)
                    .placeholder(errorRes)
                    .transform(new RoundTransform(context, radius));
            if (url.startsWith("http")) {
                url = formatUrl2Png(url, "imageView/1/w/"+defuWidth+"/h/"+defuHeight);
            }else {
                requestOptions = requestOptions.override(defuWidth,defuHeight);
            }
            Log.i(TAG,url);
            Glide.with(context).load(url).apply(requestOptions).into(imageView);
        }
    }

    /**
     * 黑白
     *
     * @param context
     * @param url
     * @param imageView
     */
    public static void loadBlackWhite(Context context, String url, ImageView imageView) {
        if (context != null && !TextUtils.isEmpty(url)) {
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                return;
            }

            RequestOptions requestOptions = new RequestOptions()
                    .error(errorImg)
                    .placeholder(errorImg)
                    .transform(new BlackWhiteTransformation());
            Glide.with(context).load(url).apply(requestOptions).into(imageView);
        }
    }

    /**
     * errorRes -1 makes loadBlur pick a default drawable because it only uses errorRes when it is
     * above 0, and radius 0 selects the square, centerCrop branch.
     */
    public static void loadBlur(Context context, String url, int defuWidth, ImageView imageView) {
        loadBlur(context, -1, url, defuWidth, defuWidth, imageView, 0);
    }

    public static void loadBlur(Context context, String url, int defuWidth, int defuHeigth, ImageView imageView) {
        loadBlur(context, -1, url, defuWidth, defuHeigth, imageView, 0);
    }

    public static void loadBlur(Context context, int errorRes, String url, int defuWidth, int defuHeigth, ImageView imageView) {
        loadBlur(context, errorRes, url, defuWidth, defuHeigth, imageView, 0);
    }

    public static void loadBlur(Context context, String url, int defuWidth, int defuHeigth, ImageView imageView, int radius) {
        loadBlur(context, -1, url, defuWidth, defuHeigth, imageView, radius);
    }

    /**
     * 模糊
     *
     * @param context
     * @param url
     * @param defuWidth
     * @param imageView
     */
    public static void loadBlur(Context context, int errorRes, String url, int defuWidth, int defuHeigth, ImageView imageView, int radius) {
        if (context != null && !TextUtils.isEmpty(url)) {
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                return;
            }
            RequestOptions requestOptions = new RequestOptions();
            // A positive radius gives rounded corners with the rounded default drawable; otherwise
            // the image is centerCropped with the square default.
            if (radius > 0) {
                requestOptions = requestOptions.error(errorRes > 0 ? errorRes : R.drawable.a_moren_yuanjiao)
                        .placeholder(errorRes > 0 ? errorRes : R.drawable.a_moren_yuanjiao)
                        .transforms(new RoundTransform(context, radius));
            } else {
                requestOptions = requestOptions.error(errorRes > 0 ? errorRes : R.drawable.a_moren_fang)
                        .placeholder(errorRes > 0 ? errorRes : R.drawable.a_moren_fang)
                        .centerCrop();
            }

            if (url.startsWith("http")) {
                // The query chains three steps joined by "|": convert to png, resize to the given
                // box, then blur; for .mp4 URLs formatUrl2Png also prepends a frame grab.
                String defultQuriy="imageMogr2/format/png|imageView/1/w/"+defuWidth+"/h/"+defuHeigth+"|imageMogr2/blur/50x60";
                url = formatUrl2Png(url, defultQuriy);
            } else {
                requestOptions = requestOptions.override(defuWidth, defuHeigth);
            }
            Log.i(TAG,url);
            Glide.with(context).load(url).apply(requestOptions).into(imageView);
        }
    }

    /**
     * resourceId is passed to Glide as an Object, so any model Glide can load as a GIF works here;
     * the RequestOptions are empty, so there is no placeholder or error drawable.
     */
    public static void loadGif(Context context, Object resourceId, ImageView imageView) {
        if (context != null && resourceId != null) {
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                return;
            }
            RequestOptions requestOptions = new RequestOptions();
            Glide.with(context).asGif().load(resourceId).apply(requestOptions).into(imageView);
        }
    }

    /**
     * Called once the single play started by loadOneGif has had time to finish.
     */
    public interface GifListener {
        void gifPlayComplete();
    }

    public static void loadOneGif(Context context, Object resourceId, ImageView imageView, GifListener gifListener) {
        if (context != null && resourceId != null) {
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                return;
            }
            Glide.with(context).asGif().load(resourceId).listener(new RequestListener<GifDrawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {

                    // Walks Glide's private fields GifDrawable.state, then GifState.frameLoader,
                    // then GifFrameLoader.gifDecoder, and calls getDelay(i) for each frame; all of
                    // this runs before setLoopCount, so if any lookup throws, the GIF keeps its
                    // default looping and gifPlayComplete is never called.
                    try {
                        // 通过反射取出GifDecoder，累加每帧时长，只播放一次，结束后回调
                        Field gifStateField = GifDrawable.class.getDeclaredField("state");
                        gifStateField.setAccessible(true);
                        Class gifStateClass = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");
                        Field gifFrameLoaderField = gifStateClass.getDeclaredField("frameLoader");
                        gifFrameLoaderField.setAccessible(true);
                        Class gifFrameLoaderClass = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
                        Field gifDecoderField = gifFrameLoaderClass.getDeclaredField("gifDecoder");
                        gifDecoderField.setAccessible(true);
                        Class gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                        Object gifState = gifStateField.get(resource);
                        Object gifFrameLoader = gifFrameLoaderField.get(gifState);
                        Object gifDecoder = gifDecoderField.get(gifFrameLoader);
                        Method getDelay = gifDecoderClass.getDeclaredMethod("getDelay",int.class);
                        getDelay.setAccessible(true);
                        // Limits the animation to one play so the summed delays match how long it
                        // shows.
                        resource.setLoopCount(1);
                        int sum = 0;
                        int frameCount = resource.getFrameCount();
                        // Example: three frames with delays 100, 100 and 200 give sum 400, so the
                        // callback is posted to run 400 ms after the resource is ready.
                        for (int i = 0; i < frameCount; i++) {
                            int delay = (int) getDelay.invoke(gifDecoder,i);
                            sum +=delay;
                        }
                        // The null check runs inside the posted task, so a null listener still
                        // gets a single play with no callback.
                        imageView.postDelayed(() -> {
                            if (gifListener != null) {
                                gifListener.gifPlayComplete();
                            }
                        }, sum);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    // Returning false lets Glide continue and set the GifDrawable into imageView
                    // itself.
                    return false;
                }
            }).into(imageView);
        }
    }

    /**
     * 视频 把jpg转换为png 加效果
     *
     * @param baseUrl
     * @param defultQuriy imageMogr2/format/png|imageView/1/w/300/h/300|imageMogr2/blur/50x60
     * @return
     */
    private static String formatUrl2Png(String baseUrl, String defultQuriy) {
        String url = baseUrl;
        // Any URL containing ".mp4" gets "vframe/png/offset/0" first, so its first frame is taken
        // as a png before the other steps.
        if (baseUrl.contains(".mp4")) {
            defultQuriy = "vframe/png/offset/0" + "|" + defultQuriy;
        }
        // An existing "?vframe/jpg/offset/0" suffix is replaced by the new query; e.g.
        // "v.mp4?vframe/jpg/offset/0" with "imageView/1/w/100/h/100" becomes
        // "v.mp4?vframe/png/offset/0|imageView/1/w/100/h/100".
        if (baseUrl.endsWith("?vframe/jpg/offset/0")) {
            url = baseUrl.replace("?vframe/jpg/offset/0", "?" + defultQuriy);
        } else {
            // Otherwise the query is inserted after every "?" and joined to the existing
            // parameters with "|"; a URL with no "?" gets "?" plus the query appended.
            if (baseUrl.contains("?")) {
                url = baseUrl.replace("?", "?" + defultQuriy + "|");
            } else {
                url = baseUrl + "?" + defultQuriy;
            }
        }
        return url;
    }
}
