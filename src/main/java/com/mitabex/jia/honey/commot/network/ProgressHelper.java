/*
 * Wraps a request body in a ProgressRequestBody that reports progress to the given listener.
 */
package com.mitabex.jia.honey.commot.network;

import okhttp3.RequestBody;

public class ProgressHelper {
    public static ProgressRequestBody addProgressRequestListener(RequestBody requestBody, ProgressListener listener){
        return new ProgressRequestBody(requestBody,listener);
    }
}
