/*
 * Declares an empty marker interface that KNMineTiaHeaderModelFactory implements.
 */
package fr.taltanix.appfdj.common.bets.details.model

interface KNMineTiaHeaderModelFactoryProtocol
