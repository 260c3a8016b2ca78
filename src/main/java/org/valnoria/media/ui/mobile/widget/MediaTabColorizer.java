/*
 * Gives each tab an action bar color from TypeUtil, using collection types copied in by init;
 * before init, every tab gets the UNKNOWN color.
 */
package org.valnoria.media.ui.mobile.widget;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.valnoria.media.domain.types.CollectionType;
import org.valnoria.media.util.TypeUtil;

@Singleton
public class MediaTabColorizer {
	@Inject
	TypeUtil typeUtil;

	private CollectionType[] types;

	@Inject
	public MediaTabColorizer() {}

	public void init(CollectionType[] types) {
		this.types = types.clone();
	}

	public int getActionBarColor(int tabPosition) {
		// With three types, 0 gives FEATURE, 1 to 3 give types[0] to types[2], and 4 or more give
		// UNKNOWN.
		if (types == null || tabPosition > types.length) {
			return typeUtil.getActionBarColor(CollectionType.UNKNOWN);
		} else {
			// Tab 0 is the feature tab; the remaining tabs follow the collection types
			return tabPosition == 0 ? typeUtil.getActionBarColor(CollectionType.FEATURE) : typeUtil.getActionBarColor(types[tabPosition - 1]);
		}
	}
}
