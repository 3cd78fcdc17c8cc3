/* Stand-in for pickmedialib (not served by any registry): picks through the system picker, saves into the album. */
package com.quexin.pickmedialib;

import java.io.File;

public class j {
    /** Makes the album folder; true when it exists. */
    public static boolean b(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }
}
