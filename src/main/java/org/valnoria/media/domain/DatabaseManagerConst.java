/*
 * Holds the two database names, catalog and udata, as shared string constants.
 */
package org.valnoria.media.domain;

public class DatabaseManagerConst {
    public static final String CATALOG_DATABASE_NAME = "catalog";
    public static final String UDATA_DATABASE_NAME = "udata";
}
