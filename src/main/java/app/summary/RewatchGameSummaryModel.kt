/*
 * Pairs an optional label with a required ButtonModel; the label may be null.
 */
package app.summary

import fr.taltanix.apps.maitre.tiles.base.model.ButtonModel

data class RewatchGameSummaryModel(
    val label: String?,
    val button: ButtonModel)
