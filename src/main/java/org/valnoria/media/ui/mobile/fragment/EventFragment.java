/*
 * Shows one event item. It looks up the item from the language, item and collection ids in the
 * arguments, then fills the title, ticket area, localized date and time, subtitle, description and
 * image. If the lookup fails, the hosting activity is finished. It also recolors the toolbar
 * through a sticky bus event, reports a content view to analytics on first creation only, can push
 * the item onto the location stack, and offers a share menu item and a ticket button that opens
 * the ticket URL.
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
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.Locale;

import javax.inject.Inject;

import org.valnoria.media.ExternalIntents;
import org.valnoria.media.R;
import org.valnoria.media.dagger.Injector;
import org.valnoria.media.domain.catalog.itemquery.ItemQuery;
import org.valnoria.media.domain.catalog.itemquery.ItemQueryManager;
import org.valnoria.media.domain.udata.locationstack.LocationStackManager;
import org.valnoria.media.event.ShareItemEvent;
import org.valnoria.media.event.ToolbarColorChangeEvent;
import org.valnoria.media.util.Analytics;
import org.valnoria.media.util.ImageUtil;
import org.valnoria.media.util.StringUtil;
import org.valnoria.media.util.TypeUtil;
import org.valnoria.mobile.ui.widgets.FontTextView;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.FormatStyle;

import pocketbus.Bus;

import pocketknife.BindArgument;
import pocketknife.PocketKnife;

public class EventFragment extends Fragment {
    /**
     * These key strings must match the ones read by the generated bundle adapter.
     */
    private static final String ARG_LANGUAGE_ID = "ARG_LANGUAGE_ID";
    private static final String ARG_ITEM_ID = "ARG_ITEM_ID";
    private static final String ARG_COLLECTION_ID = "ARG_COLLECTION_ID";
    private static final String ARG_ADD_TO_STACK = "ARG_ADD_TO_STACK";

    @Inject Bus bus;
    @Inject ExternalIntents externalIntents;
    @Inject ImageUtil imageUtil;
    @Inject ItemQueryManager itemQueryManager;
    @Inject LocationStackManager stackManager;
    @Inject Analytics analytics;
    @Inject TypeUtil typeUtil;

    @BindView(R.id.event_image) ImageView eventImageView;
    @BindView(R.id.event_title) FontTextView eventTitleView;
    @BindView(R.id.event_description) FontTextView eventDescriptionView;
    @BindView(R.id.event_date) FontTextView eventDateView;
    @BindView(R.id.event_time) FontTextView eventTimeView;
    @BindView(R.id.event_subtitle) FontTextView eventSubtitleView;
    @BindView(R.id.ticket_button) FrameLayout ticketButton;
    @BindView(R.id.tickets_not_required) FontTextView ticketsNotRequiredView;

    private Unbinder unbinder;

    /**
     * -1 means no id was given; onActivityCreated skips the lookup unless both item and language
     * ids are set.
     */
    @BindArgument(ARG_ITEM_ID) long itemId = -1;
    @BindArgument(ARG_LANGUAGE_ID) long languageId = -1;
    @BindArgument(ARG_COLLECTION_ID) long collectionId = -1;
    @BindArgument(ARG_ADD_TO_STACK) boolean addToStack = false;

    private ItemQuery itemQuery;
    private RequestManager glideRequestManager;

    /**
     * All four arguments are always put in the bundle, so the bundle adapter's required-key checks
     * pass.
     */
    public static Fragment newInstance(long languageId, long itemId, long collectionId, boolean addToStack) {
        Fragment f = new EventFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(ARG_LANGUAGE_ID, languageId);
        bundle.putLong(ARG_ITEM_ID, itemId);
        bundle.putLong(ARG_COLLECTION_ID, collectionId);
        bundle.putBoolean(ARG_ADD_TO_STACK, addToStack);
        f.setArguments(bundle);
        return f;
    }

    public EventFragment() {
        // required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Injector.get().inject(this);

        // The Glide request manager is tied to this fragment, so image loads follow its lifecycle.
        glideRequestManager = Glide.with(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_event, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Without this, onCreateOptionsMenu and onPrepareOptionsMenu are never called for this
        // fragment.
        setHasOptionsMenu(true);

        Bundle args = getArguments();
        if (args != null) {
            // Fills itemId, languageId, collectionId and addToStack from the arguments; it throws
            // if any of those keys is missing.
            PocketKnife.bindArguments(this);
        }

        // Reset so that a query left over from an earlier view cannot be shown if the new lookup
        // is skipped.
        itemQuery = null;

        if (itemId != -1 && languageId != -1) {
            // catalog item
            itemQuery = itemQueryManager.findItemById(languageId, itemId, collectionId);
        }

        if (itemQuery == null) {
            // no item found for those arguments, exit
            getActivity().finish();
            return;
        }

        eventTitleView.setText(itemQuery.getTitle());

        // A blank first alternate URL is treated as "no tickets needed": the button is hidden and
        // the notice is shown.
        if (StringUtil.isBlank(itemQuery.getAlternateUrl1())) {
            ticketButton.setVisibility(View.GONE);
            ticketsNotRequiredView.setVisibility(View.VISIBLE);
        } else {
            ticketButton.setVisibility(View.VISIBLE);
            ticketsNotRequiredView.setVisibility(View.GONE);
        }
        Locale locale = Locale.getDefault();
        LocalDateTime eventDateTime = itemQuery.getEventTimestamp();
        // Date and time use the device's default locale, in LONG and SHORT styles; the time string
        // is uppercased, so day-period markers such as am or pm appear in capitals.
        eventDateView.setText(eventDateTime.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG).withLocale(locale)));
        eventTimeView.setText(eventDateTime.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).withLocale(locale)).toUpperCase());
        eventSubtitleView.setText(itemQuery.getSubtitle());
        eventDescriptionView.setText(itemQuery.getDescription());

        imageUtil.loadImage(glideRequestManager, itemQuery.getType(), itemQuery.getImageRenditions(), eventImageView);

        // update action bar color
        bus.postSticky(new ToolbarColorChangeEvent(typeUtil.getActionBarColor(itemQuery.getType())));
        getActivity().setTitle(itemQuery.getTitle());

        // savedInstanceState is null only on first creation, so recreation, such as after
        // rotation, does not report the view again.
        if (savedInstanceState == null) {
            analytics.postContentView(itemQuery);
        }

        if (addToStack) {
            stackManager.pushItem(itemId, collectionId, itemQuery.getType());
        }
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.share_menu, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        MenuItem item = menu.findItem(R.id.menu_item_share);
        // The share item shows only when an item was found and it has a non-blank share URL;
        // itemQuery stays null when the lookup failed.
        item.setVisible(itemQuery != null && !StringUtil.isBlank(itemQuery.getShareUrl()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        // This local is the menu item id, not the itemId field.
        int menuItemId = item.getItemId();
        if (menuItemId == R.id.menu_item_share) {
            // Sharing is done by posting an event with the whole item rather than handling it
            // here.
            bus.post(new ShareItemEvent(itemQuery));
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @OnClick(R.id.ticket_button)
    public void onTicketButtonClick() {
        // The URL is checked again before use, and the analytics event is posted only when a page
        // is actually opened.
        String ticketUrl = itemQuery.getAlternateUrl1();
        if (!StringUtil.isBlank(ticketUrl)) {
            externalIntents.openWebPage(getActivity(), ticketUrl);
            analytics.postBuyTickets(itemQuery);
        }
    }
}
