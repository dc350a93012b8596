/*
 * Searches from the home tab. Hot tags load from the server, and a tag opens SearchResultActivity
 * with the tag as its keyword. The matching articles open in ProtocolActivity, and the keyword
 * appears in the history on the next search. The second test starts SearchAllActivity directly and
 * checks that an empty keyword starts nothing.
 */
package com.torvomex.nongye.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.torvomex.nongye.R;
import com.torvomex.nongye.ui.SearchAllActivity;
import com.torvomex.nongye.ui.mine.SearchResultActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Global search from the home tab - hot tags, keyword results, results open their article. */
@Config(qualifiers = Home.TALL)
public class SearchTest extends HomeTest {

    @Test
    public void hotTagSearchListsMatchingArticlesThatOpen() throws Exception {
        openHome();
        tapHome(R.id.home_search);
        final SearchAllActivity search = next(main, SearchAllActivity.class);
        final ViewGroup tags = search.findViewById(R.id.taglayout);
        // The tags arrive from the server after the screen opens.
        idleUntil(() -> tags.getChildCount() == 3);
        click(find(tags, "玉米"));
        final SearchResultActivity results = next(search, SearchResultActivity.class);
        assertEquals("玉米", results.getIntent().getStringExtra("key"));
        final View list = results.findViewById(R.id.easyrecyclerview);
        // Of the server's articles, two match 玉米; the soybean title is absent from the list.
        idleUntil(() -> rows(list) == 2);
        Home.layout(results);
        assertNotNull(find(list, "玉米价格小幅上涨"));
        assertNull(find(list, "大豆进口量创新高"));
        click(row(find(list, "新季收储政策解读")));
        Intent article = Home.lastStarted(results);
        // Articles open in ProtocolActivity, with their page address in the url extra.
        assertEquals("com.torvomex.nongye.ui.user.ProtocolActivity", article.getComponent().getClassName());
        assertEquals("https://m.example.com/article/503", article.getStringExtra("url"));

        // the keyword is kept in the search history
        tapHome(R.id.home_search);
        SearchAllActivity again = next(main, SearchAllActivity.class);
        assertNotNull(find(again.findViewById(R.id.taglayout_history), "玉米"));
    }

    @Test
    public void emptyKeywordIsNotSearched() throws Exception {
        SearchAllActivity search = screen(SearchAllActivity.class, new Intent());
        click(search.findViewById(R.id.tv_search));
        // The prompt is a dialog, not a toast, so the views of its window are searched.
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请输入搜索内容"));
        assertNull(Home.lastStarted(search));
    }
}
