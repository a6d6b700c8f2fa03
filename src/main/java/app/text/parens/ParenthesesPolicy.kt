/*
 * Three parenthesization policies, each defined by two boolean flags.
 */
package app.text.parens

enum class ParenthesesPolicy(
    val unlessEmpty: Boolean = false,
    val alwaysParenthesized: Boolean = false,
) {
    NO_ARGUMENTS,
    UNLESS_EMPTY(unlessEmpty = true),
    ALWAYS_PARENTHESIZED(unlessEmpty = true, alwaysParenthesized = true),
}
