package app.theme2

/**
 * The value to draw with when an item is not selected, then when it is. Selectors hold one pair
 * for their backgrounds, one for their texts and one for their fonts.
 */
data class SelectableColors<T>(
    val unselected: T,
    val selected: T,
)
