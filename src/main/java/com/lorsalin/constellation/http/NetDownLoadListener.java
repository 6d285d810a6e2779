/*
 * Receives DownLoadFile's progress, finish and failure events on the main thread, each tagged with
 * the download's code.
 */
package com.lorsalin.constellation.http;

import java.io.File;

public interface NetDownLoadListener {
    void downLoadProgress(long currnet, long total,int code);

    void downLoadFinsh(File file,int code);
    void downLoadFailed(int code);
}
