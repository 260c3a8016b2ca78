/*
 * Builds one list from two intent extras: parcelable common entries, each turned into a Library
 * with this activity as context, and serializable custom Library objects. The merged list is
 * sorted and shown in a RecyclerView built in code. A click swaps a LicenseFragment into the
 * content area and puts it on the back stack.
 */
package org.valnoria.mobile.about;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.valnoria.mobile.about.adapter.LibrariesAdapter;

/**
 * Written from its caller (AboutFragment): the acknowledgements, i.e. the common and custom
 * libraries passed as EXTRA_COMMON_LIBRARIES and EXTRA_CUSTOM_LIBRARIES, sorted by name; a tap
 * shows the library's licence text.
 */
public class AboutLibrariesActivity extends AppCompatActivity implements LibrariesAdapter.OnLibraryClickListener {
    public static final String EXTRA_COMMON_LIBRARIES = "EXTRA_COMMON_LIBRARIES";
    public static final String EXTRA_CUSTOM_LIBRARIES = "EXTRA_CUSTOM_LIBRARIES";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.about_acknowledgements);

        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        LibrariesAdapter adapter = new LibrariesAdapter(getResources(), getLibraries());
        adapter.setOnLibraryClickListener(this);
        recyclerView.setAdapter(adapter);
        setContentView(recyclerView);
    }

    @SuppressWarnings("unchecked")
    List<Library> getLibraries() {
        List<Library> libraries = new ArrayList<>();
        // Either extra may be missing; a null list adds nothing, so a bare intent shows an empty
        // list.
        ArrayList<CommonLibrary> commonLibraries = getIntent().getParcelableArrayListExtra(EXTRA_COMMON_LIBRARIES);
        if (commonLibraries != null) {
            for (CommonLibrary commonLibrary : commonLibraries) {
                libraries.add(commonLibrary.getLibrary(this));
            }
        }
        ArrayList<Library> customLibraries = (ArrayList<Library>) getIntent().getSerializableExtra(EXTRA_CUSTOM_LIBRARIES);
        if (customLibraries != null) {
            libraries.addAll(customLibraries);
        }
        // Sorting after the merge interleaves common and custom entries by Library's compareTo
        // instead of keeping the two groups apart.
        Collections.sort(libraries);
        return libraries;
    }

    @Override
    public void onLibraryClick(Library library) {
        // A licence object takes precedence over the plain asset name; with neither, the tap does
        // nothing.
        String assetName = library.getLicense() != null ? library.getLicense().getAssetName() : library.getLicenseAssetName();
        if (assetName == null) {
            return;
        }
        // android.R.id.content holds the RecyclerView here, so the fragment covers the list, and
        // back returns to it.
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, LicenseFragment.Companion.newInstance(assetName, library.getName()))
                .addToBackStack(null)
                .commit();
    }
}
