package com.torvomex.nongye.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ServerTest;
import com.torvomex.nongye.ui.home.MainActivity;
import com.torvomex.nongye.ui.information.ChildeCommentActivity;
import com.torvomex.nongye.ui.information.InformationActivity;
import com.torvomex.nongye.ui.user.ProtocolActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.LinkedHashMap;
import java.util.Map;

/** An article opened from the information centre's article list; its comments and reply threads. */
@Config(qualifiers = "w400dp-h1600dp")
public class ArticleTest extends ServerTest {

    /** launch -> home grid 资讯 -> tab 资讯 -> the article row -> ProtocolActivity. */
    private ProtocolActivity open(String title) throws Exception {
        MainActivity main = launch();
        Info.service(main, "资讯");
        InformationActivity centre = next(main, InformationActivity.class);
        tap(centre, centre.findViewById(R.id.tablayout), "资讯");
        tap(centre, centre.findViewById(R.id.viewPager), title);
        return next(centre, ProtocolActivity.class);
    }

    /** The web view of the article, in the list's header once the list is laid out. */
    private WebView articlePage(ProtocolActivity article) throws Exception {
        idleUntil(() -> {
            frame(article);
            return article.findViewById(R.id.head_webview) != null;
        });
        return article.findViewById(R.id.head_webview);
    }

