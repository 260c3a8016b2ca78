/*
 * Represents a playable program, built from explicit field values, from an XML DOM element, or by
 * the music factory around a bare stream URL. The field constructor parses the concatenated date
 * and time text into a Date and a formatted string through DateFormatter; the node constructor
 * keeps only the raw text. toHashMap and toString redo the date conversion on that raw text on
 * each call. startPlayerActivity hands the preferred URL, titles, index, response and the program
 * itself to the player activity in a bundle.
 */
package org.valnoria.mormonchannel.client.android.mcws.datatypes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;

import org.valnoria.mormonchannel.client.android.DateFormatter;
import org.valnoria.mormonchannel.client.android.Player;
import org.valnoria.mormonchannel.client.android.mcws.Response;
import org.valnoria.mormonchannel.client.android.player.StreamingService;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Program implements Displayable, Playable {

	public static final String ID = "ID";
	public static final String DATE = "date";
	public static final String TIME = "time";
	public static final String TITLE = "title";
	public static final String SHORT_DESCRIPTION = "shortdescription";
	public static final String ARTIST = "artist";

	private static final long serialVersionUID = -4880450449754117009L;

	/**
	 * Raw date and time text as received; they are concatenated, date first, whenever a parsed or
	 * pretty date is needed.
	 */
	private String dateText;
	private String timeText;
	int id;
	Date date;
	String formattedDate;
	String title;
	String shortdescription;
	String artist;

	private String preferredUrl;
	
	private Program() {}

	/**
	 * Only this constructor fills date and formattedDate; on any parse failure the Date stays null
	 * and formattedDate becomes --:--:--.
	 */
	public Program(int id, String title, String date, String time, String shortDescription, String artist) {

		this.id = id;
		this.title = title;
		this.dateText = date;
		this.timeText = time;

		try {
			this.date = DateFormatter.getDateFormatter().parseMcwsDate(this.dateText + this.timeText);
			this.formattedDate = DateFormatter.getDateFormatter().toPrettyDate(this.date);
		}
		catch (Exception e) {
			// Here date and time are the String parameters, which shadow the fields of the same
			// name.
			Log.e("Error parsing date", date + " " + time);
			this.formattedDate = "--:--:--";
		}
		this.shortdescription = shortDescription;
		this.artist = artist;
	}

	public Program(Node program) {

		// The first attribute returned by the DOM is parsed as the id; non-numeric text throws
		// NumberFormatException.
		this.id = Integer.parseInt(program.getAttributes().item(0)
				.getNodeValue());

		NodeList children = program.getChildNodes();

		for (int i = 0; i < children.getLength(); i++) {
			Node child = children.item(i);

			if (child.getNodeType() == Node.ELEMENT_NODE) {
				if (child.getNodeName().equalsIgnoreCase("date")) {
					this.dateText = child.getFirstChild().getNodeValue().trim();
				} else if (child.getNodeName().equalsIgnoreCase("time")) {
					this.timeText = child.getFirstChild().getNodeValue().trim();
				} else if (child.getNodeName().equalsIgnoreCase("title")) {
					this.title = child.getFirstChild().getNodeValue().trim();
				} else if (child.getNodeName().equalsIgnoreCase(
				"shortdescription")) {
					// Any exception while reading the description, such as an empty element having
					// no first child, is logged and leaves shortdescription null so parsing
					// carries on.
					try {
						this.shortdescription = child.getFirstChild()
						.getNodeValue().trim();
					} catch (Exception e) {
						Log.e(Program.class.toString()
								+ ": Error with Short Description", child
								.getNodeValue(), e);
					}
				} else if (child.getNodeName().equalsIgnoreCase("artist")) {
					Node artistNode = child.getFirstChild();
					// An empty artist element becomes the empty string instead of throwing.
					if (artistNode != null) {
						this.artist = child.getFirstChild().getNodeValue()
						.trim();
					} else {
						this.artist = "";
					}
				}
			}
		}
	}

	/**
	 * Builds a minimal program around a stream URL: id 0, empty artist, the fixed title Music
	 * Channel and no date text, so only the URL and title carry data.
	 */
	public static Program music(String mediaUrl) {
		Program program = new Program();
		program.id = 0;
		program.artist= "";
		program.date = null;
		program.dateText = null;
		program.title = "Music Channel";
		program.shortdescription = null;
		program.preferredUrl = mediaUrl;
		
		return program;
	}

	public int getID() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getShortdescription() {
		return shortdescription;
	}

	public String getArtist() {
		return artist;
	}

	public Date getDate() {
		return date;
	}

	public String getFormattedDate() {
		return formattedDate;
	}

	/**
	 * Only two lowercase keys are produced: time holds the pretty form of the concatenated date
	 * and time text, or Error when it fails to parse.
	 */
	public HashMap<String, String> toHashMap() {
		HashMap<String, String> map = new HashMap<String, String>();

		try {
			map.put("time", DateFormatter.getDateFormatter().convertMcwsToPrettyDate(dateText + timeText));
		} catch (ParseException e) {
			Log.e(Program.class.toString(), "Error parsing mcws date: " + dateText + timeText, e);
			map.put("time", "Error");
		}
		map.put("title", this.title);

		return map;
	}

	public String toString() {
		String s;
		try {
			// This local date shadows the field and holds prettified text, not a Date.
			String date = DateFormatter.getDateFormatter().convertMcwsToPrettyDate(dateText + timeText);
			s = id + " : " + date + " : " + title + " : " + shortdescription + " : " + artist;
		} catch (ParseException e) {
			Log.e(Program.class.toString(), "Error parsing mcws date", e);
			s =  id + " : Error parsing date : " + title + " : " + shortdescription + " : " + artist;
		}

		return s;
	}

	@Override
	public LayoutDirection getLayoutDirection() {
		return LayoutDirection.LAYOUT_TEXT_RIGHT_OF_IMAGE;
	}

	@Override
	public String getImage() {
		return null;
	}

	@Override
	public boolean hasImage() {
		return false;
	}
	
	@Override
	public String getPreferredUrl() {
		return this.preferredUrl;
	}

	@Override
	public String getDescription() {
		return null;
	}

	@Override
	public Class<?> getActivityClassObject() {
		return Player.class;
	}

	@Override
	public void startPlayerActivity(Context context, int playIndex,
			String tierTitle, Response response) {

		// With tierTitle Radio and title Hour 3, the player receives Radio - Hour 3; a null
		// tierTitle keeps the plain title.
		String mediaUrl = getPreferredUrl();
		String title = getTitle();
		if (tierTitle != null) {
			title = tierTitle + " - " + title;
		}

		Intent intent = new Intent(context, getActivityClassObject());

		Bundle bundle = new Bundle();
		bundle.putString("mediaUrl", mediaUrl);
		// STREAM_TYPE_RADIO marks this as a Program for the player; Talk sends
		// STREAM_TYPE_CONFERENCES.
		bundle.putInt("streamType", StreamingService.STREAM_TYPE_RADIO);
		bundle.putString("tierTitle", tierTitle);
		bundle.putString("title", title);
		bundle.putInt("playIndex", playIndex);
		// The response and this program go into the bundle as Serializable values, and the bundle
		// itself is nested under the bundle extra alongside changeSource true.
		bundle.putSerializable("response", response);
		bundle.putSerializable("itemToPlay", this);
		intent.putExtra("bundle", bundle);
		intent.putExtra("changeSource", true);
		context.startActivity(intent);
	}

	/**
	 * Sets the URL that getPreferredUrl returns and startPlayerActivity sends as mediaUrl; neither
	 * constructor sets it.
	 */
	public void setPreferredUrl(String destination) {
		this.preferredUrl = destination;
	}
}
