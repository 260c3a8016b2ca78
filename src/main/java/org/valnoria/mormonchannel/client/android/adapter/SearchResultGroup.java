package org.valnoria.mormonchannel.client.android.adapter;

import java.io.Serializable;

/**
 * Header of one group of search results: the content type's name and how many results it holds.
 */
public class SearchResultGroup implements Serializable {

	/**
	 * Fixed so that serialized groups stay readable after compatible changes to the class.
	 */
	private static final long serialVersionUID = 3391684012658440271L;

	String name;
	int groupSize;

	public SearchResultGroup(String name, int groupSize) {
		this.name = name;
		this.groupSize = groupSize;
	}

	public String getName() {
		return name;
	}

	public int getGroupSize() {
		return groupSize;
	}

	@Override
	public String toString() {
		// For example, name "Talks" and size 12 give "Talks (12)".
		return name + " (" + groupSize + ")";
	}
}
