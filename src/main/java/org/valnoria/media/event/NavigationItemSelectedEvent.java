/*
 * Carries which of six navigation destinations was picked, as defined by the nested enum.
 */
package org.valnoria.media.event;

public class NavigationItemSelectedEvent {

    public enum NavigationItem {
        FEATURES("FEATURES"),
        AUDIO("AUDIO"),
        VIDEO("VIDEO"),
        RADIO("RADIO"),
        DOWNLOADS("DOWNLOADS"),
        HISTORY("HISTORY");

        /**
         * Each constant's string equals its own identifier, for example VIDEO holds "VIDEO".
         */
        private final String name;

        NavigationItem(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    private final NavigationItem navigationItem;

    public NavigationItemSelectedEvent(NavigationItem navigationItem) {
        this.navigationItem = navigationItem;
    }

    public NavigationItem getNavigationItem() {
        return navigationItem;
    }

}
