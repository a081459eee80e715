/*
 * Checks the product search. Typing narrows the full list of 16 products, and a word with no match
 * shows the no-data label. A reply to an earlier text that arrives after the reply to a later one
 * must not overwrite the later results.
 */
package com.elvifen.client.ui.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.elvifen.client.AppHarness;
import com.elvifen.client.R;

import org.junit.Test;

public class ProductsActivityTest extends AppHarness {

    @Test
    public void typingFiltersAndAnUnknownWordShowsTheNoDataLabel() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_search);
        ProductsActivity search = next(main);
        waitFor(() -> count(search.mRvList) == 16);

        type(search, R.id.et_search, "咖喱");
        waitFor(() -> count(search.mRvList) == 2);
        assertEquals("咖喱牛腩飯", text(item(search.mRvList, 0), R.id.tv_name));
        assertEquals("咖喱魚蛋", text(item(search.mRvList, 1), R.id.tv_name));

        type(search, R.id.et_search, "zzz");
        waitFor(() -> search.mTvNoData.getVisibility() == View.VISIBLE);
        assertEquals(0, count(search.mRvList));
    }

    @Test
    public void aLateAnswerToAnEarlierTextDoesNotReplaceTheResults() {
        ProductsActivity search = start(ProductsActivity.class);
        waitFor(() -> count(search.mRvList) == 16);
        // The reply for zzz is held until answer runs, so it arrives after the 咖喱 reply has
        // already filled the list; the list must still show 2 rows.
        Runnable answer = hold("search=zzz");
        type(search, R.id.et_search, "zzz");
        type(search, R.id.et_search, "咖喱");
        waitFor(() -> count(search.mRvList) == 2);
        answer.run();
        assertEquals(2, count(search.mRvList));
    }
}
