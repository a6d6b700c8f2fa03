/*
 * Read-only contract for one filter sub-section: its display title, selection and disabled state,
 * and the action it carries.
 */
package fr.taltanix.appfdj.common.lobby.model

import fr.taltanix.appfdj.common.core.model.common.KNAction

interface KNGameRefineFilterSubSectionModelProtocol {
    fun getGameRefineFilterSubSectionTitle(): String
    fun getGameRefineFilterSubSectionSelected(): Boolean
    fun getGameRefineFilterSubSectionDisabled(): Boolean
    fun getGameRefineFilterSubSectionAction(): KNAction
}
