/* Stand-in for pickmedialib (not served by any registry): picks through the system picker, saves into the album. */
package com.quexin.pickmedialib;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PickMediaUtils {

    /** Writes the bitmap as a PNG file into the folder and adds it to the media store; null on failure. */
    public static File addPictureToAlbum(Context context, Bitmap bitmap, String dir) {
        j.b(dir);
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return null;
        }
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"image/png"}, null);
        return file;
    }
}
