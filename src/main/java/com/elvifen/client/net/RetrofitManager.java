/*
 * Builds one OkHttp client with CookiesInterceptor and one Retrofit on Urls.BASE_URL with a Gson
 * converter, on the first getInstance call. createReq turns an interface such as RequestApi into a
 * Retrofit service, and every service shares that client.
 */
package com.elvifen.client.net;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit for the whole app: Gson replies, cookies kept by CookiesInterceptor.
 */
public class RetrofitManager {

    private static RetrofitManager sInstance;
    private final Retrofit mRetrofit;

    private RetrofitManager() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new CookiesInterceptor())
                .build();
        mRetrofit = new Retrofit.Builder()
                .baseUrl(Urls.BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * synchronized so that two threads making the first call cannot build two instances.
     */
    public static synchronized RetrofitManager getInstance() {
        if (sInstance == null) {
            sInstance = new RetrofitManager();
        }
        return sInstance;
    }

    public <T> T createReq(Class<T> reqServer) {
        return mRetrofit.create(reqServer);
    }
}
