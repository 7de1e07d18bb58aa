/*
 * Lazily builds one shared Qiniu UploadManager and returns the same instance on every later call.
 * Its configuration uses HTTPS, a fixed region, set timeouts and chunked uploads.
 */
package com.mitabex.jia.honey.commot.help;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

public class QiNiuHelp {


    private static QiNiuHelp qiNiuUtils;
    private static UploadManager uploadManager;

    private static void getQiNiu() {
        if (qiNiuUtils == null) {
            qiNiuUtils = new QiNiuHelp();
        }
    }

    private QiNiuHelp() {
    }

    public static UploadManager getUploadManager() {
        if (uploadManager == null) {
            initUploadManager();

        }
        return uploadManager;
    }

    /**
     * 七牛上传配置
     */
    private static void initUploadManager() {
        // Files larger than 1 MB are uploaded in 512 KB chunks, so a 3 MB file goes up as 6
        // chunks. Smaller files are sent in one request.
        Configuration configuration = new Configuration.Builder()
                .chunkSize(512 * 1024)  // 分片上传时，每片的大小
                .putThreshhold(1024 * 1024)  // 启用分片上传阀值
                .connectTimeout(10) // 链接超时
                .useHttps(true)  // 是否使用https上传域名
                .responseTimeout(60) // 服务器响应超时
                .dns(null) // 配置自定义的DNS解析
                .zone(FixedZone.zone1) // 设置region
                .build();
// 重用uploadManager。一般地，只需要创建一个uploadManager对象
        uploadManager = new UploadManager(configuration);
    }
}
