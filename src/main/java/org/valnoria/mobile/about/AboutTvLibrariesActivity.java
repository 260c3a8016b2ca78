package org.valnoria.mobile.about;

/**
 * Written from its caller (AboutFragment): the acknowledgements on TV. The list is the same as on
 * the phone ({@link AboutLibrariesActivity}); the TV entry is its own activity so that a TV theme
 * can be given to it.
 */
public class AboutTvLibrariesActivity extends AboutLibrariesActivity {
}
