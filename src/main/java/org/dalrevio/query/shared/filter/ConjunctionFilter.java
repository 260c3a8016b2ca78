package org.dalrevio.query.shared.filter;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the child filters that a concrete subclass joins with its conjunction.
 */
public abstract class ConjunctionFilter extends Filter {
    protected List<Filter> filters = new ArrayList<>();

    @Override
    public ConjunctionFilter clone() {
        ConjunctionFilter clone = (ConjunctionFilter) super.clone();
        // super.clone() copies the list reference, so the copy gets its own list here. Otherwise each
        // child would be appended back into the shared list.
        clone.filters = new ArrayList<>();
        for (Filter subFilter : filters) {
            clone.filters.add(subFilter.clone());
        }
        return clone;
    }
}
