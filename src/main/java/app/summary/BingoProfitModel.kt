/*
 * Pairs a title with one ProfitModel; equality compares both fields.
 */
package app.summary

import fr.taltanix.design.core.model.ProfitModel

data class BingoProfitModel(val title: String, val profit: ProfitModel)
