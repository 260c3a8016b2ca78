/*
 * Builds one Language for each language element of the given XML document and exposes the results
 * as Displayables or, through toList, as HashMaps. Parsing happens only in the constructor.
 */
package org.valnoria.mormonchannel.client.android.mcws.responses;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.valnoria.mormonchannel.client.android.mcws.Response;
import org.valnoria.mormonchannel.client.android.mcws.datatypes.Language;
import org.valnoria.mormonchannel.client.android.mcws.datatypes.Displayable;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Holds every language element under the root, in document order.
 */
public class LanguagesResponse implements Response {
	
	private static final long serialVersionUID = -6129740853716284410L;
	
	ArrayList<Language> languages;
	
	public LanguagesResponse(Document languagesDoc) {
		
		languages = new ArrayList<Language>();
		
		// For a null document the list stays empty, and toList then returns an empty list.
		if (languagesDoc != null) {
			// Matches language elements at any depth below the root.
			NodeList languageNodeList = languagesDoc.getDocumentElement().getElementsByTagName("language");
					
			// getLength is read on each pass; the NodeList is not modified here, so the loop
			// visits each match once; for example, 3 matches give 3 Languages.
			for (int i=0; i<languageNodeList.getLength(); i++) {
				
				Node language = languageNodeList.item(i);
				
				languages.add(new Language(language));
			}
		}
				
	}

	public ArrayList<HashMap<String, String>> toList() {	
		
		ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		
		for (Language p : languages) {
			list.add(p.toHashMap());
		}
		return list;
	}
	
	public List<? extends Displayable> getList() {	

		return languages;
	}

	@Override
	public String toString() {
		// Delegates to ArrayList, which gives the bracketed, comma-separated Language strings.
		return languages.toString();
	}
}
