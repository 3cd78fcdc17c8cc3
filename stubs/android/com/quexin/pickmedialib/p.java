/* Stand-in for pickmedialib (not served by any registry): picks through the system picker, saves into the album. */
package com.quexin.pickmedialib;

import java.util.List;

/** The result of a pick: whether anything was picked, the request's code, the items. */
public class p {
    private final int code;
    private final List<l> items;

    p(int code, List<l> items) {
        this.code = code;
        this.items = items;
    }

    public boolean d() {
        return !items.isEmpty();
    }

    public int b() {
        return code;
    }

    public List<l> c() {
        return items;
    }
}
