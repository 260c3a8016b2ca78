/*
 * Parses an episode element of a parsed XML response into an ID, title, order, description, URLs
 * and content type, exposes them for list display, and can start the Player activity on the
 * episode. The constructor takes the ID from the first attribute, then matches direct child
 * elements by name, ignoring case. startPlayerActivity sends the URL, stream type and titles to
 * Player inside an Intent.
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

public class AudioEpisode implements Displayable, Playable {

	private static final long serialVersionUID = -8414927627343272067L;

	int id;
	String title;
	int order;
	int programID;
	String description;
	private String url;
	private String tinyUrl;
	private int contentType;

	/**
	 * Leaves every field null or 0; parsing happens only in the node constructor.
	 */
	AudioEpisode() {

	}

	public AudioEpisode(Node episode) {

		// Takes the attribute the DOM lists first; a missing or non-numeric value throws.
		id = Integer.parseInt(episode.getAttributes().item(0).getNodeValue());

		NodeList firstLevelMembers = episode.getChildNodes();
		for (int i = 0; i < firstLevelMembers.getLength(); i++) {

			Node firstLevelMember = firstLevelMembers.item(i);

			// Skips whitespace text and other non-element nodes between the tags.
			if (firstLevelMember.getNodeType() != Node.ELEMENT_NODE)
				continue;

			if (firstLevelMember.getNodeName().equalsIgnoreCase("title")) {
				// Each field reads only its element's first child; an empty element other than
				// description has no child and throws. Elements that are absent leave their fields
				// null or 0.
				title = firstLevelMember.getFirstChild().getNodeValue().trim();
			} else if (firstLevelMember.getNodeName().equalsIgnoreCase("order_no")) {
				// A non-numeric order_no throws NumberFormatException, and contenttype below
				// behaves the same way.
				order = Integer.parseInt(firstLevelMember.getFirstChild().getNodeValue().trim());
			} else if (firstLevelMember.getNodeName().equalsIgnoreCase("description")) {
				description = NodeUtil.avoidNullConversionString(firstLevelMember);
			} else if (firstLevelMember.getNodeName().equalsIgnoreCase("url")) {
				url = firstLevelMember.getFirstChild().getNodeValue().trim();
			} else if (firstLevelMember.getNodeName().equalsIgnoreCase("tinyurl")) {
				tinyUrl = firstLevelMember.getFirstChild().getNodeValue().trim();
			} else if (firstLevelMember.getNodeName().equalsIgnoreCase("contenttype")) {
				contentType = Integer.parseInt(firstLevelMember.getFirstChild().getNodeValue().trim());
			}

		}

	}

	/**
	 * Only ID, Title, Description and Url are copied; order, tinyurl and content type are left
	 * out, and fields that were never parsed map to null.
	 */
	public HashMap<String, String> toHashMap() {

		HashMap<String, String> returnMap = new HashMap<String, String>();

		returnMap.put("ID", "" + id);
		returnMap.put("Title", title);
		returnMap.put("Description", description);
		returnMap.put("Url", url);

		return returnMap;

	}

	public int getOrder() {
		return order;
	}

	public int getProgramID() {
		return programID;
	}

	public String getUrl() {
		return url;
	}

	public String getTinyUrl() {
		return tinyUrl;
	}

	public int getContentType() {
		return contentType;
	}

	public int getID() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * Puts text below the image, unlike Article, Book, Channel and Chapter, which put it to the
	 * right.
	 */
	public LayoutDirection getLayoutDirection() {
		return LayoutDirection.LAYOUT_TEXT_BELOW_IMAGE;
	}

	public boolean hasImage() {
		return false;
	}

	public String getImage() {
		return null;
	}

	public String getPreferredUrl() {
		return url;
	}

	public Class<?> getActivityClassObject() {
		return Player.class;
	}

	/**
	 * The title shown is the tier title and the episode title joined by " - ", e.g. "Music" and
	 * "Hymn 1" give "Music - Hymn 1"; with no tier title, the episode title is used alone. The
	 * episode and response travel serialized in the "bundle" extra, and changeSource is set true.
	 */
	public void startPlayerActivity(Context context, int playIndex, String tierTitle, Response response) {

		String url = getPreferredUrl();
		String title = getTitle();

		if (tierTitle != null) {

			title = tierTitle + " - " + title;

		}

		Intent intent = new Intent(context, getActivityClassObject());

		Bundle bundle = new Bundle();
		bundle.putString("mediaUrl", url);
		// STREAM_TYPE_PROGRAMS marks an audio episode.
		bundle.putInt("streamType", StreamingService.STREAM_TYPE_PROGRAMS);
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
