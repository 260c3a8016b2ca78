/*
 * Parses an articles XML document into Article objects and offers them either as a list of
 * Displayables or as one HashMap per article. The list is filled once in the constructor, and no
 * method of this class changes it afterwards.
 */
package org.valnoria.mormonchannel.client.android.mcws.responses;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.valnoria.mormonchannel.client.android.mcws.Response;
import org.valnoria.mormonchannel.client.android.mcws.datatypes.Article;
import org.valnoria.mormonchannel.client.android.mcws.datatypes.Displayable;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Holds every article element under the root, in document order.
 */
public class ArticlesResponse implements Response {
	
	private static final long serialVersionUID = -3102874460219318815L;
	
	ArrayList<Article> articles;
	
	public ArticlesResponse(Document articlesDoc) {
		
		articles = new ArrayList<Article>();
		
		// A null document yields an empty list, not an exception.
		if (articlesDoc != null) {
			// Matches article elements at any depth below the root.
			NodeList articleNodeList = articlesDoc.getDocumentElement().getElementsByTagName("article");
					
			for (int i=0; i<articleNodeList.getLength(); i++) {
				
				Node article = articleNodeList.item(i);
				
				articles.add(new Article(article));
			}
		}
				
	}

	public ArrayList<HashMap<String, String>> toList() {	
		
		ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		
		for (Article p : articles) {
			// Each map comes from Article.toHashMap, in list order; a new outer list is built on
			// every call.
			list.add(p.toHashMap());
		}
		return list;
	}
	
	public List<? extends Displayable> getList() {	

		return articles;
	}

	@Override
	public String toString() {
		return articles.toString();
	}
}
