/* Stand-in for RxHttp (not served by any registry): form requests on ApiConfig.baseUrl through OkHttp, JSON parsed with Gson. */
package h;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okio.ByteString;

/** The response cache: one file per request, keyed by url and fields less the ignored ones. */
public final class e_2 {
    private static File dir;
    private static long maxSize;
    private static h.f.b.b mode;
    private static List<String> ignored = Arrays.asList();

    public static void h(File cacheDir, long max, h.f.b.b cacheMode) {
        dir = cacheDir;
        maxSize = max;
        mode = cacheMode;
    }

    public static void j(String... ignoredFields) {
        ignored = Arrays.asList(ignoredFields);
    }

    private static File file(String url, Map<String, Object> fields) {
        Map<String, Object> key = new TreeMap<>(fields);
        key.keySet().removeAll(ignored);
        return new File(dir, ByteString.encodeUtf8(url + key).md5().hex());
    }

    public static void put(String url, Map<String, Object> fields, String body) {
        // Here maxSize bounds one body's length, with no eviction; RxHttp bounds the whole cache
        // folder's size.
        if (mode == null || body.length() > maxSize) {
            return;
        }
        try {
            dir.mkdirs();
            Files.write(file(url, fields).toPath(), body.getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignoredError) {
            // a cache that cannot be written is only a missed cache
        }
    }

    /** The cached answer, or null. */
    public static String get(String url, Map<String, Object> fields) {
        // Only this one mode is read here; RxHttp has other cache modes.
        File f = mode == h.f.b.b.REQUEST_NETWORK_FAILED_READ_CACHE ? file(url, fields) : null;
        try {
            return f != null && f.exists() ? new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8) : null;
        } catch (IOException e) {
            return null;
        }
    }
}
