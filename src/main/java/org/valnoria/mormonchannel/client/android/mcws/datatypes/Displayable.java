/*
 * Display contract for items: ID, title, optional image, description and layout direction;
 * Serializable so Program and Talk can put instances into a Bundle.
 */
package org.valnoria.mormonchannel.client.android.mcws.datatypes;

import java.io.Serializable;

public interface Displayable extends Serializable {
	enum LayoutDirection { LAYOUT_TEXT_RIGHT_OF_IMAGE, LAYOUT_TEXT_BELOW_IMAGE };
	
	public int getID();
	public String getTitle();
	public String getImage();
	public boolean hasImage();
	public String getDescription();
	public Displayable.LayoutDirection getLayoutDirection();
}