    private Map<String, Object> comment(Object user, Object pid, String content) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("user_id", user);
        c.put("pid", pid);
        c.put("target_id", "501");
        c.put("content", content);
        c.put("create_time", "2026-12-12 08:00");
        return server.add("social_comment", c);
    }

    /** Follow an article, comment on it, reply to the comment; the stand-in stores them. */
    @Test
    public void commentsAndFollows() throws Exception {
        final Map<String, Object> me = loggedIn(server, "name", "读者");
        final ProtocolActivity activity = open("玉米价格小幅上涨");
        // followed first: after a tap the tall layout pass and the frame move the comment bar as a keyboard
        // does, and ProtocolActivity then shrinks the follow icon as it does while typing
        click(activity.findViewById(R.id.iv_attention));
        idleUntil(() -> activity.findViewById(R.id.iv_attention).isSelected());
        assertEquals("2", server.find("social_follow", "target_id", "501").get("type"));
        ((EditText) activity.findViewById(R.id.et_comment)).setText("说得好");
        click(activity.findViewById(R.id.tv_publish));
        idleUntil(() -> server.where("social_comment", "target_id", "501").size() == 1);
        assertEquals(me.get("id"), server.where("social_comment", "target_id", "501").get(0).get("user_id"));
        // the answer puts the comment at the top of the list, then clears the input
        idleUntil(() -> ((EditText) activity.findViewById(R.id.et_comment)).getText().length() == 0);
        // a reply to it is stored and shown under it
        replyTo(activity, "说得好", "谢谢");
    }

    /** A comment with three replies opens its thread; a reply and a praise are stored and shown. */
    @Test
    public void replyThreadTakesARepliesAndAPraise() throws Exception {
        Map<String, Object> other = loggedIn(server, "name", "老王");
        Object top = comment(other.get("id"), "0", "今年行情不错").get("id");
        for (String r : new String[]{"同意", "看情况", "再等等"}) comment(other.get("id"), top, r);
        Map<String, Object> me = loggedIn(server, "name", "读者");
        ProtocolActivity article = open("玉米价格小幅上涨");
        Info.pageLoaded(article); // the comments are asked for once the page has loaded
        View row = waitFor(article, article.findViewById(R.id.easyrecycleview), "今年行情不错");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        click(row.findViewById(R.id.ll_container)); // the replies under the comment
        final ChildeCommentActivity thread = next(article, ChildeCommentActivity.class);
        idleUntil(() -> shows(thread.getWindow().getDecorView(), "看情况"));

        ((EditText) thread.findViewById(R.id.et_comment)).setText("我也这么看");
        tap(thread, R.id.tv_publish); // ButterKnife takes the next click only after the main looper runs
        idleUntil(() -> server.where("social_comment", "pid", top).size() == 4);
        assertEquals(me.get("id"), server.find("social_comment", "content", "我也这么看").get("user_id"));
        idleUntil(() -> shows(thread.findViewById(R.id.easyrecyclerview_pop), "我也这么看")); // the row, not the input

        tap(thread, R.id.ll_pop_praise);
        idleUntil(() -> "1".equals(((TextView) thread.findViewById(R.id.tv_pop_first_number)).getText().toString()));
        assertEquals(me.get("id"), server.find("social_praise", "target_id", top).get("user_id"));
    }

    /** An empty comment shows the code's message and sends nothing. */
    @Test
    public void emptyCommentIsNotSent() throws Exception {
        loggedIn(server, "name", "读者");
        ProtocolActivity activity = open("玉米价格小幅上涨");
        click(activity.findViewById(R.id.tv_publish));
        assertEquals("请输入评论", ShadowToast.getTextOfLatestToast());
        assertTrue(server.list("social_comment").isEmpty());
    }

    /** A link in the article to its own site stays in the page; one to another site opens in the browser. */
    @Test
    public void linkToAnotherSiteOpensInTheBrowser() throws Exception {
        ProtocolActivity article = open("玉米价格小幅上涨");
        WebView page = articlePage(article);
        WebViewClient client = shadowOf(page).getWebViewClient();
        assertFalse(client.shouldOverrideUrlLoading(page, "https://m.example.com/article/502"));
        assertTrue(client.shouldOverrideUrlLoading(page, "https://elsewhere.example/page"));
        Intent browser = shadowOf(article).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://elsewhere.example/page", browser.getDataString());
    }

    /** A picture in the page that fails to load leaves the page on screen; the page itself failing shows the failure text. */
    @Test
    public void onlyThePageItselfFailingHidesIt() throws Exception {
        ProtocolActivity article = open("玉米价格小幅上涨");
        WebView page = articlePage(article);
        WebViewClient client = shadowOf(page).getWebViewClient();
        WebResourceError error = new WebResourceError() {
            @Override
            public int getErrorCode() {
                return WebViewClient.ERROR_HOST_LOOKUP;
            }

            @Override
            public CharSequence getDescription() {
                return "net::ERR_NAME_NOT_RESOLVED";
            }
        };
        client.onReceivedError(page, request(false), error);
        assertEquals(View.VISIBLE, page.getVisibility());
        assertEquals(View.GONE, article.findViewById(R.id.tv_fail).getVisibility());
        client.onReceivedError(page, request(true), error);
        assertEquals(View.GONE, page.getVisibility());
        assertEquals(View.VISIBLE, article.findViewById(R.id.tv_fail).getVisibility());
    }

    /** A request the web view reports, for the page itself or for a picture in it. */
    private static WebResourceRequest request(boolean page) {
        Uri url = Uri.parse(page ? "https://m.example.com/article/501" : "https://m.example.com/img/corn.jpg");
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(), new Class<?>[]{WebResourceRequest.class},
                (proxy, method, args) -> "isForMainFrame".equals(method.getName()) ? page : "getUrl".equals(method.getName()) ? url : null);
    }

    /** The page's bridge runs on its own thread: its login prompt and a picture it opens still show on the screen. */
    @Test
    public void pageBridgeCallsShowOnTheScreen() throws Exception {
        ProtocolActivity article = open("玉米价格小幅上涨");
        ProtocolActivity.JSExternal bridge = (ProtocolActivity.JSExternal) shadowOf(articlePage(article)).getJavascriptInterface("zsln");
        Throwable[] thrown = new Throwable[1];
        Thread page = new Thread(() -> {
            try {
                bridge.showLogin("1");
                bridge.show_img("https://m.example.com/img/corn.jpg");
            } catch (Throwable t) {
                thrown[0] = t;
            }
        });
        page.start();
        page.join();
        assertEquals(null, thrown[0]);
        idleUntil(() -> inDialog("去登录") != null);
        assertTrue(first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ViewPager.class) != null); // the picture
    }
}
