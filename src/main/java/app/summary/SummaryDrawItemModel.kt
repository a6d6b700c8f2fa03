/*
 * Holds a date string, an optional profit and a non-null proxy of any type.
 */
package app.summary

import fr.taltanix.design.core.model.ProfitModel

data class SummaryDrawItemModel(val date: String,
                                val profit: ProfitModel?,
                                val proxy: Any)
