/*
 * Empty interface implemented by the subscription request mapper; it declares no members.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.mapper

interface KNBetSubscriptionRequestMapperProtocol
