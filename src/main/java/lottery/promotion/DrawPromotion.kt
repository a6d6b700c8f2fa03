package lottery.promotion

/**
 * Promotion a draw carries: an exceptional draw (guaranteed raffle prizes) or a guaranteed super
 * mega jackpot.
 */
enum class DrawPromotion {
    EXCEPTIONAL,
    SUPER_MEGA_JACKPOT_GARANTI
}
