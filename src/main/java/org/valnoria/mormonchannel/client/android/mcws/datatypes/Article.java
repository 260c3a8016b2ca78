/*
 * Turns an article element of a parsed XML response into an ID, title, author and URL, and can
 * open the Player activity on it. The node constructor takes the ID from the first attribute, then
 * matches the direct child elements title, author and url by name, ignoring case, and skips any
 * other child. Getters, toHashMap and toString expose the parsed values, and startPlayerActivity
 * packs them into an Intent.
 */
package org.valnoria.mormonchannel.client.android.mcws.datatypes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.HashMap;

import org.valnoria.mormonchannel.client.android.Player;
import org.valnoria.mormonchannel.client.android.mcws.Response;
import org.valnoria.mormonchannel.client.android.player.StreamingService;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Article implements Playable {

	private static final long serialVersionUID = -777240746329312726L;

	int ID;
	StringBuilder title;
	StringBuilder author;
	String url;

	/**
	 * Leaves empty defaults for subclasses such as ArticleSearchResult, which run their own
	 * parsing after it.
	 */
	Article() {

		ID = -1;
		title = new StringBuilder();
		author = new StringBuilder();
		url = "";

	}

	public Article(Node articleNode) {

		ID = -1;
		title = new StringBuilder();
		author = new StringBuilder();
		url = "";

		// A missing or non-numeric first attribute makes this line throw.
		ID = Integer.parseInt(articleNode.getAttributes().item(0).getNodeValue());

		NodeList firstLevelMembers = articleNode.getChildNodes();
		for (int i = 0; i < firstLevelMembers.getLength(); i++) {

			Node firstLevelMember = firstLevelMembers.item(i);

			if (firstLevelMember.getNodeType() != Node.ELEMENT_NODE) {

				continue;

			}

			if (firstLevelMember.getNodeName().equalsIgnoreCase("title")) {

				// Each child node is trimmed and joined to the next with a single space, e.g. text
				// "Faith " and CDATA " and Works" give "Faith and Works"; a child element has a
				// null node value and makes trim throw.
				for (int j = 0; j < firstLevelMember.getChildNodes().getLength(); j++) {

					title.append(firstLevelMember.getChildNodes().item(j).getNodeValue().trim());

					if (j < firstLevelMember.getChildNodes().getLength() - 1) {

						title.append(" ");

					}

				}

			} else if (firstLevelMember.getNodeName().equalsIgnoreCase("author")) {

				for (int j = 0; j < firstLevelMember.getChildNodes().getLength(); j++) {

					author.append(firstLevelMember.getChildNodes().item(j).getNodeValue().trim());

					if (j < firstLevelMember.getChildNodes().getLength() - 1) {

						author.append(" ");

					}

				}

			} else if (firstLevelMember.getNodeName().equalsIgnoreCase("url")) {

				// Only the first child is read; an empty url element has no child and throws.
				url = firstLevelMember.getFirstChild().getNodeValue().trim();

			}

		}

	}

	/**
	 * Keeps each character that is not an ISO control character and logs each dropped one, e.g.
	 * "Line\none" becomes "Lineone"; getTitle runs it, while toHashMap and toString keep the raw
	 * title.
	 */
	public String removeBadCharacters(String text) {

		char[] kept = new char[text.length()];
		int length = 0;
		for (int i = 0; i < text.length(); i++) {

			if (!Character.isISOControl(text.charAt(i))) {

				kept[length++] = text.charAt(i);

			} else {

				Log.e("Character ignored in " + text, Character.toString(text.charAt(i)));

			}

		}

		return new String(kept, 0, length);

	}

	public int getID() {
		return ID;
	}

	public String getTitle() {
		return removeBadCharacters(title.toString());
	}

	public String getAuthor() {
		return author.toString();
	}

	public String getPreferredUrl() {
		return url;
	}

	public HashMap<String, String> toHashMap() {

		HashMap<String, String> returnMap = new HashMap<String, String>();

		returnMap.put("ID", "" + ID);
		returnMap.put("Title", title.toString());
		returnMap.put("Author", author.toString());
		returnMap.put("Url", url);

		return returnMap;

	}

	public String toString() {

		return ID + " : " + title + " : " + author + " : " + url;

	}

	public LayoutDirection getLayoutDirection() {
		return LayoutDirection.LAYOUT_TEXT_RIGHT_OF_IMAGE;
	}

	public String getDescription() {
		return author.toString();
	}

	public String getImage() {
		return "";
	}

	public boolean hasImage() {
		return false;
	}

	public Class<?> getActivityClassObject() {

		return Player.class;

	}

	/**
	 * The title comes from getTitle, so control characters are already gone; with tier title
	 * "Ensign" and title "Faith" the player gets "Ensign - Faith". The article and response travel
	 * serialized in the "bundle" extra, with changeSource set true.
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
		// STREAM_TYPE_MAGAZINES marks an article; the other playable types pass STREAM_TYPE_RADIO,
		// STREAM_TYPE_PROGRAMS and STREAM_TYPE_SCRIPTURES.
		bundle.putInt("streamType", StreamingService.STREAM_TYPE_MAGAZINES);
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
