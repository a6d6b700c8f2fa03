/*
 * Immutable entry for one refine-filter sub-section: a title, selected and disabled flags, and an
 * action. Each protocol getter returns its constructor value unchanged. As a data class, two
 * entries built from the same four values compare equal, which affects any code that compares or
 * deduplicates them.
 */
package fr.taltanix.appfdj.common.lobby.model

import fr.taltanix.appfdj.common.core.model.common.KNAction

data class KNGameRefineFilterSubSectionModel(private val _gameRefineFilterSubSectionTitle: String,
                                              private val _gameRefineFilterSubSectionSelected: Boolean,
                                              private val _gameRefineFilterSubSectionDisabled: Boolean,
                                              private val _gameRefineFilterSubSectionAction: KNAction) : KNGameRefineFilterSubSectionModelProtocol {
    override fun getGameRefineFilterSubSectionAction(): KNAction = _gameRefineFilterSubSectionAction
    override fun getGameRefineFilterSubSectionDisabled(): Boolean = _gameRefineFilterSubSectionDisabled
    override fun getGameRefineFilterSubSectionSelected(): Boolean = _gameRefineFilterSubSectionSelected
    override fun getGameRefineFilterSubSectionTitle(): String = _gameRefineFilterSubSectionTitle
}
