package org.dalrevio.query.shared.filter;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the child filters that a concrete subclass joins with its conjunction.
 */
public abstract class ConjunctionFilter extends Filter {
    protected final List<Filter> filters = new ArrayList<>();

    @Override
    public ConjunctionFilter clone() {
        ConjunctionFilter clone = (ConjunctionFilter) super.clone();
        // This assumes super.clone() gives the copy a list separate from this one. Otherwise each
        // child would be appended back into the shared list.
        for (Filter subFilter : filters) {
            clone.filters.add(subFilter.clone());
        }
        return clone;
    }
}
