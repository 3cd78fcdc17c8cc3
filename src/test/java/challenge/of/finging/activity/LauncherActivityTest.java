/*
 * Drives LauncherActivity's startup config request against a mock server and checks what it stores
 * and which screen it opens next. On a first run it asks by package name and saves the platform
 * and ad ids. A later run asks by the saved platform. The tests also cover retrying on server
 * errors and pausing ads when no ad id arrives.
 */
package challenge.of.finging.activity;

import static challenge.of.finging.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import challenge.of.finging.MainActivity;
import challenge.of.finging.TestSupport;
import challenge.of.finging.ads.AdActivity;
import challenge.of.finging.ads.AdConfig;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        server.start();
        // Pointing the JVM HTTP proxy at the mock server sends the launcher's requests there,
        // whatever host its config URL names.
        System.setProperty("http.proxyHost", server.getHostName());
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
    }

    @After
    public void tearDown() throws Exception {
        // Cleared so the proxy setting does not carry over to other test classes in the same JVM.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.shutdown();
    }

    private void answer(int code, String obj) {
        server.enqueue(new MockResponse().setResponseCode(code)
                .setBody("{\"code\":200,\"closeAd\":0,\"vacation\":0,\"obj\":" + obj + "}"));
    }

    /** Launches as the launcher does and waits until the launcher has started the next screen. */
    private LauncherActivity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, intent).setup().get();
        // Waits with peek rather than get, so the started intent is still there for the test to
        // inspect.
        idleUntil(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        return launcher;
    }

    @Test
    public void firstRunAppliesServerConfigAndShowsMain() throws Exception {
        answer(200, "{\"appName\":\"5\",\"huawei\":\"887\",\"oppo\":\"946\",\"adMode\":\"2\",\"adDelay\":\"2\",\"zol\":\"\"}");
        LauncherActivity launcher = launch();

        // On a first run, with no platform saved, the request body carries the package name as the
        // key.
        assertEquals("key=invincible.brainstorming.fault.king", server.takeRequest().getBody().readUtf8());
        assertEquals("5", AdConfig.getPlatform());
        assertEquals("887", AdConfig.getAdId());
        assertEquals(2, AdConfig.adStatus);
        // An adDelay of "2" must end up as a 120 000 ms interstitial interval.
        assertEquals(120_000, AdActivity.adIntervalMillis);
        assertFalse(AdConfig.adPaused);
        assertTrue(launcher.isFinishing());
        TestSupport.follow(launcher, MainActivity.class);
    }

    @Test
    public void laterRunAsksByPlatformAndChannelEntryPausesAds() throws Exception {
        AdConfig.setPlatform("5");
        AdConfig.setPrimaryAdId("887");
        // With this reply, the launcher is expected to pause ads and leave adStatus at 0.
        answer(200, "{\"status\":\"0\",\"huawei\":\"1.1\",\"adMode\":\"7\"}");
        launch();

        // Once a platform is saved, it replaces the package name as the request key.
        assertEquals("key=5", server.takeRequest().getBody().readUtf8());
        assertTrue(AdConfig.adPaused);
        assertEquals(0, AdConfig.adStatus);
    }

    @Test
    public void serverDownGivesThreeRequestsThenMain() {
        // Four errors are queued but only three requests are expected, so the launcher must stop
        // after three tries and still open MainActivity.
        for (int i = 0; i < 4; i++) {
            server.enqueue(new MockResponse().setResponseCode(500));
        }
        LauncherActivity launcher = launch();

        assertEquals(3, server.getRequestCount());
        assertEquals(MainActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyAdIdPausesAds() {
        // The reply carries no ad id field, so the stored ad id stays empty and ads are expected
        // to pause.
        answer(200, "{\"appName\":\"5\",\"adMode\":\"1\"}");
        launch();

        assertTrue(AdConfig.adPaused);
    }
}
