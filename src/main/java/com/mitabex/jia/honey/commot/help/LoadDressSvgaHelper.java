/*
 * Loads SVGA animations from a URL or from assets and hands the decoded drawable either to a
 * LoadSVGACallback or straight to an SVGAImageView. A lazily created singleton owns one SVGAParser
 * built from the application context. Its constructor first makes the SVGA folder under the
 * external pictures directory and installs a 128 MiB HTTP response cache in that folder. It then
 * empties the folder when the stored day is seven or more days old. The public load methods can be
 * called in any order after getInstance.
 */
package com.mitabex.jia.honey.commot.help;

import android.content.Context;
import android.net.http.HttpResponseCache;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.mitabex.jia.honey.commot.dp.SysSp;
import com.mitabex.jia.honey.commot.utils.conversion.TimeUtils;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LoadDressSvgaHelper {
    private final String TAG="LoadDressSvgaHelper";
    /**
     * Created on the first getInstance call and reused afterwards, so the context passed to later
     * calls is ignored.
     */
    private static LoadDressSvgaHelper instance;
    private SVGAParser svgaParser;
    /**
     * Suffix added to the external pictures path; createAnimCacheDir appends a separator, turning
     * it into "/SVGA/" for the rest of the object's life.
     */
    private String savePath="/SVGA";
    public static LoadDressSvgaHelper getInstance(Context context){
        if(instance==null ){
            // The application context is used so the singleton does not keep an Activity alive.
            instance=new LoadDressSvgaHelper(context.getApplicationContext());
        }
        return instance;
    }
    private LoadDressSvgaHelper(Context context){
        svgaParser=new SVGAParser(context);
        // The folder is created before deleteAnimCache runs, and the purge happens whether
        // creation succeeded or not; the boolean only picks the log message.
        boolean creanAnim=createAnimCacheDir(context);
        deleteAnimCache( context);
        if(!creanAnim){
            Log.i(TAG, "创建文件夹失败" );
        }else{
            Log.i(TAG, "创建文件夹成功" );
        }
    }
    /**
     * Returns false if mkdirs fails, and in that case the cache is not installed. It also returns
     * false if installing the cache throws IOException; otherwise it returns true.
     */
    private boolean createAnimCacheDir(Context context){
        boolean b=true;
        if(!savePath.endsWith(File.separator)){
            savePath+= File.separator;
        }
        File path=new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)+savePath);
        if(!path.exists() || !path.isDirectory()){
            b=path.mkdirs();
            if(!b){
                return false;
            }
        }
        try{
            // Same folder as path above; 1024 * 1024 * 128 = 134,217,728 bytes is the size limit
            // for the platform HttpURLConnection cache, installed process-wide.
            HttpResponseCache.install(new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "SVGA"), 1024 * 1024 * 128);
        }catch (IOException e){
            e.printStackTrace();
            b=false;
        }

        return b;
    }

    //清除SGVA缓存
    public void clearAnimCache(Context context){
        File path=new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),"SVGA");
        if(path.exists() && path.isDirectory()){
            Log.i(TAG, "清除SVGA缓存");
            File[] files=path.listFiles();
            for (int i=0;i<files.length;i++){
                files[i].delete();
            }
        }
    }
    /**
     * 清除缓存文件
     */
    private void deleteAnimCache(Context context){
        String currentDate=TimeUtils.longToYMD(System.currentTimeMillis());
        String reqDate=SysSp.readSVGAFileTime();
        if(TextUtils.isEmpty(reqDate)){
            SysSp.saveSVGAFileTime(currentDate);
        }else{
            long time=compareTimeValue(reqDate,currentDate);
            // compareTimeValue returns 7 when parsing fails, so an unreadable stored day also
            // triggers a purge and is overwritten with today.
            if(time>=7){
                SysSp.saveSVGAFileTime(currentDate);
                File path=new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),"SVGA");
                if(path.exists() && path.isDirectory()){
                    Log.i(TAG, "清除SVGA缓存");
                    File[] files=path.listFiles();
                    for (int i=0;i<files.length;i++){
                        files[i].delete();
                    }
                }
            }
        }
    }

    /**
     * Turns slashes into dashes so both day strings parse as yyyy-MM-dd, then divides the
     * millisecond gap by 86,400,000 with integer truncation. For example, days seven apart give
     * 604,800,000 / 86,400,000 = 7.
     */
    private long compareTimeValue(String beginTime,String endTime){
        long value=7;
        SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd");
        String maxTime;
        String minTime;
        try{
            minTime=beginTime.contains("/") ? beginTime.replaceAll("/","-") : beginTime;
            maxTime=endTime.contains("/") ? endTime.replaceAll("/","-") : endTime;
            Date begin=format.parse(minTime);
            Date end=format.parse(maxTime);
            // begin is usually the earlier stored day, so this is negative; the Math.abs below
            // makes the argument order irrelevant.
            value=(begin.getTime()-end.getTime())/(24*60*60*1000);
        }catch (ParseException e){
            e.printStackTrace();
        }
        Log.i(TAG, "时间差="+Math.abs(value));
        return Math.abs(value);//绝对值
    }


    /**
     * MD5 over the UTF-8 bytes, with each of the 16 digest bytes written as two lowercase hex
     * digits, giving a 32-character key; returns null if MD5 is unavailable.
     */
    private String buildCacheKey( String url){
        String cacheKey;
        try{
            final MessageDigest mDigest=MessageDigest.getInstance("MD5");
            mDigest.update(url.getBytes(Charset.forName("UTF-8")));
            final byte[] keysBytes=mDigest.digest();
            cacheKey="";
            for(final byte b : keysBytes){
                cacheKey+=String.format("%02x", b);
            }
        }catch(final NoSuchAlgorithmException e){
            e.printStackTrace();
            return null;
        }
        return cacheKey;
    }

    /**
     * True only when savePath followed by fileName names an existing regular file, not a
     * directory.
     */
    private boolean animFileExis(String fileName){
        StringBuilder path=new StringBuilder();
        path.append(savePath);
        path.append(fileName);
        Log.i(TAG, "文件是否存在："+path.toString() );
        File file=new File(path.toString());
        return file.exists() && file.isFile();
    }

    /**
     * onStarLoadingSVGA fires synchronously before decoding starts; a malformed URL reports
     * onLoadSVGAFail synchronously, while parser results arrive through the completion below.
     */
    public void getLoadAnimStream(String animUrl, LoadSVGACallback callback){
        if(callback!=null){
            callback.onStarLoadingSVGA();
        }
        try{
            svgaParser.decodeFromURL(new URL(animUrl), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    // Each successful decode gets a new SVGADrawable wrapping the parsed entity.
                    SVGADrawable drawable=new SVGADrawable(svgaVideoEntity);
                    if(callback!=null){callback.onLoadSVGASuccess(drawable);}
                }

                @Override
                public void onError() {
                    if(callback!=null){callback.onLoadSVGAFail();}
                }
            });
        }catch (MalformedURLException e){
            if(callback!=null){callback.onLoadSVGAFail();}
        }
    }

    /**
     * Same start/success/fail sequence as the URL loader, but takes an asset name, so there is no
     * URL parsing step to fail early.
     */
    public void loadAssetsSvga(String name,LoadSVGACallback callback){
        if(callback!=null){
            callback.onStarLoadingSVGA();
        }
        svgaParser.decodeFromAssets(name, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                SVGADrawable drawable=new SVGADrawable(svgaVideoEntity);
                if(callback!=null){callback.onLoadSVGASuccess(drawable);}
            }

            @Override
            public void onError() {
                if(callback!=null){callback.onLoadSVGAFail();}
            }
        });
    }

    /**
     * imageView is used without a null check inside the completion, so callers must pass a live
     * view; a decode error or malformed URL leaves the view unchanged.
     */
    public void getLoadAnimStream(String animUrl, SVGAImageView imageView){
        try{
            svgaParser.decodeFromURL(new URL(animUrl), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    SVGADrawable drawable=new SVGADrawable(svgaVideoEntity);
                    imageView.setImageDrawable(drawable);
                    imageView.startAnimation();
                }

                @Override
                public void onError() {

                }
            });
        }catch (MalformedURLException e){
            e.printStackTrace();
        }
    }
    /**
     * A load reports onStarLoadingSVGA first (except in the SVGAImageView overload), then either
     * onLoadSVGASuccess or onLoadSVGAFail.
     */
    public interface LoadSVGACallback{
        void onStarLoadingSVGA();
        void onLoadSVGASuccess(SVGADrawable drawable);
        void onLoadSVGAFail();
    }
}
