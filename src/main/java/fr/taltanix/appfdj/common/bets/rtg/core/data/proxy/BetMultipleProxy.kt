/*
 * Builds a KNCount from a multiple-bet config's numbers and specials fields.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.proxy

import fr.taltanix.appfdj.common.core.data.game.proxy.KNCount

fun KNBetMultipleConfigProxy.count(): KNCount = KNCount(numbers, specials)
