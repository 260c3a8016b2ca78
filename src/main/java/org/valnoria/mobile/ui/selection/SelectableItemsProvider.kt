/*
 * Keeps a set of selected ids for a list of items and exposes a flow of combined snapshots. Each
 * new list from itemsFlow is stored, and by default any selected ids whose items are no longer in
 * the list are dropped. Every selection change offers the id set to a conflated broadcast channel,
 * and combining both sources rebuilds SelectableItems from the latest list and id set. All
 * mutations and the rebuild hold one lock kept in the companion, so that lock is shared across
 * every instance of the class.
 */
package org.valnoria.mobile.ui.selection

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach

@FlowPreview
@ExperimentalCoroutinesApi
class SelectableItemsProvider<T, U>(
    itemsFlow: Flow<List<T>>,
    private val cleanSelectionsOnItemsChange: Boolean = true,
    val getId: (T) -> U) {

    companion object {
        /**
         * Held by every provider instance, so a selection change in one provider waits for locked
         * work in any other.
         */
        private val LOCK = Object()
    }

    private val selectedIds = mutableSetOf<U>()
    /**
     * Seeded with the set itself, so a collector receives the current selection at once; later
     * offers send this same mutable set, which mapItems reads under the lock.
     */
    private val selectedIdsChannel = ConflatedBroadcastChannel(selectedIds)

    private var items: List<T> = emptyList()

    private fun cleanSelections(items: List<T>): Boolean {
        return synchronized(LOCK) {
            // Keeps only ids still present in the list; for example, selected ids {1, 5} with
            // items whose ids are 1 to 3 leave {1}.
            selectedIds.retainAll(items.map { getId(it) })
            selectedIdsChannel.offer(selectedIds)
        }
    }

    private val selectableItemsFlow = itemsFlow
        .onEach {
            items = it

            if (cleanSelectionsOnItemsChange) {
                cleanSelections(it)
            }
        }
        .combine(selectedIdsChannel.asFlow()) { _, _ -> mapItems() }

    private fun mapItems(): SelectableItems<T> =
        synchronized(LOCK) {
            var selectedCount = 0

            // The counter is incremented inside map, so it equals the number of items flagged as
            // selected; a selected id with no matching item is not counted.
            SelectableItems(items.map {
                val selected = selectedIds.contains(getId(it))
                if (selected) selectedCount++

                SelectableItem(it, selected)
            },
                selectedCount)
        }

    fun asFlow(): Flow<SelectableItems<T>> {
        return selectableItemsFlow
    }

    fun toggleSelection(item: T) {
        toggleSelectionById(getId(item))
    }

    fun toggleSelectionById(id: U): Boolean {
        return synchronized(LOCK) {
            // add returns false when the id is already present, so that case removes it instead,
            // which flips the selection.
            if (!selectedIds.add(id)) {
                selectedIds.remove(id)
            }

            selectedIdsChannel.offer(selectedIds)
        }
    }

    fun setSelection(item: T, isSelected: Boolean) {
        setSelectionById(getId(item), isSelected)
    }

    fun setSelectionById(id: U, isSelected: Boolean): Boolean {
        return synchronized(LOCK) {
            if (isSelected) {
                selectedIds.add(id)
            } else {
                selectedIds.remove(id)
            }

            selectedIdsChannel.offer(selectedIds)
        }
    }

    fun setSelectedIds(selections: Collection<U>): Boolean {
        return synchronized(LOCK) {
            selectedIds.clear()
            selectedIds.addAll(selections)

            selectedIdsChannel.offer(selectedIds)
        }
    }

    fun clearSelections(): Boolean {
        return synchronized(LOCK) {
            selectedIds.clear()
            selectedIdsChannel.offer(selectedIds)
        }
    }

    fun getSelectedIds(): Set<U> = selectedIds.toSet()
}
