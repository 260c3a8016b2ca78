package org.valnoria.mobile.about.ux.about

/**
 * Only one field is set: either year or customCopyright, the other is null.
 */
internal data class Copyright(val year: Int?, val customCopyright: String?)
