/*
 * A titled list of stake items shown as one group.
 */
package app.pack.model

data class StakeModel(
    val title: String,
    val items: List<StakeItemModel>
)
