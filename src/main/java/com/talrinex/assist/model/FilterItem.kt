/*
 * A toggleable filter entry keyed by a PlaceTypes value, carrying its icon, label and color.
 */
package com.talrinex.assist.model

import androidx.compose.ui.graphics.Color

data class FilterItem(
    val id: PlaceTypes = PlaceTypes.Common,
    val isToggled: Boolean = false,
    val iconRes: Int = 0,
    val color: Color = Color.Unspecified,
    val labelRes: Int = 0
)
