/*
 * Builds an OkHttp client with a cookie store under RxHttpCookie in the external cache and
 * 10-second connect, read and write timeouts, passes it to p.m, and sets up the RxHttpCache
 * directory with cache mode REQUEST_NETWORK_FAILED_READ_CACHE.
 */
package challenge.of.finging.helper;

import android.app.Application;

import h.f.b.b;
import h.f.i.p;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class NetworkInitializer {
    public static void initNetwork(Application application) {
        File cookieDir = new File(application.getExternalCacheDir(), "RxHttpCookie");

        OkHttpClient okHttpClient = new OkHttpClient.Builder().cookieJar(new h.f.e.a(cookieDir))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
        p.m(okHttpClient);
        p.p(true, true);
        File cacheDir = new File(application.getExternalCacheDir(), "RxHttpCache");
        h.e_2.h(cacheDir, 100000L, b.REQUEST_NETWORK_FAILED_READ_CACHE);
        h.e_2.j("time");
    }
}
