/* Stand-in for RxHttp (not served by any registry): form requests on ApiConfig.baseUrl through OkHttp, JSON parsed with Gson. */
package h.f.i;

import io.reactivex.rxjava3.core.Observable;

public interface r {
    /** Sends the request and parses the JSON answer into type. */
    <T> Observable<T> b(Class<T> type);
}
