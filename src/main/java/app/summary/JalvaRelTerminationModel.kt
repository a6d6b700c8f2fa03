/*
 * Holds description and title text with two required JalvaRelValidationModel values, one for
 * cancel and one for validation.
 */
package app.summary

import fr.taltanix.apps.maitre.bet.model.JalvaRelValidationModel

data class JalvaRelTerminationModel(val description: String,
                                   val title: String,
                                   val cancel: JalvaRelValidationModel,
                                   val validation: JalvaRelValidationModel)
