package fr.taltanix.appfdj.common.bets.rtg.core.worker

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetStakeProxy

// Code Amigo correspondant à l’identifiant de la mise, 0 si l’identifiant est inconnu.
fun KNBetStakeProxy.getAmigoDatamatrixID(): Byte {
  // Only ids 0 to 5 have a code. Every other id, negative ones included, falls to 0.
  return when (id.toInt()) {
    0 -> 1
    1 -> 2
    2 -> 3
    3 -> 4
    4 -> 5
    5 -> 10
    else -> 0
  }
}
