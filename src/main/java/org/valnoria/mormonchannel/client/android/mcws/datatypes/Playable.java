/*
 * Extends Displayable with what a media item needs to be played: a stream URL, the player activity
 * class and a call that launches it.
 */
package org.valnoria.mormonchannel.client.android.mcws.datatypes;

import android.content.Context;

import org.valnoria.mormonchannel.client.android.mcws.Response;

public interface Playable extends Displayable {

	public String getPreferredUrl();

	public String getDescription();

	public Class<?> getActivityClassObject();

	public void startPlayerActivity(Context context, int playIndex,
			String tierTitle, Response response);
}
