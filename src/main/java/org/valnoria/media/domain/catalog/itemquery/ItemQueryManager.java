/*
 * Builds raw SQL on the item query for collection listings, text searches, single-item lookups and
 * a dated event window, and returns the results as cursors, entities or lists. Each public method
 * joins fixed fragments from ItemQuery, sometimes adds an ORDER BY made by getSort, and passes its
 * values as positional arguments. The order of values in each getQueryArgs call must therefore
 * match the placeholders of the fragments it joins. Running the SQL and mapping rows is done by
 * the inherited findCursorByRawQuery, findByRawQuery, findAllByRawQuery and findValueByRawQuery.
 */
package org.valnoria.media.domain.catalog.itemquery;

import android.database.Cursor;

import java.util.List;
import java.util.TimeZone;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dalrevio.android.domain.DBToolsRxUtil;
import org.jetbrains.annotations.NotNull;
import org.valnoria.media.domain.DatabaseManager;
import org.valnoria.media.domain.EventCursor;
import org.valnoria.media.domain.Sort;
import org.valnoria.media.util.StringUtil;
import org.valnoria.media.util.ThreeTenUtil;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;

import rx.Observable;
import rx.functions.Func0;

/**
 * The class holds no mutable fields of its own, so a single shared instance carries no per-caller
 * state.
 */
@Singleton
public class ItemQueryManager extends ItemQueryBaseManager {
    /**
     * The event window starts this many days before today's midnight.
     */
    private static final int PREVIOUS_DAYS = 30;
    /**
     * The event window ends this many years after today's midnight.
     */
    private static final int FORWARD_YEARS = 1;

    @Inject
    public ItemQueryManager(DatabaseManager databaseManager) {
        super(databaseManager);
    }

    @Override
    public String getQuery() {
        return ItemQuery.QUERY;
    }


    /**
     * Turns a Sort into an ORDER BY fragment. DEFAULT and MOST_RECENT both give "sort ASC" and
     * CHRONOLOGICAL gives "sort DESC", so only ALPHABETICAL orders by title. A null sort throws
     * NullPointerException at the switch, and an enum constant added later without a case reaches
     * the IllegalStateException.
     */
    private String getSort(Sort sort) {
        StringBuilder sb = new StringBuilder();
        switch (sort) {
            case ALPHABETICAL:
                sb.append(ItemQueryConst.C_TITLE).append(" ASC");
                break;
            case CHRONOLOGICAL:
                sb.append(ItemQueryConst.C_SORT).append(" DESC");
                break;
            case DEFAULT:
                sb.append(ItemQueryConst.C_SORT).append(" ASC");
                break;
            case MOST_RECENT:
                sb.append(ItemQueryConst.C_SORT).append(" ASC");
                break;
            default:
                throw new IllegalStateException("Invalid sort option: "+sort);
        }

        return sb.toString();
    }

    public Cursor queryItemForDownloadsWithId(final long languageId, final long itemId) {
        // itemId is passed twice, around languageId. The three values must line up with the
        // placeholders in DOWNLOAD_QUERY in this order.
        return findCursorByRawQuery(ItemQuery.DOWNLOAD_QUERY, StringUtil.getQueryArgs(itemId, languageId, itemId));
    }

    public Cursor queryItemForHistoryWithId(final long languageId, final long itemId) {
        // Uses the same argument layout as the download lookup, itemId, languageId, itemId,
        // against HISTORY_QUERY.
        return findCursorByRawQuery(ItemQuery.HISTORY_QUERY, StringUtil.getQueryArgs(itemId, languageId, itemId));
    }

    public Cursor findCursorForCollection(long languageId, long collectionId, Sort sort) {
        // The ORDER BY text is joined into the SQL rather than bound, because placeholders can
        // carry only values; it is limited to getSort's fixed strings. collectionId fills two
        // placeholders, around languageId.
        return findCursorByRawQuery(ItemQuery.COLLECTION_QUERY+ItemQuery.DEFAULT_WHERE_CLAUSE+" ORDER BY "+getSort(sort),
                                   StringUtil.getQueryArgs(collectionId, languageId, collectionId));
    }

    public Cursor findCursorForItemCollection(long languageId, long collectionId, Sort sort) {
        // Same SQL shape and arguments as findCursorForCollection, but built on
        // ITEM_COLLECTION_QUERY. findItemsForCollection runs this exact statement and maps it to a
        // list.
        return findCursorByRawQuery(ItemQuery.ITEM_COLLECTION_QUERY+ItemQuery.DEFAULT_WHERE_CLAUSE+" ORDER BY "+getSort(sort),
                                   StringUtil.getQueryArgs(collectionId, languageId, collectionId));
    }

    public Cursor search(long languageId, String text) {
        // Wraps the text in % so a LIKE match finds it anywhere; for example "sea" becomes
        // "%sea%". A % or _ typed by the user also acts as a wildcard, and a null text becomes the
        // literal pattern "%null%".
        String queryText = "%"+text+"%";
        // languageId is bound first, then the same pattern six times, once for each remaining
        // placeholder.
        return findCursorByRawQuery(ItemQuery.SEARCH_QUERY+ItemQuery.SEARCH_QUERY_CLAUSE, StringUtil.getQueryArgs(languageId,
                                                                                                                 queryText,
                                                                                                                 queryText,
                                                                                                                 queryText,
                                                                                                                 queryText,
                                                                                                                 queryText,
                                                                                                                 queryText));
    }

