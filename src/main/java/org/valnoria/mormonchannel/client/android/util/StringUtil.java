/*
 * Builds secondary display text for content items by runtime type: a Talk gives its speaker, an
 * Article its author, and a Video a multi-line summary. The single-field getters read only Video
 * fields. Unknown types, null, and an empty speaker or author all give an empty string.
 */
package org.valnoria.mormonchannel.client.android.util;

import org.valnoria.mormonchannel.client.android.mcws.datatypes.Article;
import org.valnoria.mormonchannel.client.android.mcws.datatypes.Talk;
import org.valnoria.mormonchannel.client.android.mcws.datatypes.Video;

public class StringUtil {
	
	public static String getItemDetails(Object obj) {
		String addtnl = "";
		if(obj instanceof Talk) {
			Talk o = (Talk) obj;
			if(o.getSpeaker()!= null && o.getSpeaker().length() > 0)
				addtnl = o.getSpeaker();
		}
		else if(obj instanceof Article) {
			Article o = (Article) obj;
			if(o.getAuthor() != null && o.getAuthor().length() > 0) 
				addtnl = o.getAuthor(); 
		}
		else if(obj instanceof Video) {
			Video o = (Video) obj;
			// Layout is the author, a newline, the date, a newline, then the view count and the
			// duration separated by four tabs.
			addtnl = o.getAuthor() + "\n"
					+ o.getDateString() + "\n"
					+ o.getViewCountString() + "\t\t\t\t"
					+ o.getDurationString();
		}
		return addtnl;
	}
	
	public static String getItemDate(Object obj) {
		String addtnl = "";
		if(obj instanceof Video) {
			Video o = (Video) obj;
			addtnl = o.getDateString();
		}
		return addtnl;
	}
	
	public static String getItemViews(Object obj) {
		String addtnl = "";
		if(obj instanceof Video) {
			Video o = (Video) obj;
			addtnl = o.getViewCountString();
		}
		return addtnl;
	}
	
	public static String getItemDuration(Object obj) {
		String addtnl = "";
		if(obj instanceof Video) {
			Video o = (Video) obj;
			addtnl = o.getDurationString();
		}
		return addtnl;
	}
}
