/*
 * Turns a JSON array into a list by reading each element as a string.
 */
@file:JvmName("AppListLoaderKt")

package org.valnoria.mobile.about.loader

import org.json.JSONArray

internal fun JSONArray.toStringList(): List<String> {
  return (0..length() - 1).map { getString(it) }
}
