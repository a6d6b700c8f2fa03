/*
 * Holds three TextUIModel values, a label, a description and a button label, and none of them is
 * nullable.
 */
package app.pack.model

import app.banner.TextUIModel

data class MissionNatureUIModel(
    val label: TextUIModel,
    val description: TextUIModel,
    val buttonLabel: TextUIModel
)
