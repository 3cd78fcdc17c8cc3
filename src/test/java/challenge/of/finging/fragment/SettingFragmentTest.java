/*
 * Exercises the settings tab (index 3 of MainActivity) and the screens it opens: the
 * personalised-recommendation switch, feedback, the privacy and agreement pages, and About.
 * Opening settings again builds a new MainActivity, which is how a setting kept across starts is
 * checked. The privacy page's request goes through the JVM proxy properties to a MockWebServer,
 * and tearDown removes those properties so that no later test routes HTTP there.
 */
package challenge.of.finging.fragment;

import static challenge.of.finging.TestSupport.dialogText;
import static challenge.of.finging.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import challenge.of.finging.MainActivity;
import challenge.of.finging.TestSupport;
import challenge.of.finging.activity.AboutActivity;
import challenge.of.finging.activity.FeedbackActivity;
import challenge.of.finging.activity.PrivacyActivity;
import challenge.of.finging.ads.AdSdkHelper;

import invincible.brainstorming.fault.king.R;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {
    private MainActivity main;

    @Before
    public void setUp() {
        TestSupport.reset();
        main = openSettings();
    }

    @After
    public void tearDown() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    private static MainActivity openSettings() {
        MainActivity main = TestSupport.main();
        TestSupport.tab(main, 3);
        return main;
    }

    private static int icon(MainActivity main) {
        // getCreatedFromResId gives the resource the icon drawable was made from, so the open and
        // closed states are told apart by mipmap id rather than by pixels.
        return shadowOf(((ImageView) main.findViewById(R.id.qib_user_notice)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void recommendationToggleIsKeptAcrossStarts() {
        assertTrue(TestSupport.texts(main.findViewById(R.id.topBar)).contains("我的"));
        assertEquals(R.mipmap.icon_set_notice_open, icon(main));
        main.findViewById(R.id.qib_user_notice).performClick();
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());
        assertFalse(AdSdkHelper.isPersonalizedEnabled());
        // The closed icon on a freshly built MainActivity shows the switch was stored, not only
        // redrawn.
        assertEquals(R.mipmap.icon_set_notice_close, icon(openSettings()));
    }

    private FeedbackActivity openFeedback() {
        main.findViewById(R.id.qib_advice).performClick();
        return TestSupport.follow(main, FeedbackActivity.class);
    }

    @Test
    public void feedbackWithOneFieldIsSubmitted() {
        FeedbackActivity feedback = openFeedback();
        RadioButton question = feedback.findViewById(R.id.rb_question_check);
        // Checking question unchecks advice, so the two buttons act as one choice. A QQ number
        // alone is enough to submit.
        question.performClick();
        assertTrue(question.isChecked());
        assertFalse(((RadioButton) feedback.findViewById(R.id.rb_advice_check)).isChecked());
        ((EditText) feedback.findViewById(R.id.edit_qq)).setText("12345");
        feedback.findViewById(R.id.btnSubmit).performClick();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void blankFeedbackIsRefused() {
        FeedbackActivity feedback = openFeedback();
        ((EditText) feedback.findViewById(R.id.edit_des)).setText("   ");
        feedback.findViewById(R.id.btnSubmit).performClick();
        assertEquals("未输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void policyShowsTheServersTextAndAFailureShowsATip() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody("{\"code\":200,\"obj\":{\"privContent\":\"隐私政策正文\"}}"));
            server.start();
            // Requests that honour http.proxyHost and http.proxyPort reach the mock server, which
            // answers with the enqueued JSON whatever host they name.
            System.setProperty("http.proxyHost", server.getHostName());
            System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
            main.findViewById(R.id.qib_private).performClick();
            PrivacyActivity privacy = TestSupport.follow(main, PrivacyActivity.class);
            idleUntil(() -> "隐私政策正文".equals(((TextView) privacy.findViewById(R.id.content)).getText().toString()));
            // The request is a form body carrying type=0 and channelId=8, while the agreement page
            // below is opened with type 1.
            String request = server.takeRequest().getBody().readUtf8();
            assertTrue(request, request.contains("type=0") && request.contains("channelId=8"));
        }

        // By now the server is closed but the proxy properties still point at it, so the
        // agreement's request fails and the page shows its retry dialog.
        main.findViewById(R.id.qib_user).performClick();
        PrivacyActivity agreement = TestSupport.follow(main, PrivacyActivity.class);
        assertEquals(1, agreement.getIntent().getIntExtra("type", -1));
        idleUntil(() -> dialogText().contains("加载失败，请重试！"));
    }

    @Test
    public void aboutShowsTheVersionAndCloses() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertTrue(TestSupport.texts(about.getWindow().getDecorView()).containsAll(java.util.List.of("关于我们", "V1.1")));
        about.findViewById(R.id.topbar_right_btn).performClick();
        assertTrue(about.isFinishing());
    }
}
