/*
 * Shows the article that its hosting ArticleActivity has already loaded. onCreateView reads the
 * item query from the activity and renders its title, author and HTML description.
 * onActivityCreated colours the toolbar and, on first creation only, records analytics, saves
 * history and optionally pushes the item onto the location stack. The menu offers share only when
 * the item has a share URL, and a share is posted as a bus event. itemQuery is set in
 * onCreateView, so the callbacks that read it must run after that.
 */
package org.valnoria.media.ui.mobile.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import javax.inject.Inject;

import org.valnoria.media.R;
import org.valnoria.media.dagger.Injector;
import org.valnoria.media.domain.catalog.itemquery.ItemQuery;
import org.valnoria.media.domain.udata.locationstack.LocationStackManager;
import org.valnoria.media.event.ShareItemEvent;
import org.valnoria.media.event.ToolbarColorChangeEvent;
import org.valnoria.media.ExternalIntents;
import org.valnoria.media.prefs.Prefs;
import org.valnoria.media.task.SaveHistoryTask;
import org.valnoria.media.ui.mobile.activity.ArticleActivity;
import org.valnoria.media.util.Analytics;
import org.valnoria.media.util.StringUtil;
import org.valnoria.media.util.TypeUtil;
import org.valnoria.mobile.util.AsyncUtil;

import pocketbus.Bus;

/**
 * An article (the item its ArticleActivity loaded): its title and author over its text, the item's
 * description (HTML) as on the TV; links in it open in the browser.
 */
public class ArticleFragment extends Fragment {

    /**
     * Argument key for whether the item is pushed onto the location stack the first time the
     * fragment is created.
     */
    private static final String ARG_ADD_TO_STACK = "ARG_ADD_TO_STACK";

    /**
     * These fields are filled by the injector in onCreate, so none of them can be used before
     * then.
     */
    @Inject AsyncUtil<Void> voidAsyncUtil;
    @Inject Analytics analytics;
    @Inject Bus bus;
    @Inject Prefs prefs;
    @Inject TypeUtil typeUtil;
    @Inject LocationStackManager stackManager;
    @Inject ExternalIntents externalIntents;

    /**
     * Read by onActivityCreated and the menu callbacks.
     */
    private ItemQuery itemQuery;

    /**
     * The flag is stored in arguments, which survive recreation, so a rebuilt fragment still knows
     * what the caller asked for.
     */
    public static ArticleFragment newInstance(boolean addToStack) {
        ArticleFragment fragment = new ArticleFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_ADD_TO_STACK, addToStack);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes before any view or lifecycle work that uses the injected fields.
        Injector.get().inject(this);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The article is the one its screen loaded.
        itemQuery = ((ArticleActivity) getActivity()).getItemQuery();
        View view = inflater.inflate(R.layout.fragment_article, container, false);
        ((TextView) view.findViewById(R.id.article_title)).setText(itemQuery.getTitle());
        TextView authorView = view.findViewById(R.id.article_author);
        authorView.setText(itemQuery.getAuthor());
        // A blank or missing author hides the author row instead of leaving an empty gap.
        authorView.setVisibility(StringUtil.isBlank(itemQuery.getAuthor()) ? View.GONE : View.VISIBLE);

        WebView webView = view.findViewById(R.id.article_web_view);
        // Every link the page tries to follow is handed to ExternalIntents. Returning true stops
        // the WebView from loading that link itself.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                externalIntents.openWebPage(getActivity(), url);
                return true;
            }
        });
        // A blank description is replaced with an empty string, so the WebView never gets null
        // content. The text is loaded as UTF-8 HTML with no base URL.
        webView.loadDataWithBaseURL(null, StringUtil.isBlank(itemQuery.getDescription()) ? "" : itemQuery.getDescription(), "text/html", "UTF-8", null);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A sticky post lets a toolbar subscriber that registers later still receive the colour
        // for this item's type.
        bus.postSticky(new ToolbarColorChangeEvent(typeUtil.getActionBarColor(itemQuery.getType())));

        // A non-null saved state means the fragment is being restored. Skipping the steps below
        // then stops the same visit from being logged, saved to history and stacked a second time.
        if (savedInstanceState == null) {
            analytics.postContentView(itemQuery);
            // History is saved through the async utility, keyed by the item's language, id and
            // collection.
            voidAsyncUtil.executeAsync(new SaveHistoryTask(itemQuery.getLanguageId(), itemQuery.getId(), itemQuery.getCollectionId()), new Void[]{null, null});
            // The push happens only when the caller passed true to newInstance.
            if (getArguments().getBoolean(ARG_ADD_TO_STACK)) {
                stackManager.pushItem(itemQuery.getId(), itemQuery.getCollectionId(), itemQuery.getType());
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.share_menu, menu);
        // Share stays hidden when the item has no share URL.
        menu.findItem(R.id.menu_item_share).setVisible(!StringUtil.isBlank(itemQuery.getShareUrl()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_item_share) {
            // The event carries the whole item query, and sharing is handled by whoever subscribes
            // to it.
            bus.post(new ShareItemEvent(itemQuery));
            return true;
        }
        // Any other menu item falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
