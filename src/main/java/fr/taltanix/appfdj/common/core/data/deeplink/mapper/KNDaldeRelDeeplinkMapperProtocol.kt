/*
 * Marks the game-sheet mapper's contract; it adds no members to KNDeeplinkMapperProtocol.
 */
package fr.taltanix.appfdj.common.core.data.deeplink.mapper

interface KNDaldeRelDeeplinkMapperProtocol : KNDeeplinkMapperProtocol
