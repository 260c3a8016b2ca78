/*
 * Copies the collection id and type from an Intent's extras into a MediaActivity, after the parent
 * adapter has bound its own extras. A missing extra stops the binding with an
 * IllegalStateException.
 */
package org.valnoria.media.ui.mobile.activity;

import android.content.Intent;

import org.valnoria.media.domain.types.CollectionType;

public class MediaActivity$$IntentAdapter<T extends MediaActivity> extends BaseActivity$$IntentAdapter<T> {

    @Override
    public void bindExtras(final T target, final Intent intent) {
        super.bindExtras(target, intent);
        if (intent == null) {
            throw new IllegalStateException("intent is null");
        }

        if (!intent.hasExtra("EXTRA_COLLECTION_ID")) {
            throw new IllegalStateException("Required Extra with key 'EXTRA_COLLECTION_ID' was not found for 'collectionId'." +
                "If this is not required add '@NotRequired' annotation.");
        }
        // hasExtra has already passed, so the fallback to the current field value is returned only
        // when the stored extra is not a long.
        target.collectionId = intent.getLongExtra("EXTRA_COLLECTION_ID", target.collectionId);
        if (!intent.hasExtra("EXTRA_COLLECTION_TYPE")) {
            throw new IllegalStateException("Required Extra with key 'EXTRA_COLLECTION_TYPE' was not found for 'collectionType'." +
                "If this is not required add '@NotRequired' annotation.");
        }
        target.collectionType = (CollectionType)intent.getSerializableExtra("EXTRA_COLLECTION_TYPE");
    }
}
