/*
 * Marker interface for the recap model; it declares no members.
 */
package fr.taltanix.appfdj.common.draws.result.recap.model

interface KNDrawResultRecapModelProtocol
