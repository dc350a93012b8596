/*
 * Opens About us from settings and checks that each agreement link opens an article screen with
 * the right title, loading the web_url of the server's agreement record of that type.
 */
package com.torvomex.nongye.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ui.user.AboutUsActivity;
import com.torvomex.nongye.ui.user.ArticleDetailActivity;

import org.junit.Test;

/** About us and the agreements it links to. */
public class AgreementsTest extends AccountTest {
    /**
     * Taps the link, starts the queued ArticleDetailActivity with its extras, then waits for the
     * WebView to load a URL before checking the title and that URL.
     */
    private void assertShows(AboutUsActivity about, int link, String title, String type) throws Exception {
        tap(about, link);
        ArticleDetailActivity a = next(about, ArticleDetailActivity.class);
        final WebView web = a.findViewById(R.id.webview);
        // The URL is loaded only after an answer from the server, so the looper runs until one is
        // loaded.
        idleUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals(title, ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(server.find("agreement", "type", type).get("web_url"), shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aboutUsOpensThePrivacyAndPublishingAgreements() throws Exception {
        AboutUsActivity about = fromSettings(R.id.rl_aboutUs, AboutUsActivity.class);
        // Type 2 is expected for 隐私协议 and type 4 for 发布协议.
        assertShows(about, R.id.rl_protocol, "隐私协议", "2");
        assertShows(about, R.id.rl_protocolpub, "发布协议", "4");
    }
}
