/*
 * Mutable checklist entry with its own id, a parent id, an order number, texts and a checked flag.
 */
package com.talrinex.assist.model

data class CheckListItemModel(
    var id: Long = 0,
    var orderNum: Int = 0,
    var parentId: Long = 0,
    var title: String? = null,
    var subtitle: String? = null,
    var isCheck: Boolean = false,
)
