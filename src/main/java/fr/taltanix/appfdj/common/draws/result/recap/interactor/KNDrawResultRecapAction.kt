/*
 * Actions the recap interactor handles: a parameterless init signal, and navigation requests
 * grouped under KNRouting so they can be matched apart from other actions.
 */
package fr.taltanix.appfdj.common.draws.result.recap.interactor

import fr.taltanix.appfdj.common.core.model.common.KNAction
import kotlinx.parcelize.Parcelize

sealed class KNDrawResultRecapAction : KNAction {

    @Parcelize
    object KNInit : KNDrawResultRecapAction()

    sealed class KNRouting : KNDrawResultRecapAction() {

        /**
         * Holds the id of the draw whose detail should open, compared by value.
         */
        @Parcelize
        data class KNOpenDrawDetail(val id: String) : KNRouting()
    }
}
