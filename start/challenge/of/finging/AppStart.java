/*
 * Resolves the launcher activity through the package manager, then follows each activity's next
 * started intent, building and screenshotting every one, until a MainActivity is reached. It then
 * selects tabs 1 to 3 and screenshots each. The loop and screenshot share the main looper, and
 * every wait idles it so that posted work lands. The shots counter numbers the files in the order
 * the screens were reached.
 */
package challenge.of.finging;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;



import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import invincible.brainstorming.fault.king.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start (not a test; the README's start command runs it): Robolectric creates App
 * from the manifest, the launcher activity starts from the launcher intent, and each activity it
 * starts is followed until MainActivity shows. A PNG of each screen goes to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    private int shots;

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) takes the first launcher activity in the app's package. If there is none, the
        // list is empty and get throws.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        launch.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        Activity activity = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
        screenshot(activity);
        long deadline = System.currentTimeMillis() + 60_000;
        while (!(activity instanceof MainActivity)) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                screenshot(activity);
            } else if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("MainActivity not reached from " + activity.getClass().getSimpleName());
            } else {
                // idleFor advances the looper's clock by 100 ms. The real 50 ms sleep gives
                // background threads time, because the 60 s deadline is measured in wall-clock
                // time.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(50);
            }
        }
        QMUITabSegment tabs = activity.findViewById(R.id.tabs);
        // Tab 0 is already shown, so only tabs 1 to 3 are selected.
        for (int i = 1; i < 4; i++) {
            tabs.selectTab(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            screenshot(activity);
        }
    }

    private void screenshot(Activity activity) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View root = activity.getWindow().getDecorView();
        // The qualifiers give 360 x 640 dp at xhdpi, which is 2 px per dp. The bitmap takes the
        // decor view's laid-out size, and a width or height of zero would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // Files are numbered in the order reached: for example, the fifth screen, if it is
        // MainActivity, becomes 05-MainActivity.png.
        File file = new File(dir, String.format("%02d-%s.png", ++shots, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen reached: " + activity.getClass().getSimpleName() + " -> " + file);
    }
}
