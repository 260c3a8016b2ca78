/*
 * Four sort orders that callers choose from, with DEFAULT listed first.
 */
package org.valnoria.media.domain;

public enum  Sort {
    DEFAULT,
    MOST_RECENT,
    ALPHABETICAL,
    CHRONOLOGICAL;
}
