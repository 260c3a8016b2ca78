/*
 * Models a playable talk parsed from an XML DOM element: its ID, title, order, stream URL and
 * speaker. Title and speaker are assembled from every child node of their elements, while order
 * and url take only the first child's text. startPlayerActivity packs the URL, a title prefixed by
 * the tier title, the play index, the response and the talk itself into a bundle and launches the
 * player activity.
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

public class Talk implements Playable {

	private static final long serialVersionUID = 540911023354325641L;

	/**
	 * These defaults let the package-private no-argument constructor yield a talk with ID -1 and
	 * empty strings rather than nulls.
	 */
	int ID = -1;
	StringBuilder title = new StringBuilder();
	String order = "";
	String url = "";
	StringBuilder speaker = new StringBuilder();

	Talk() {}
	
	public Talk(Node talk) {
		this.ID = Integer.parseInt(talk.getAttributes().item(0).getNodeValue());
		NodeList children = talk.getChildNodes();
		
		for (int i = 0; i < children.getLength(); i++)
		{
			Node child = children.item(i);
			
			if (child.getNodeType() == Node.ELEMENT_NODE)
			{
				if (child.getNodeName().equalsIgnoreCase("title") )
				{
					// Each child node's value is trimmed and appended, with one space between
					// neighbours and none after the last; children A and B give A B.
					for (int j = 0; j < child.getChildNodes().getLength(); j++) {
						this.title.append(child.getChildNodes().item(j).getNodeValue().trim());
						if (j < (child.getChildNodes().getLength() - 1)) {
							this.title.append(" ");
						}
					}
				} 
				else if (child.getNodeName().equalsIgnoreCase("order") )
				{
					// Order and url read only the first child, so unlike title and speaker, text
					// split across several nodes keeps just its first piece.
					this.order = child.getFirstChild().getNodeValue().trim();
				} 
				else if (child.getNodeName().equalsIgnoreCase("url") )
				{
					this.url = child.getFirstChild().getNodeValue().trim();
				} 
				else if (child.getNodeName().equalsIgnoreCase("speaker") )
				{
					for (int j = 0; j < child.getChildNodes().getLength(); j++) {
						this.speaker.append(child.getChildNodes().item(j).getNodeValue().trim());
						if (j < (child.getChildNodes().getLength() - 1)) {
							this.speaker.append(" ");
						}
					}
				}
			}		
		}
	}
	
	public int getID() {
		return ID;
	}
	
	public String getTitle() {
		return title.toString();
	}

	public String getOrder() {
		return order;
	}

	public String getPreferredUrl() {
		return url;
	}
	
	public String getSpeaker() {
		return speaker.toString();
	}

	public HashMap<String, String> toHashMap() {
		HashMap<String, String> map = new HashMap<String, String>();
		
		map.put("ID", "" + this.ID);
		map.put("Title", this.title.toString());
		map.put("Order", this.order);
		map.put("Url", this.url);
		map.put("Speaker", this.speaker.toString());
		
		return map;
	}

	public String toString() {
		return ID + " : " + title + " : " + order + " : " + url + " : " + speaker;
	}

	@Override
	public LayoutDirection getLayoutDirection() {
		return LayoutDirection.LAYOUT_TEXT_RIGHT_OF_IMAGE;
	}

	@Override
	public String getImage() {
		return "";
	}

	@Override
	public boolean hasImage() {
		return false;
	}

	@Override
	public String getDescription() {
		// The description is the joined speaker text, empty when no speaker element was present.
		return this.getSpeaker();
	}

	@Override
	public Class<?> getActivityClassObject() {
		return Player.class;
	}

	@Override
	public void startPlayerActivity(Context context, int playIndex,
			String tierTitle, Response response) {
		
		String mediaUrl = getPreferredUrl();
		String title = this.getTitle();
		// With tierTitle Saturday and title Faith, the player receives Saturday - Faith; a null
		// tierTitle leaves the title as is.
		if (tierTitle != null) {
			title = tierTitle + " - " + title;
		}

		Intent intent = new Intent(context, getActivityClassObject());

		Bundle bundle = new Bundle();
		bundle.putString("mediaUrl", mediaUrl);
		// STREAM_TYPE_CONFERENCES marks a Talk for the player; Program sends STREAM_TYPE_RADIO.
		bundle.putInt("streamType", StreamingService.STREAM_TYPE_CONFERENCES);
		bundle.putString("tierTitle", tierTitle);
		bundle.putString("title", title);
		bundle.putInt("playIndex", playIndex);
		// Both the response and this talk travel as Serializable values inside the nested bundle,
		// which is why Displayable extends Serializable.
		bundle.putSerializable("response", response);
		bundle.putSerializable("itemToPlay", this);
		intent.putExtra("bundle", bundle);
		intent.putExtra("changeSource", true);
		context.startActivity(intent);
	}
}
