/*
 * Describes a carousel button: optional type, required string value and optional routing action.
 */
package fr.taltanix.appfdj.common.models.core

import fr.taltanix.appfdj.common.core.model.common.KNAction

interface KNGameCarouselButtonModelProtocol {
    val gameCarouselButtonType: KNGameCarouselButtonEnum?
    val gameCarouselButtonValue: String
    val gameCarouselButtonRouting: KNAction?
}
