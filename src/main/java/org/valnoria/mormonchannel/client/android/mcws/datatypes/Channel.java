/*
 * Parses a channel element of a parsed XML response into an ID, description, stream URL and port,
 * and can open the Player activity on the stream. The constructor takes the ID from the first
 * attribute and matches the description, url and port child elements by name, ignoring case.
 * Because the channel has no title, startPlayerActivity titles the player with the tier title
 * alone.
 */
package org.valnoria.mormonchannel.client.android.mcws.datatypes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;

import org.valnoria.mormonchannel.client.android.Player;
import org.valnoria.mormonchannel.client.android.mcws.Response;
import org.valnoria.mormonchannel.client.android.player.StreamingService;
import org.valnoria.mormonchannel.client.android.util.NodeUtil;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Channel implements Displayable, Playable {

	private static final long serialVersionUID = -8165075456784952657L;

	int ID;
	String description;
	String url;
	/**
	 * Kept as trimmed text, just as read from the port element; nothing here parses it as a
	 * number.
	 */
	String port;

	public Channel(Node channelNode) {

		// A missing or non-numeric first attribute makes this line throw.
		ID = Integer.parseInt(channelNode.getAttributes().item(0).getNodeValue());

		NodeList firstLevelMembers = channelNode.getChildNodes();
		for (int i = 0; i < firstLevelMembers.getLength(); i++) {

			Node firstLevelMember = firstLevelMembers.item(i);

			if (firstLevelMember.getNodeType() != Node.ELEMENT_NODE) {

				continue;

			}

			if (firstLevelMember.getNodeName().equalsIgnoreCase("description")) {
				// Each field reads only its element's first child; an empty element throws (an empty
				// description is read as ""), and an absent one leaves the field null.
				description = NodeUtil.avoidNullConversionString(firstLevelMember);
			} else if (firstLevelMember.getNodeName().equalsIgnoreCase("url")) {
				url = firstLevelMember.getFirstChild().getNodeValue().trim();
			} else if (firstLevelMember.getNodeName().equalsIgnoreCase("port")) {
				port = firstLevelMember.getFirstChild().getNodeValue().trim();
			}

		}

	}

	public int getID() {
		return ID;
	}

	/**
	 * Always null, so with a tier title startPlayerActivity uses the tier title alone.
	 */
	public String getTitle() {
		return null;
	}

	public String getDescription() {
		return description;
	}

	public String getPreferredUrl() {
		return url;
	}

	public String getPort() {
		return port;
	}

	public boolean hasImage() {
		return false;
	}

	public String getImage() {
		return null;
	}

	/**
	 * No Title key is written, since the channel has no title, and absent fields map to null.
	 */
	public HashMap<String, String> toHashMap() {

		HashMap<String, String> returnMap = new HashMap<String, String>();

		returnMap.put("ID", "" + ID);
		returnMap.put("Description", description);
		returnMap.put("Url", url);
		returnMap.put("Port", port);

		return returnMap;

	}

	public String toString() {

		return ID + " : " + description + " : " + url + " : " + port;

	}

	public LayoutDirection getLayoutDirection() {
		return LayoutDirection.LAYOUT_TEXT_RIGHT_OF_IMAGE;
	}

	public Class<?> getActivityClassObject() {

		return Player.class;

	}

	/**
	 * Because getTitle returns null, a tier title such as "Radio" is passed as is, and with no
	 * tier title the title sent is null. The channel and response travel serialized in the
	 * "bundle" extra, with changeSource set true.
	 */
	public void startPlayerActivity(Context context, int playIndex, String tierTitle, Response response) {

		String url = getPreferredUrl();
		String title = getTitle();

		if (tierTitle != null) {

			// The null check keeps the text "null" out of the joined title.
			title = (title == null) ? tierTitle : tierTitle + " - " + title;

		}

		Intent intent = new Intent(context, getActivityClassObject());

		Bundle bundle = new Bundle();
		bundle.putString("mediaUrl", url);
		// STREAM_TYPE_RADIO marks a channel.
		bundle.putInt("streamType", StreamingService.STREAM_TYPE_RADIO);
		bundle.putString("tierTitle", tierTitle);
		bundle.putString("title", title);
		bundle.putInt("playIndex", playIndex);
		bundle.putSerializable("response", response);
		bundle.putSerializable("itemToPlay", this);

		intent.putExtra("bundle", bundle);
		intent.putExtra("changeSource", true);

		context.startActivity(intent);


	}

}
