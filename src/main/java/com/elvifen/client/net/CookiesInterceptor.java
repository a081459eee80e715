/*
 * OkHttp interceptor that carries cookies across requests through the static
 * MyApplication.mCookie. That field holds a JSON array of raw Set-Cookie values. Before a request
 * goes out, each stored value becomes its own "cookie" header. After the response arrives, any
 * Set-Cookie headers replace the stored list.
 */
package com.elvifen.client.net;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elvifen.client.app.MyApplication;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

class CookiesInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        String cookie = MyApplication.mCookie;
        if (!TextUtils.isEmpty(cookie)) {
            Type type = new TypeToken<List<String>>() {
            }.getType();
            Gson gson = new Gson();
            List<String> cookieList = gson.fromJson(cookie, type);
            for (String item : cookieList) {
                builder.addHeader("cookie", item);
            }
        }

        // The stored list is replaced, not merged. A response without Set-Cookie leaves the
        // previous cookies in place.
        Response response = chain.proceed(builder.build());
        List<String> listCookies = response.headers("Set-Cookie");
        if (!listCookies.isEmpty()) {
            MyApplication.mCookie = new Gson().toJson(listCookies);
        }
        return response;
    }
}
