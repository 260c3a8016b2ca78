/*
 * Shows a single catalog collection as a RootCollectionFragment. A factory puts the collection id,
 * type and stack flag into the fragment arguments. onCreate injects the dependencies, and
 * onActivityCreated uses them to look up the collection, post the toolbar color and set the
 * activity title.
 */
package org.valnoria.media.ui.mobile.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import javax.inject.Inject;

import org.valnoria.media.R;
import org.valnoria.media.dagger.Injector;
import org.valnoria.media.domain.catalog.collection.Collection;
import org.valnoria.media.domain.catalog.collection.CollectionManager;
import org.valnoria.media.domain.types.CollectionType;
import org.valnoria.media.event.ToolbarColorChangeEvent;
import org.valnoria.media.prefs.Prefs;
import org.valnoria.media.util.TypeUtil;

public class CollectionFragment extends RootCollectionFragment {

    /**
     * Stays null when the lookup is skipped or finds nothing, which picks the app name as the
     * title.
     */
    private Collection collection;

    @Inject Prefs             prefs;
    @Inject CollectionManager collectionManager;
    @Inject TypeUtil          typeUtil;

    /**
     * Declared to return the base type, so callers of this two-argument form see only
     * RootCollectionFragment; it always passes true for the stack flag.
     */
    public static RootCollectionFragment newInstance(long collectionId, CollectionType collectionType)
    {
        return newInstance(collectionId, collectionType, true);
    }

    public static CollectionFragment newInstance(long collectionId, CollectionType collectionType, boolean addToStack)
    {
        CollectionFragment f = new CollectionFragment();

        // The values go in the arguments Bundle under fixed string keys so the system can recreate
        // the fragment with them; any code reading them must use the same key strings.
        Bundle b = new Bundle();
        b.putLong("ARG_COLLECTION_ID", collectionId);
        b.putSerializable("ARG_COLLECTION_TYPE", collectionType);
        b.putBoolean("ARG_ADD_TO_STACK", addToStack);
        f.setArguments(b);

        return f;
    }

    /* *********************************************************************************************
     *  SUPERCLASS METHODS
     ******************************************************************************************** */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @Inject fields, including bus from the superclass, stay null until this call, and
        // onActivityCreated depends on them being set.
        Injector.get().inject(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        long languageId = prefs.getLanguageId();
        // -1 marks an unset id: with languageId -1, say, no lookup happens, collection keeps its
        // prior value, and on a first run the title falls back to R.string.app_name.
        if (collectionId != -1 && languageId != -1) {
            collection = collectionManager.findByCollectionId(languageId, collectionId);
        }

        // Posted as sticky, so a subscriber that registers after this point still receives the
        // toolbar color for this collection type.
        bus.postSticky(new ToolbarColorChangeEvent(typeUtil.getActionBarColor(collectionType)));

        // getActivity() is not null-checked, so this relies on the fragment being attached when
        // onActivityCreated runs.
        getActivity().setTitle(collection != null ? collection.getTitle() : getString(R.string.app_name));
    }

}
