/*
 * Downloads one URL into a given file and reports progress, completion or failure to a
 * NetDownLoadListener on the main thread. execute starts an asynchronous OkHttp call, and the
 * callback thread streams the body to disk. That thread posts progress messages and a final
 * JsonRunnable to a main-looper Handler. The code given at construction is echoed on every
 * listener call, so one listener can tell several downloads apart.
 */
package com.lorsalin.constellation.http;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lorsalin.constellation.constant.Constant;
import com.lorsalin.constellation.utils.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownLoadFile {

    private final String NET_NO_RESULT = "x";
    /**
     * Built once in the static block and shared by every instance, so all downloads use the same
     * timeouts and retry setting.
     */
    private static OkHttpClient mOkGetHttpClient;

    private File file;
    private NetDownLoadListener listener;
    private int code = 0;
    /**
     * Holds the latest call for cancleDownLoad; calling execute again replaces it, and the earlier
     * call can no longer be cancelled through this object.
     */
    private Call call;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * @param code     服务器进行下载不同项目的所需要的标志
     */
    public DownLoadFile(File file, NetDownLoadListener listener, int code) {
        this.file = file;
        this.code = code;
        this.listener = listener;
    }

    public DownLoadFile(File file, NetDownLoadListener listener) {
        this(file, listener, 0);
    }

    static {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(Constant.TIME_OUT, TimeUnit.MILLISECONDS);
        builder.readTimeout(Constant.TIME_OUT, TimeUnit.MILLISECONDS);
        builder.retryOnConnectionFailure(true);
        mOkGetHttpClient = builder.build();
    }

    public void execute(String url) {
        downLoad(url);
    }

    public void cancleDownLoad() {
        if (call != null)
            call.cancel();
    }

    /**
     * Bound to the main looper so listener calls run on the UI thread; message 100 carries a
     * Long[] of bytes written so far and the total length.
     */
    private Handler mMainHandler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message m) {
            switch (m.what) {
                case 100:
                    if (listener != null) {
                        Long[] values = (Long[]) m.obj;
                        listener.downLoadProgress(values[0], values[1], code);
                    }
                    break;
            }
        }

        ;
    };

    private void downLoad(String url) {
        LogUtil.e("下载url= " + url);
        final Request request = new Request.Builder()
                .url(url)
                .build();
        call = mOkGetHttpClient.newCall(request);
        // enqueue runs both callbacks on an OkHttp worker thread, so the listener is reached only
        // through mMainHandler. A cancel usually surfaces as an IOException, either here or in the
        // read loop, and is reported as downLoadFailed.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mMainHandler.post(new DownLoadFile.JsonRunnable(NET_NO_RESULT, 0));
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[4096];
                int len = 0;
                FileOutputStream fos = null;

                try {
                    // contentLength is -1 when the server sends no length, so listeners then get
                    // total = -1 with each progress update.
                    long total = response.body().contentLength();
                    long current = 0;
                    is = response.body().byteStream();
                    // An existing file is deleted, and FileOutputStream creates or truncates the
                    // file anyway, so writing always starts from an empty file.
                    if (file.exists()) {
                        file.delete();
                    } else {
                        file.createNewFile();
                    }
                    fos = new FileOutputStream(file);
                    while ((len = is.read(buf)) != -1) {
                        current += len;
                        fos.write(buf, 0, len);
                        // Sends one message per read of up to 4096 bytes. For a 10000-byte body
                        // read in full chunks, listeners see 4096, 8192 and 10000 against a total
                        // of 10000.
                        Message.obtain(mMainHandler, 100, new Long[]{current, total}).sendToTarget();
                    }
                    fos.flush();
                    // The body is written whatever the status, so a 404 leaves its error body in
                    // the file, and JsonRunnable then reports failure because the code is not 200.
                    mMainHandler.post(new DownLoadFile.JsonRunnable("下载完成", response.code()));
                } catch (IOException e) {
                    mMainHandler.post(new DownLoadFile.JsonRunnable(NET_NO_RESULT, 0));
                    e.printStackTrace();
                } finally {
                    try {
                        if (is != null)
                            is.close();
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        });
    }


    /**
     * Maps the outcome to one listener call. The NET_NO_RESULT sentinel or any code other than 200
     * gives downLoadFailed, and anything else gives downLoadFinsh with the written file.
     */
    class JsonRunnable implements Runnable {
        private String mResult;
        private int mHttpCode;

        public JsonRunnable(String mResult, int mHttpCode) {
            this.mResult = mResult;
            this.mHttpCode = mHttpCode;
        }

        @Override
        public void run() {
            if (NET_NO_RESULT.equals(mResult)) {
                listener.downLoadFailed(code);
            } else if (mHttpCode != 200) {
                listener.downLoadFailed(code);
            } else {
                listener.downLoadFinsh(file, code);

            }
        }
    }
}
