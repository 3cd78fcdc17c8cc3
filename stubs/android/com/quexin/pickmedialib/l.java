/* Stand-in for pickmedialib (not served by any registry): picks through the system picker, saves into the album. */
package com.quexin.pickmedialib;

/** One picked item. */
public class l {
    private final String path;

    l(String path) {
        this.path = path;
    }

    public String l() {
        return path;
    }
}
