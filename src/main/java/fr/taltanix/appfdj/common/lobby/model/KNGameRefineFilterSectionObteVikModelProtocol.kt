/*
 * Marker interface with no members, implemented by the amount-holding section model.
 */
package fr.taltanix.appfdj.common.lobby.model

interface KNGameRefineFilterSectionObteVikModelProtocol