    public Cursor searchTv(long languageId, long tvCollectionId, String query) {
        String queryText = "%"+query+"%";
        // Unlike search, the TV collection id is bound ahead of languageId, followed by the
        // pattern six times.
        return findCursorByRawQuery(ItemQuery.SIMPLE_QUERY+ItemQuery.TV_SEARCH_QUERY_CLAUSE, StringUtil.getQueryArgs(tvCollectionId,
                                                                                                                      languageId,
                                                                                                                      queryText,
                                                                                                                      queryText,
                                                                                                                      queryText,
                                                                                                                      queryText,
                                                                                                                      queryText,
                                                                                                                      queryText));
    }

    public ItemQuery findItemById(long languageId, long itemId, long collectionId) {
        // -1 means no collection. With a collection, the item must also pass DEFAULT_WHERE_CLAUSE,
        // bound as itemId, languageId, collectionId, itemId. Without one, only language and gid
        // are filtered, bound as itemId, languageId, itemId.
        if (collectionId != -1) {
            return findByRawQuery(ItemQuery.ITEM_QUERY+ItemQuery.DEFAULT_WHERE_CLAUSE+" AND item.gid=?", StringUtil.getQueryArgs(itemId, languageId, collectionId, itemId));
        } else {
            return findByRawQuery(ItemQuery.ITEM_QUERY+" AND item.language_id=? AND item.gid=?", StringUtil.getQueryArgs(itemId, languageId, itemId));
        }
    }

    // Convenience method
    public ItemQuery findById(long languageId, long itemId) {
        // Passes the -1 sentinel so the lookup ignores collection membership.
        return findItemById(languageId, itemId, -1);
    }

    public Cursor findEvents(long languageId, long tvCollectionId) {
        // Returns the events from 30 days before today's midnight up to one year after it, wrapped
        // together with a position computed over the part of that window up to today.
        TimeZone timeZone = TimeZone.getDefault();

        // default is today 12:00AM
        LocalDateTime today = LocalDate.now().atTime(0, 0);

        LocalDateTime previousDate = today.minusDays(PREVIOUS_DAYS);
        LocalDateTime futureDate = today.plusYears(FORWARD_YEARS);

        // Convert event timestamp to device time (adding offset)
        long previousTimestamp = ThreeTenUtil.toMillis(previousDate);
        // The offset is taken at each boundary's own instant, so a window that crosses a
        // daylight-saving change gets a different offset at each end. In a zone at UTC+2, for
        // example, 7,200,000 ms is added.
        previousTimestamp += timeZone.getOffset(previousTimestamp);

        long futureTimestamp = ThreeTenUtil.toMillis(futureDate);
        futureTimestamp += timeZone.getOffset(futureTimestamp);

        long todayTimestamp = ThreeTenUtil.toMillis(today);
        todayTimestamp += timeZone.getOffset(todayTimestamp);

        // tvCollectionId is bound twice, around languageId, followed by the lower bound and then
        // the upper bound.
        Cursor c = findCursorByRawQuery(ItemQuery.ITEM_COLLECTION_QUERY+ItemQuery.EVENT_WHERE_CLAUSE,
                                       StringUtil.getQueryArgs(tvCollectionId, languageId, tvCollectionId, previousTimestamp, futureTimestamp));

        // A separate query over the span from the window start to today's midnight. If it yields
        // no value, the position falls back to -1L, and that value goes to EventCursor together
        // with the cursor.
        long position = findValueByRawQuery(Long.class, ItemQuery.TODAY_POSITION_QUERY,
                                                     StringUtil.getQueryArgs(languageId, tvCollectionId, previousTimestamp,
                                                                                                     todayTimestamp), -1L);
        return new EventCursor(c, position);
    }

    public Observable<List<ItemQuery>> findItemsForCollectionRx(final long languageId, final long collectionId, @NotNull final Sort sort) {
        // Wraps the blocking list query in a Func0 and hands it to DBToolsRxUtil.just. The
        // parameters are final so that the anonymous class can capture them.
        return DBToolsRxUtil.just(new Func0<List<ItemQuery>>() {
            @Override
            public List<ItemQuery> call() {
                return findItemsForCollection(languageId, collectionId, sort);
            }
        });
    }

    public List<ItemQuery> findItemsForCollection(long languageId, long collectionId, Sort sort) {
        // Runs the same statement as findCursorForItemCollection, but findAllByRawQuery maps every
        // row to an ItemQuery.
        return findAllByRawQuery(ItemQuery.ITEM_COLLECTION_QUERY+ItemQuery.DEFAULT_WHERE_CLAUSE+" ORDER BY "+getSort(sort),
                                   StringUtil.getQueryArgs(collectionId, languageId, collectionId));
    }
}
