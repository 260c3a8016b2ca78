/*
 * Turns every chapter element of a parsed document into a Chapter object. It hands them out as
 * Displayables, as per-item string maps, or as one string.
 */
package org.valnoria.mormonchannel.client.android.mcws.responses;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.valnoria.mormonchannel.client.android.mcws.Response;
import org.valnoria.mormonchannel.client.android.mcws.datatypes.Chapter;
import org.valnoria.mormonchannel.client.android.mcws.datatypes.Displayable;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ChaptersResponse implements Response {
	
	private static final long serialVersionUID = 5459071913319652260L;
	
	ArrayList<Chapter> chapters;
	
	public ChaptersResponse(Document chaptersDoc) {
		
		chapters = new ArrayList<Chapter>();
		
		// getElementsByTagName finds chapter elements at any depth, in document order. The
		// document must not be null, because getDocumentElement is called on it directly.
		NodeList chapterNodeList = chaptersDoc.getDocumentElement().getElementsByTagName("chapter");
				
		for (int i=0; i<chapterNodeList.getLength(); i++) {
			
			Node chapter = chapterNodeList.item(i);
			
			chapters.add(new Chapter(chapter));
		}
		
	}

	public ArrayList<HashMap<String, String>> toList() {	
		
		ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		
		for (Chapter c : chapters) {
			list.add(c.toHashMap());
		}
		return list;
	}
	
	public List<? extends Displayable> getList() {	

		// Returns the internal list itself, so changes made through it change this response.
		return chapters;
	}
	
	

	@Override
	public String toString() {
		return chapters.toString();
	}




}
