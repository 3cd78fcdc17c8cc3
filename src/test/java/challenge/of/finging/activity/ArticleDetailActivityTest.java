/*
 * Checks ArticleDetailActivity against a local HTTP server. Opening the screen shows a loading
 * dialog, and the page's article block is cut out and cleaned before the WebView gets it. An HTTP
 * error ends in the retry tip. Each test queues exactly one response before opening the screen.
 */
package challenge.of.finging.activity;

import static challenge.of.finging.TestSupport.dialogText;
import static challenge.of.finging.TestSupport.idleUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import challenge.of.finging.TestSupport;
import challenge.of.finging.entity.ArticleModel;

import invincible.brainstorming.fault.king.R;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ArticleDetailActivityTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private ArticleDetailActivity open() {
        // The URL points at the mock server, so the activity's request gets whatever the test
        // enqueued.
        ArticleModel model = new ArticleModel("标题", "img", server.url("/article").toString());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class).putExtra("model", model);
        ArticleDetailActivity activity = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
        // Searches every dialog shown so far, not only the latest, since the loading dialog must
        // have appeared at least once.
        assertTrue(ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> TestSupport.texts(d.getWindow().getDecorView()).contains("加载中...")));
        return activity;
    }

    @Test
    public void showsOnlyTheArticleWithImagesFittedAndLinksDead() {
        server.enqueue(new MockResponse().setBody("<html><body><p>menu outside</p><div class=\"single-content\">"
                + "<p>正文</p><img src=\"a.png\" style=\"width:800px\"><a href=\"http://x.example/\">链接</a>"
                + "<div class=\"reply-read\">回复可见</div></div></body></html>"));
        ArticleDetailActivity activity = open();
        WebView web = activity.findViewById(R.id.webView);
        // Loading is asynchronous, so the test waits until the WebView has received HTML through
        // loadDataWithBaseURL.
        idleUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);

        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        // The body text and the link text must stay, and the image must be given width="100%".
        assertTrue(html, html.contains("正文") && html.contains("width=\"100%\"") && html.contains("链接"));
        // Links must lose href, inline styles must go, the reply-read block must be removed, and
        // nothing outside single-content may survive.
        assertFalse(html, html.contains("href") || html.contains("style") || html.contains("回复可见") || html.contains("outside"));
        // The loading dialog must be dismissed once the content is in.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aFailedLoadShowsTheRetryTip() {
        server.enqueue(new MockResponse().setResponseCode(404));
        open();
        idleUntil(() -> dialogText().contains("加载失败，请重试！"));
    }
}
