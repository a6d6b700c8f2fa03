/*
 * Marker interface with no members, implemented by KNHistoryLoadingBetsModel.
 */
package fr.taltanix.appfdj.common.history.model

interface KNHistoryLoadingBetsModelProtocol
