/* Stand-in for pickmedialib (not served by any registry): picks through the system picker, saves into the album. */
package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.List;

public class PickerMediaContract extends ActivityResultContract<o, p> {
    private int code;

    @Override
    public Intent createIntent(Context context, o request) {
        code = request.code;
        return new Intent(Intent.ACTION_GET_CONTENT).setType(request.type)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, request.max > 1);
    }

    @Override
    public p parseResult(int resultCode, Intent intent) {
        List<l> items = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && intent != null) {
            ClipData clip = intent.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    items.add(item(clip.getItemAt(i).getUri()));
                }
            } else if (intent.getData() != null) {
                items.add(item(intent.getData()));
            }
        }
        return new p(code, items);
    }

    private static l item(Uri uri) {
        return new l("file".equals(uri.getScheme()) ? uri.getPath() : uri.toString());
    }
}
