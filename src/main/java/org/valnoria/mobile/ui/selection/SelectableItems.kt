/*
 * A snapshot of a list's items with their selection flags and the number selected.
 */
package org.valnoria.mobile.ui.selection

data class SelectableItems<T>(
    val items: List<SelectableItem<T>>,
    val selectedCount: Int
)
