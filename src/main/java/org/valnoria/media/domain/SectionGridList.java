/*
 * Pairs a list of items with an array of adapter sections. The sections array is cloned on the way
 * in and on the way out, but the list is stored and returned as given, so changes to the list
 * reach every holder.
 */
package org.valnoria.media.domain;

import java.util.List;

import org.valnoria.media.ui.mobile.adapter.SectionGridListAdapter;

public class SectionGridList<T> {
    private final List<T> items;
    private final SectionGridListAdapter.Section[] sections;

    public SectionGridList(List<T> items, SectionGridListAdapter.Section[] sections) {
        this.items = items;
        this.sections  = sections.clone();
    }

    public List<T> getItems() {
        return items;
    }

    public SectionGridListAdapter.Section[] getSections() {
        return sections.clone();
    }
}
