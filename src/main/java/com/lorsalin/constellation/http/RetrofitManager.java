/*
 * create builds a new OkHttpClient and Retrofit on every call. It uses Constant.TIME_OUT in
 * milliseconds for connect, read and write, takes its base URL from HttpConfig.APP_DEFAULT_URL,
 * and adds a scalars converter that maps bodies to String and primitive types.
 */
package com.lorsalin.constellation.http;

import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.lorsalin.constellation.constant.Constant;
import com.lorsalin.constellation.constant.UserDataInfoDb;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the API services. Every request carries the saved token as its Authorization header, and
 * callbacks run on the main thread.
 */
public class RetrofitManager {

    public static <T> T create(Class<T> service) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(Constant.TIME_OUT, TimeUnit.MILLISECONDS)
                .readTimeout(Constant.TIME_OUT, TimeUnit.MILLISECONDS)
                .writeTimeout(Constant.TIME_OUT, TimeUnit.MILLISECONDS)
                .addInterceptor(chain -> {
                    // Reads the token from the saved preferences at each request rather than when
                    // the client is built, so a token stored after login reaches services created
                    // before it.
                    Request request = chain.request().newBuilder()
                            .addHeader("Authorization", SPUtils.getInstance(UserDataInfoDb.FILE_NAME).getString(UserDataInfoDb.TOKEN))
                            .build();
                    return chain.proceed(request);
                })
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(HttpConfig.APP_DEFAULT_URL)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .callbackExecutor(r -> new Handler(Looper.getMainLooper()).post(r))
                .build();
        return retrofit.create(service);
    }
}
