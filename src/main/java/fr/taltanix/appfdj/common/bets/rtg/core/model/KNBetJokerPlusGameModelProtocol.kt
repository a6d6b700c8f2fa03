package fr.taltanix.appfdj.common.bets.rtg.core.model

/**
 * Class model [KNBetJokerPlusGameModelProtocol].
 */
interface KNBetJokerPlusGameModelProtocol {
    
    /**
     * Jokers Plus name.
     */
    val name: String
    
    /**
     * Jokers Plus option validate.
     */
    val option: String?
    
    /**
     * Jokers Plus code validate.
     */
    val code: KNBetNumberModelProtocol?
    
    /**
     * Total Jokers Plus amount.
     */
    val amount: String
}
