package fr.taltanix.appfdj.common.core.model.error

import fr.taltanix.appfdj.common.core.data.error.KNErrorPriorityEnum
import fr.taltanix.appfdj.common.core.model.common.KNAction

/**
 * Error Model
 */
data class KNErrorModel constructor(
    override val id: KNErrorModelEnum,
    override val priority: KNErrorPriorityEnum,
    override val title: String = "",
    override val message: String,
    override val retryable: Boolean = false,
    override val positiveAction: String = "",
    override val negativeAction: String? = null,
    override val positiveRoute: KNAction? = null,
) : KNErrorModelProtocol
