/*
 * Describes a displayable error: its id, priority, texts, retry flag and action labels, with an
 * optional route for the positive action.
 */
package fr.taltanix.appfdj.common.core.model.error

import fr.taltanix.appfdj.common.core.data.error.KNErrorPriorityEnum
import fr.taltanix.appfdj.common.core.model.common.KNAction

/**
 * Error Model Protocol
 */
interface KNErrorModelProtocol {
    val id: KNErrorModelEnum
    val priority: KNErrorPriorityEnum
    val title: String
    val message: String
    val retryable: Boolean
    val positiveAction: String
    val negativeAction: String?
    val positiveRoute: KNAction?
}
