package org.dalrevio.query.shared.filter;

/**
 * The program's database layer (org.dalrevio), written from its callers: only the members this app
 * calls. A filter of a query; a copy is a new instance of the same class, so state a subclass
 * keeps in its own fields (such as ConjunctionFilter's child list) starts fresh and is filled by
 * that subclass's clone().
 */
public abstract class Filter implements Cloneable {
    @Override
    public Filter clone() {
        try {
            // getDeclaredConstructor also finds a private no-argument constructor, and
            // setAccessible lets it be called.
            java.lang.reflect.Constructor<? extends Filter> constructor = getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            // No field is copied here; the copy holds only what its constructor sets.
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("A filter needs a no-argument constructor to be copied: " + getClass(), e);
        }
    }
}
