/*
 * Shows one article as trimmed HTML. initView reads the ArticleModel passed as the Intent's
 * serializable "model" extra and calls loadArticle with its url. loadArticle fetches and rewrites
 * the page with Jsoup on a background thread, then posts the result back through topBar to the UI
 * thread. On success the inner HTML of elements with class single-content goes into the web view;
 * on an IOException a retry tip is shown instead, and the loading dialog is hidden on both paths.
 */
package challenge.of.finging.activity;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import challenge.of.finging.ads.AdActivity;
import challenge.of.finging.entity.ArticleModel;
import challenge.of.finging.view.ProgressWebView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import invincible.brainstorming.fault.king.R;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 文章详情
 */
public class ArticleDetailActivity extends AdActivity {


    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;


    @BindView(R.id.bannerView)
    ViewGroup bannerView;



    @Override
    protected void initView() {
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ArticleModel model = (ArticleModel) getIntent().getSerializableExtra("model");
        topBar.setTitle("详情");
        loadArticle(model.url);
    }

    private void loadArticle(final String url) {
        showLoading("加载中...");
        // The fetch runs off the main thread because Android rejects network access there; every
        // UI change is therefore posted back via topBar.post.
        new Thread(){
            @Override
            public void run() {
                super.run();
                try {
                    Element document = Jsoup.connect(url).get();
                    Elements content = document.getElementsByClass("single-content");
                    Elements imgs = document.getElementsByTag("img");
                    // Images lose any inline style and take the full container width with
                    // automatic height, so they fit the web view.
                    for (Element img : imgs) {
                        img.removeAttr("style");
                        img.attr("width", "100%").attr("height","auto");
                    }
                    // Removing href makes every link in the page inert once shown.
                    Elements as = document.getElementsByTag("a");
                    for (Element a : as) {
                        a.removeAttr("href");
                    }

                    // These elements are removed before content.html() is read, so they never
                    // reach the shown HTML.
                    Elements replyRead = document.getElementsByClass("reply-read");
                    if (replyRead != null) replyRead.remove();

                    String html = content.html();
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            webView.loadDataWithBaseURL(null,html, "text/html", "utf-8", null);
                        }
                    });
                } catch (IOException e){
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            showErrorTip(topBar, "加载失败，请重试！");
                        }
                    });
                }
            }
        }.start();

    }



    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }
}
