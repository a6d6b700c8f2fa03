package fr.taltanix.appfdj.common.bets.details.model

/**
 * Supplies the ABO+ deletion confirmation model; KNBetJalvaRelDeleteModelFactory implements it.
 */
interface KNBetJalvaRelDeleteModelFactoryProtocol {
    val betJalvaRelDeleteModel: KNBetJalvaRelDeleteModelProtocol
}
