package org.dalrevio.query.shared.filter;

import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

/** The query builder's filters: a copied conjunction holds copies of its filters, in a list of its own. */
public class ConjunctionFilterTest {

    @Test
    public void aCopiedConjunctionHoldsCopiesOfItsFilters() {
        Conjunction conjunction = new Conjunction();
        conjunction.add(new Conjunction());
        Conjunction copy = (Conjunction) conjunction.clone();
        // This is added after cloning, so a copy sharing the original's list would report two
        // children.
        conjunction.add(new Conjunction());
        assertEquals(1, copy.children().size());
        // The child is copied too, not only the list holding it.
        assertNotSame(conjunction.children().get(0), copy.children().get(0));
    }

    static class Conjunction extends ConjunctionFilter {
        void add(Filter filter) {
            filters.add(filter);
        }

        List<Filter> children() {
            return filters;
        }
    }
}
