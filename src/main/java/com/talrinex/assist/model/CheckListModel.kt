/*
 * Holds a checklist's id, optional title and its items.
 */
package com.talrinex.assist.model

data class CheckListModel (
    var id: Long = 0,
    var title: String? = null
) {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore items.
     */
    var items: List<CheckListItemModel> = emptyList()
}
