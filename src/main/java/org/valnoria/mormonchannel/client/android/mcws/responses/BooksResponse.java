/*
 * Turns a books XML document into Book objects, kept in document order. It exposes them either as
 * Displayables or as a list of per-book HashMaps built on demand.
 */
package org.valnoria.mormonchannel.client.android.mcws.responses;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.valnoria.mormonchannel.client.android.mcws.Response;
import org.valnoria.mormonchannel.client.android.mcws.datatypes.Book;
import org.valnoria.mormonchannel.client.android.mcws.datatypes.Displayable;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Holds every book element under the root, in document order.
 */
public class BooksResponse implements Response {
	
	private static final long serialVersionUID = 8820394527164018641L;
	
	ArrayList<Book> books;
	
	public BooksResponse(Document booksDoc) {
		
		books = new ArrayList<Book>();
		
		// With no document the constructor leaves an empty list, so getList and toList return
		// empty results rather than null.
		if (booksDoc != null) {
			// Matches book elements at any depth below the root.
			NodeList bookNodeList = booksDoc.getDocumentElement().getElementsByTagName("book");
					
			for (int i=0; i<bookNodeList.getLength(); i++) {
				
				Node book = bookNodeList.item(i);
				
				books.add(new Book(book));
			}
		}
				
	}

	public ArrayList<HashMap<String, String>> toList() {	
		
		ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		
		for (Book p : books) {
			list.add(p.toHashMap());
		}
		return list;
	}
	
	public List<? extends Displayable> getList() {	

		// Returns the field itself, so changes made through this reference alter the response's
		// contents.
		return books;
	}

	@Override
	public String toString() {
		return books.toString();
	}
}
