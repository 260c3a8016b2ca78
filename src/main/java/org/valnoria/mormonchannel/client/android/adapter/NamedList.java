/*
 * Pairs a group header object with the child items shown under it, and serves both as the
 * adapter's group record and as a Response. getList copies the items into a new list typed as
 * Displayable. toList turns each Talk, Article, AudioProgram or Video item into its map form. Java
 * serialization of an instance also writes both fields.
 */
package org.valnoria.mormonchannel.client.android.adapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.valnoria.mormonchannel.client.android.mcws.Response;
import org.valnoria.mormonchannel.client.android.mcws.datatypes.Article;
import org.valnoria.mormonchannel.client.android.mcws.datatypes.AudioProgram;
import org.valnoria.mormonchannel.client.android.mcws.datatypes.Displayable;
import org.valnoria.mormonchannel.client.android.mcws.datatypes.Talk;
import org.valnoria.mormonchannel.client.android.mcws.datatypes.Video;

/**
 * A group object paired with the list of items shown under it
 */
public class NamedList implements Response, Serializable {

	private static final long serialVersionUID = -4970348653196326220L;
	Object obj;
	List<?> items;
	
	public NamedList (Object obj, List<?> items) {
		this.obj = obj;
		this.items = items;
	}
	
	@Override
	public List<? extends Displayable> getList() {
		List<Displayable> list = new ArrayList<Displayable>();
		// The result is a fresh list, so callers can change it without touching items.
		list.addAll((Collection<? extends Displayable>) items);
		return list;
	}
	
	@Override
	public ArrayList<HashMap<String, String>> toList() {
	ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		List<Displayable> resultSubset = (List<Displayable>) items;
		// Each element is cast to Displayable while iterating, so the items must be Displayables.
		for(Displayable displayable : resultSubset) {
			if (displayable instanceof Talk) {
				list.add(((Talk) displayable).toHashMap());
			} else if (displayable instanceof Article) {
				list.add(((Article) displayable).toHashMap());
			} else if (displayable instanceof AudioProgram) {
				list.add(((AudioProgram) displayable).toHashMap());
			} else if (displayable instanceof Video) {
				// Items of any other type add nothing, so the result can be shorter than items.
				list.add(((Video) displayable).toHashMap());
			}
		}
	return list;
	}
	
	public Object getObj() {
		return obj;
	}

	public void setObj(Object obj) {
		this.obj = obj;
	}

	/**
	 * Returns the live list, which the adapter reads directly for child counts and children.
	 */
	public List<?> getItems() {
		return items;
	}

	public void setItems(List<?> items) {
		this.items = items;
	}
}
