package org.dalrevio.android.room.util

/**
 * Information about tables whose data must be merged
 * [sourceTableName] - table name to copy/merge data from
 * [targetTableName] - table name to copy/merge data to
 */
data class MergeTable(val sourceTableName: String, val targetTableName: String)
