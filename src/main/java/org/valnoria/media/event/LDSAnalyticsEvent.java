/*
 * Describes one analytics event as an id, optional string parameters and a background flag. The
 * six constructors cover parameters given as a map, as flat key-value varargs, or not at all, each
 * with background either given or defaulting to false. Readers should call hasParameters before
 * using the map, since it can be null or empty.
 */
package org.valnoria.media.event;

import java.util.HashMap;
import java.util.Map;

public class LDSAnalyticsEvent {

    private final String id;
    private final Map<String, String> parameterMap;
    private final boolean background;

    public LDSAnalyticsEvent(String id) {
        this.id = id;
        // Left null rather than empty; hasParameters treats both alike.
        this.parameterMap = null;
        this.background = false;
    }

    public LDSAnalyticsEvent(String id, Map<String, String> parameterMap) {
        this.id = id;
        // The caller's map is kept by reference, so later changes to it show here.
        this.parameterMap = parameterMap;
        this.background = false;
    }

    public LDSAnalyticsEvent(String id, String... parameters) {
        this.id = id;
        this.parameterMap = new HashMap<>();
        // Reads varargs as key, value pairs: ("a", "1", "b", "2") gives {a=1, b=2}; an odd count
        // throws on the last index, and a repeated key keeps its last value.
        for (int i = 0, pCount = parameters.length; i < pCount; i += 2) {
            this.parameterMap.put(parameters[i], parameters[i + 1]);
        }
        this.background = false;
    }

    public LDSAnalyticsEvent(String id, boolean background) {
        this.id = id;
        this.parameterMap = null;
        this.background = background;
    }

    public LDSAnalyticsEvent(String id, boolean background, Map<String, String> parameterMap) {
        this.id = id;
        this.parameterMap = parameterMap;
        this.background = background;
    }

    public LDSAnalyticsEvent(String id, boolean background, String... parameters) {
        this.id = id;
        this.parameterMap = new HashMap<>();
        for (int i = 0, pCount = parameters.length; i < pCount; i += 2) {
            this.parameterMap.put(parameters[i], parameters[i + 1]);
        }
        this.background = background;
    }

    public String getId() {
        return id;
    }

    public Map<String, String> getParameterMap() {
        return parameterMap;
    }

    public boolean hasParameters() {
        return parameterMap != null && !parameterMap.isEmpty();
    }

    @Override
    public String toString() {
        return "ANALYTICS - EVENT " + id;
    }

    public boolean isBackgroundEvent() {
        return background;
    }
}
