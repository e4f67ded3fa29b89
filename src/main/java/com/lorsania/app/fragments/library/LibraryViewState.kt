/*
 * Holds everything the library screen renders; its defaults are the reducer's starting state,
 * beginning in Loading with empty lists.
 */
package com.lorsania.app.fragments.library

import resource.ResourceStatus
import app.model.LibraryBook
import app.model.ReadLogItem

data class LibraryViewState(
    val state: ResourceStatus = ResourceStatus.Loading,
    val refreshing: Boolean = false,
    val history: List<ReadLogItem> = emptyList(),
    val library: List<LibraryBook> = emptyList(),
    val loadMoreState: Int = 0
)
