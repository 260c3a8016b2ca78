/*
 * A Displayable that also reports a context string.
 */
package org.valnoria.mormonchannel.client.android.mcws.datatypes;

public interface DisplayableWithContext extends Displayable {
	
	String getContext();
}
