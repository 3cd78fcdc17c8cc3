/*
 * Hosts TestFragment and Tab4Fragment in a bare AppCompatActivity, added to android.R.id.content
 * with commitNow, so the pickers run without MainActivity. Each picker button starts an activity
 * for result. The test reads that intent from the shadow and hands a result back through
 * receiveResult, and the app shows the picked items in a dialog.
 */
package challenge.of.finging.fragment;

import static challenge.of.finging.TestSupport.dialogText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import challenge.of.finging.TestSupport;

import invincible.brainstorming.fault.king.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TestFragmentTest {
    private AppCompatActivity host;

    @Before
    public void setUp() {
        TestSupport.reset();
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private void show(Fragment fragment) {
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TestSupport.idle(100);
    }

    /**
     * Returns the next activity started for result, so call it once per button press.
     */
    private ShadowActivity.IntentForResult pick(int button) {
        host.findViewById(button).performClick();
        return shadowOf(host).getNextStartedActivityForResult();
    }

    @Test
    public void pickedItemsComeBackAsTheTip() {
        show(new TestFragment());
        assertTrue(TestSupport.texts(host.findViewById(R.id.topBar)).contains(host.getString(R.string.app_name)));
        ShadowActivity.IntentForResult single = pick(R.id.btnSingleImage);
        assertEquals("image/*", single.intent.getType());
        // getBooleanExtra with a default of true returns false only when the extra is present and
        // false, so the single-image intent must set it explicitly. The video check below uses the
        // opposite default for the same reason.
        assertFalse(single.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, true));
        shadowOf(host).receiveResult(single.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/DCIM/a.png")));
        // The dialog shows the path of the picked file URI.
        assertTrue(dialogText().contains("/sdcard/DCIM/a.png"));

        ShadowActivity.IntentForResult videos = pick(R.id.btnVideo);
        assertEquals("video/*", videos.intent.getType());
        assertTrue(videos.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        Intent two = new Intent();
        // Several picks come back as ClipData items rather than through setData, and two items
        // give the count 2.
        two.setClipData(ClipData.newRawUri("", Uri.parse("content://media/1")));
        two.getClipData().addItem(new ClipData.Item(Uri.parse("content://media/2")));
        shadowOf(host).receiveResult(videos.intent, Activity.RESULT_OK, two);
        assertTrue(dialogText().contains("选择了2个视频"));
    }

    @Test
    public void aCancelledPickShowsNothing() {
        show(new TestFragment());
        ShadowActivity.IntentForResult audio = pick(R.id.btnAudio);
        assertEquals("audio/*", audio.intent.getType());
        // A cancelled result with null data opens no dialog at all.
        shadowOf(host).receiveResult(audio.intent, Activity.RESULT_CANCELED, null);
        assertEquals(0, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void quotesTabPickerAsksForOneImage() {
        show(new Tab4Fragment());
        assertTrue(TestSupport.texts(host.findViewById(R.id.topbar)).contains("语录"));
        // The quotes tab's 选择 button asks for one image, the same as the single-image picker.
        TestSupport.clickText(host.findViewById(R.id.topbar), "选择");
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        assertEquals("image/*", request.intent.getType());
        assertFalse(request.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, true));
    }
}
