/*
 * Extends the root media list to a single collection. newInstance packs the collection id, type
 * and stack flag into arguments. onActivityCreated looks up the collection for the current
 * language, posts the toolbar colour for its type and titles the activity after it. A successful
 * download event restarts the loader.
 */
package org.valnoria.media.ui.mobile.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import javax.inject.Inject;

import org.valnoria.media.R;
import org.valnoria.media.dagger.Injector;
import org.valnoria.media.domain.types.CollectionType;
import org.valnoria.media.event.DownloadCompletedEvent;
import org.valnoria.media.event.ToolbarColorChangeEvent;
import org.valnoria.media.util.TypeUtil;

import pocketbus.Subscribe;

/**
 * The items of one collection, titled by the collection and coloured by its type; a finished
 * download reloads the list.
 */
public class MediaFragment extends RootMediaFragment {

    @Inject TypeUtil typeUtil;

    /**
     * The argument keys belong to the superclass, which reads them back; the collection type
     * travels as a Serializable.
     */
    public static Fragment newInstance(long collectionId, CollectionType collectionType, boolean addToStack) {
        Fragment f = new MediaFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_COLLECTION_ID, collectionId);
        args.putSerializable(ARG_COLLECTION_TYPE, collectionType);
        args.putBoolean(ARG_ADD_TO_STACK, addToStack);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The superclass's onCreate runs first, then this class injects its own typeUtil field.
        Injector.get().inject(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        long languageId = prefs.getLanguageId();
        // -1 marks an unset collection or language, and in either case the lookup is skipped. If
        // collection is then null, the title falls back to the app name.
        if (collectionId != -1L && languageId != -1L) {
            collection = collectionManager.findByCollectionId(languageId, collectionId);
        }

        // Posted sticky, so a toolbar that subscribes later still receives the colour.
        bus.postSticky(new ToolbarColorChangeEvent(typeUtil.getActionBarColor(collectionType)));
        getActivity().setTitle(collection != null ? collection.getTitle() : getString(R.string.app_name));
    }

    @Subscribe
    public void onDownloadCompletedEvent(DownloadCompletedEvent event) {
        // A failed download, or a fragment with no collection, leaves the list unchanged.
        if (event.isSuccess() && collection != null) {
            restartLoader();
        }
    }
}
