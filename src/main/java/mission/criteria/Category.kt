package mission.criteria

/**
 * Category of a promotion, by the code that Promotion.category holds.
 */
enum class Category(val code: String) {
    BIRTHDAY("ANNIVERSAIRE"),
    WELCOME("OFFREDEBIENVENUE"),
}
