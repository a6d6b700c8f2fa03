package app.banner

/**
 * Each size is computed once by n3.i_2.s when the enum initializes.
 */
enum class LogoSize(val size: Float) {
    Medium(n3.i_2.s(184f)),
    Large(n3.i_2.s(224f));
}
