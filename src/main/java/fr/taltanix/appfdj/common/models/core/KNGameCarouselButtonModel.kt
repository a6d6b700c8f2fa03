/*
 * Holds a carousel button's label, type and routing action, exposing each unchanged through
 * KNGameCarouselButtonModelProtocol; the action here is non-null, unlike the banner button's.
 */
package fr.taltanix.appfdj.common.models.core

import fr.taltanix.appfdj.common.core.model.common.KNAction

data class KNGameCarouselButtonModel(
    private val title: String,
    private val type: KNGameCarouselButtonEnum,
    private val action: KNAction
) : KNGameCarouselButtonModelProtocol {

    override val gameCarouselButtonValue: String
        get() = title

    override val gameCarouselButtonType: KNGameCarouselButtonEnum
        get() = type

    override val gameCarouselButtonRouting: KNAction
        get() = action
}
