/*
 * Declares an interface with no members, so implementing it adds no obligations.
 */
package fr.taltanix.appfdj.common.bets.details.model

interface KNMineTiaJokerPlusModelFactoryProtocol
