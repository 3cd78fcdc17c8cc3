/* Stand-in for pickmedialib (not served by any registry): picks through the system picker, saves into the album. */
package com.quexin.pickmedialib;

/** A pick request: the kind of media, how many, and the code given back. */
public class o {
    String type = "image/*";
    int max = 1;
    int code;

    public o q() {
        type = "image/*";
        return this;
    }

    public o s() {
        type = "video/*";
        return this;
    }

    public o d() {
        type = "audio/*";
        return this;
    }

    public o p(int maxCount) {
        max = maxCount;
        return this;
    }

    public o r(int requestCode) {
        code = requestCode;
        return this;
    }
}
