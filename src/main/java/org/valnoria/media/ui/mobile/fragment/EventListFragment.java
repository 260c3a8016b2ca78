/*
 * Shows an event list for one collection passed in through fragment arguments. On activity
 * creation it looks up that collection, posts the toolbar color for its type on the bus, and uses
 * the collection's title as the activity title.
 */
package org.valnoria.media.ui.mobile.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import javax.inject.Inject;

import org.valnoria.media.R;
import org.valnoria.media.dagger.Injector;
import org.valnoria.media.domain.types.CollectionType;
import org.valnoria.media.event.ToolbarColorChangeEvent;
import org.valnoria.media.util.TypeUtil;

public class EventListFragment extends RootEventListFragment {

    @Inject
    TypeUtil typeUtil;

    /**
     * Stores the collection id, collection type and add-to-stack flag as fragment arguments, so
     * they survive re-creation of the fragment.
     */
    public static Fragment newInstance(long collectionId, CollectionType collectionType, boolean addToStack) {

        Fragment f = new EventListFragment();

        Bundle args = new Bundle();
        args.putLong("ARG_COLLECTION_ID", collectionId);
        args.putSerializable("ARG_COLLECTION_TYPE", collectionType);
        args.putBoolean("ARG_ADD_TO_STACK", addToStack);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.get().inject(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // -1 marks an unset id. When either id is -1 the lookup is skipped and collection keeps
        // whatever it held. A null collection then leaves the app name as the title.
        if (collectionId != -1L && languageId != -1L) {
            collection = collectionManager.findByCollectionId(languageId, collectionId);
        }

        bus.postSticky(new ToolbarColorChangeEvent(typeUtil.getActionBarColor(collectionType)));

        getActivity().setTitle(collection != null ? collection.getTitle() : getString(R.string.app_name));
    }
}
