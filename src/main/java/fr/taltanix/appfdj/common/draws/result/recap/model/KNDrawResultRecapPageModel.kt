/*
 * Immutable data holder for the draw result recap page protocol: a page type, a name, an optional
 * prefix label that defaults to null, and its number items.
 */
package fr.taltanix.appfdj.common.draws.result.recap.model

import fr.taltanix.appfdj.common.core.model.common.KNLabelModelProtocol
import fr.taltanix.appfdj.common.core.model.game.KNNumberModelProtocol

data class KNDrawResultRecapPageModel(

	override val type: KNDrawResultRecapPageTypeEnum,

	override val name: String,

	override val prefix: KNLabelModelProtocol? = null,

	/**
	 * All numbers.
	 */
	override val items: List<KNNumberModelProtocol>,

) : KNDrawResultRecapPageModelProtocol
