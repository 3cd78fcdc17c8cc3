/* Stand-in for RxHttp (not served by any registry): form requests on ApiConfig.baseUrl through OkHttp, JSON parsed with Gson. */
package h.f.i;

import android.util.Log;

import challenge.of.finging.entity.ApiConfig;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** A form POST to ApiConfig.baseUrl + path. */
public class p implements r {
    private static OkHttpClient client = new OkHttpClient();
    private static boolean log;
    private final String url;
    private final Map<String, Object> fields = new LinkedHashMap<>();

    private p(String path) {
        url = ApiConfig.baseUrl + path;
    }

    public static p n(String path) {
        return new p(path);
    }

    public static void m(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static void p(boolean debug, boolean segment) {
        // The segment argument is ignored here; RxHttp uses it to print long logs in pieces.
        log = debug;
    }

    public p d(String key, Object value) {
        if (value != null) {
            fields.put(key, value);
        }
        return this;
    }

    @Override
    public <T> Observable<T> b(Class<T> type) {
        return Observable.fromCallable(() -> new Gson().fromJson(execute(), type)).subscribeOn(Schedulers.io());
    }

    private String execute() throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        fields.forEach((k, v) -> form.add(k, String.valueOf(v)));
        Request request = new Request.Builder().url(url).post(form.build()).build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + url);
            }
            String body = response.body().string();
            if (log) {
                Log.d("RxHttp", url + " " + fields + " -> " + body);
            }
            h.e_2.put(url, fields, body);
            return body;
        } catch (IOException e) {
            String cached = h.e_2.get(url, fields);
            if (cached == null) {
                throw e;
            }
            return cached;
        }
    }
}
