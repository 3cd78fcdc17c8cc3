/* Stand-in for RxHttp (not served by any registry): form requests on ApiConfig.baseUrl through OkHttp, JSON parsed with Gson. */
package h.f.b;

/** Cache modes. */
public enum b {
    /** Network first; the last good answer to the same request when the network fails. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
