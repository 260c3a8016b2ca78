/*
 * An injected singleton that uses the image join as its query and adds a lookup of the row for one
 * item gid.
 */
package org.valnoria.media.domain.catalog.imagequery;

import android.support.annotation.Nullable;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.valnoria.media.domain.DatabaseManager;
import org.valnoria.media.util.StringUtil;

@Singleton
public class ImageQueryManager extends ImageQueryBaseManager {

    @Inject
    public ImageQueryManager(DatabaseManager databaseManager) {
        super(databaseManager);
    }

    @Override
    public String getQuery() {
        return ImageQuery.QUERY;
    }

    @Nullable
    public ImageQuery findByItemId(long itemId) {
        // Filters on item.gid, not item._id. The gid is passed as the only bound argument, and the
        // result may be null.
        String query = ImageQuery.QUERY + " WHERE item.gid=?";
        return findByRawQuery(query, StringUtil.getQueryArgs(itemId));
    }

}
