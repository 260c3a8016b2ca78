package org.valnoria.mobile.about

/**
 * Value holder for an app's display name, package name and icon URL, with equality generated over
 * all three.
 */
data class FeaturedApp(val name: String, val packageName: String, val iconUrl: String)
