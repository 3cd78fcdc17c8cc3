/* Stand-in for XXPermissions (not served by any registry): the grant state and the request are Android's own. */
package d.c.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class j {
    private static boolean debug;
    private static int requests;
    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private j(Activity activity) {
        this.activity = activity;
    }

    public static void i(boolean debugMode) {
        // Only turns on logging here; XXPermissions' debug mode also throws on misuse, such as
        // permissions not declared in the manifest.
        debug = debugMode;
    }

    public static boolean d(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static j l(Activity activity) {
        return new j(activity);
    }

    public j g(String... asked) {
        permissions.addAll(Arrays.asList(asked));
        return this;
    }

    /** Asks Android for the permissions not yet granted and reports the answer to callback. */
    public void h(d_2 callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!d(activity, permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.b(permissions, true);
            return;
        }
        if (debug) {
            Log.d("XXPermissions", "requesting " + missing);
        }
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        // The activity must be a ComponentActivity or this cast throws; XXPermissions takes any
        // Activity.
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register("XXPermissions#" + requests++,
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                    launcher[0].unregister();
                    List<String> granted = new ArrayList<>();
                    List<String> denied = new ArrayList<>();
                    boolean never = false;
                    for (String permission : permissions) {
                        if (d(activity, permission) || Boolean.TRUE.equals(result.get(permission))) {
                            granted.add(permission);
                        } else {
                            denied.add(permission);
                            never |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
                        }
                    }
                    if (!denied.isEmpty()) {
                        callback.a(denied, never);
                    }
                    if (!granted.isEmpty()) {
                        callback.b(granted, denied.isEmpty());
                    }
                });
        launcher[0].launch(missing.toArray(new String[0]));
    }

    /** Opens this app's page in the system settings, where the permissions can be granted. */
    public static void j(Activity activity, List<String> permissions) {
        // The permissions list is ignored and the app details page always opens; XXPermissions can
        // open a special permission's own page.
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
