/*
 * Holds a menu entry's type and label, with a loading flag that defaults to false.
 */
package app.pack.model

data class GridMenuModel(
    val type: GridMenuType,
    val label: String,
    val loading: Boolean = false
)
