/*
 * Immutable chat message; defaults give an empty, non-AI, non-busy message.
 */
package com.talrinex.assist.model

data class AIMessage(
    val message : String = "",
    val isAIMessage : Boolean = false,
    val isBusy : Boolean = false
)
