/*
 * Enum of server environments, each holding a lookup key and a path segment, with a static map
 * that resolves keys back to constants.
 */
package org.valnoria.media.api;

import java.util.HashMap;
import java.util.Map;

public enum Environments {
    PROD("Production", "production/v2"),
    DEVELOP("Development", "development/v2"),
    STAGE("Stage", "stage/v2");

    /**
     * getId returns the first constructor argument, such as Production. toString returns the
     * second, such as production/v2, which callers put into URLs.
     */
    private String id;
    private String name;

    private static final Map<String, Environments> byId = new HashMap<>();
    static {
        for (Environments e : Environments.values()) {
            // put returns the previous mapping, so a repeated key makes class initialisation fail
            // instead of silently shadowing an entry.
            if (byId.put(e.getId(), e) != null) {
                throw new IllegalArgumentException("duplicate id: " + e.getId());
            }
        }
    }

    public String getId() {
        return this.id;
    }

    public String toString() {
        return this.name;
    }

    Environments(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Returns null for an unknown key.
     */
    public static Environments getById(String id) {
        return byId.get(id);
    }
}
