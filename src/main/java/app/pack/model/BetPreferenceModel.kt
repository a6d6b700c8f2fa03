/*
 * A titled list of bet preference options, each marked selected or not.
 */
package app.pack.model

data class BetPreferenceModel(
    val items: List<BetPreferenceItemModel>,
    val title: String,
)
