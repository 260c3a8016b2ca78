/*
 * Opens a single catalog item by the three ids carried in the intent and fills three views from
 * it. The item is looked up once, in onCreate, after injection. A missing item leaves a not-found
 * message in the title and nothing else.
 */
package org.valnoria.media.ui.tv.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import javax.inject.Inject;

import org.valnoria.media.R;
import org.valnoria.media.dagger.Injector;
import org.valnoria.media.domain.catalog.itemquery.ItemQuery;
import org.valnoria.media.domain.catalog.itemquery.ItemQueryManager;
import org.valnoria.media.util.StringUtil;

/**
 * Shows a TEXT item on TV: its title and subtitle above the article, which is the item's
 * description (HTML).
 */
public class TvArticleActivity extends BaseTvActivity {

    /**
     * Keys read with getLongExtra; a caller that leaves one out gets the defaults used below.
     */
    public static final String EXTRA_LANGUAGE_ID = "EXTRA_LANGUAGE_ID";
    public static final String EXTRA_ITEM_ID = "EXTRA_ITEM_ID";
    public static final String EXTRA_COLLECTION_ID = "EXTRA_COLLECTION_ID";

    @Inject ItemQueryManager itemQueryManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tv_article);
        Injector.get().inject(this);

        // Missing extras fall back to 0 for language and item and to -1 for the collection, and
        // the lookup is run with those values.
        ItemQuery itemQuery = itemQueryManager.findItemById(
                getIntent().getLongExtra(EXTRA_LANGUAGE_ID, 0),
                getIntent().getLongExtra(EXTRA_ITEM_ID, 0),
                getIntent().getLongExtra(EXTRA_COLLECTION_ID, -1));

        TextView titleView = findViewById(R.id.tv_article_title);
        TextView subtitleView = findViewById(R.id.tv_article_subtitle);
        WebView webView = findViewById(R.id.tv_article_web);

        // On a miss only the title changes; the subtitle and web view keep whatever the layout
        // gave them.
        if (itemQuery == null) {
            titleView.setText(R.string.tv_article_not_found);
            return;
        }

        titleView.setText(itemQuery.getTitle());
        subtitleView.setText(itemQuery.getSubtitle());
        // A description that StringUtil.isBlank accepts is swapped for an empty string before
        // loading. With a null base URL the HTML has no base for relative links, and the history
        // entry is null.
        webView.loadDataWithBaseURL(null, StringUtil.isBlank(itemQuery.getDescription()) ? "" : itemQuery.getDescription(),
                "text/html", "UTF-8", null);
    }
}
