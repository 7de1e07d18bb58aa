/*
 * Receives progress reports as a count, a total and a done flag.
 */
package com.mitabex.jia.honey.commot.network;

public interface ProgressListener {

    void onProgress(long progress, long total, boolean done);

}
