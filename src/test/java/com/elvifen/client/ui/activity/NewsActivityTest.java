/*
 * Opens the news list from the home screen. The first tab should list two items with their titles
 * and times, and the second tab should replace them with its own.
 */
package com.elvifen.client.ui.activity;

import static org.junit.Assert.assertEquals;

import com.elvifen.client.AppHarness;
import com.elvifen.client.R;

import org.junit.Test;

public class NewsActivityTest extends AppHarness {

    @Test
    public void eachTabShowsItsNews() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.iv_news);
        NewsActivity news = next(main);
        waitFor(() -> count(news.mRvList) == 2);
        assertEquals("聖誕套餐登場", text(item(news.mRvList, 0), R.id.tv_title));
        assertEquals("2026-12-01 10:00", text(item(news.mRvList, 0), R.id.tv_time));

        click(news, R.id.tv_tab_b);
        // Waits on the first title rather than on the count, since the count alone need not change
        // between tabs.
        waitFor(() -> text(item(news.mRvList, 0), R.id.tv_title).equals("會員優惠"));
        assertEquals("送貨安排", text(item(news.mRvList, 1), R.id.tv_title));
    }
}
