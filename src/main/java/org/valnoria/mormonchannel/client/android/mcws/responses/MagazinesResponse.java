/*
 * Turns every magazine element of a parsed document into a Magazine object. It hands them out as
 * Displayables, as per-item string maps, or as one string.
 */
package org.valnoria.mormonchannel.client.android.mcws.responses;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.valnoria.mormonchannel.client.android.mcws.Response;
import org.valnoria.mormonchannel.client.android.mcws.datatypes.Displayable;
import org.valnoria.mormonchannel.client.android.mcws.datatypes.Magazine;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class MagazinesResponse implements Response {
	
	private static final long serialVersionUID = -4648942851597929815L;
	
	ArrayList<Magazine> magazines;
	
	public MagazinesResponse(Document magazinesDoc) {
		
		magazines = new ArrayList<Magazine>();
		
		// A null document leaves the list empty instead of throwing, so toList and getList then
		// return empty lists.
		if (magazinesDoc != null) {
			// Matches magazine elements at any depth, in document order.
			NodeList magazineNodeList = magazinesDoc.getDocumentElement().getElementsByTagName("magazine");
					
			for (int i=0; i<magazineNodeList.getLength(); i++) {
				
				Node magazine = magazineNodeList.item(i);
				
				magazines.add(new Magazine(magazine));
			}
		}
				
	}

	public ArrayList<HashMap<String, String>> toList() {	
		
		ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		
		for (Magazine p : magazines) {
			list.add(p.toHashMap());
		}
		return list;
	}
	
	public List<? extends Displayable> getList() {	

		// Hands out the internal list itself, not a copy.
		return magazines;
	}
	
	

	@Override
	public String toString() {
		return magazines.toString();
	}

}
