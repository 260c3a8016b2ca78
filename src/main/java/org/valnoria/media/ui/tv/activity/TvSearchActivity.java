package org.valnoria.media.ui.tv.activity;

import android.os.Bundle;

import org.valnoria.media.R;
import org.valnoria.media.ui.tv.fragment.TVSearchFragment;

/**
 * TV search screen: hosts the leanback TVSearchFragment (a platform fragment, declared in the
 * layout).
 */
public class TvSearchActivity extends BaseTvActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout declares the search fragment, so it exists once this returns.
        setContentView(R.layout.activity_tv_search);
    }

    /**
     * The search key while searching starts voice input again instead of opening a new search.
     */
    @Override
    public boolean onSearchRequested() {
        // Uses the platform fragment manager because the search fragment is not a support
        // fragment.
        TVSearchFragment fragment = (TVSearchFragment) getFragmentManager().findFragmentById(R.id.tv_search_fragment);
        fragment.startRecognition();
        return true;
    }
}
