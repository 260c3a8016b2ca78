/*
 * Parses a chapter element of a parsed XML response into an ID, title and audio URL. It lists the
 * chapter with an empty description and no image, and can open the Player activity on it. The
 * constructor takes the ID from the first attribute and matches the title and url child elements
 * by name, ignoring case.
 */
package org.valnoria.mormonchannel.client.android.mcws.datatypes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;

import org.valnoria.mormonchannel.client.android.Player;
import org.valnoria.mormonchannel.client.android.mcws.Response;
import org.valnoria.mormonchannel.client.android.player.StreamingService;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Chapter implements Displayable, Playable {

	private static final long serialVersionUID = -7024700667643947997L;

	int ID;
	String title;
	String url;

	public Chapter(Node chapterNode) {
		
		// A missing or non-numeric first attribute makes this line throw.
		ID = Integer.parseInt(chapterNode.getAttributes().item(0).getNodeValue());

		NodeList firstLevelMembers = chapterNode.getChildNodes();
		for (int i = 0; i < firstLevelMembers.getLength(); i++) {

			Node firstLevelMember = firstLevelMembers.item(i);

			if (firstLevelMember.getNodeType() != Node.ELEMENT_NODE) {

				continue;

			}

			if (firstLevelMember.getNodeName().equalsIgnoreCase("title")) {

				// Unlike Book, this reads only the first child of the title; an empty title or url
				// element has no child and throws.
				title = firstLevelMember.getFirstChild().getNodeValue().trim();

			} else if (firstLevelMember.getNodeName().equalsIgnoreCase("url")) {

				url = firstLevelMember.getFirstChild().getNodeValue().trim();

			}

		}		
		
	}

	public int getID() {
		return ID;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * Empty rather than null, so callers get a blank description.
	 */
	public String getDescription() {
		return "";
	}

	public String getPreferredUrl() {
		return url;
	}

	public boolean hasImage() {
		return false;
	}

	public String getImage() {
		return null;
	}

	public HashMap<String, String> toHashMap() {

		HashMap<String, String> returnMap = new HashMap<String, String>();

		returnMap.put("ID", "" + ID);
		returnMap.put("Title", title);
		returnMap.put("Url", url);

		return returnMap;

	}

	public String toString() {

		return ID + ": " + title + ": " + url;

	}

	public LayoutDirection getLayoutDirection() {
		return LayoutDirection.LAYOUT_TEXT_RIGHT_OF_IMAGE;
	}
	
	public Class<?> getActivityClassObject() {
		
		return Player.class;
		
	}
	
	/**
	 * With tier title "Book One" and chapter title "Chapter 1", the player shows "Book One -
	 * Chapter 1"; with no tier title, the chapter title is used alone. The chapter and response
	 * travel serialized in the "bundle" extra, and changeSource is set true.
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
		// STREAM_TYPE_SCRIPTURES marks a chapter.
		bundle.putInt("streamType", StreamingService.STREAM_TYPE_SCRIPTURES);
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
