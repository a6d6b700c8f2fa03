/*
 * Four display levels that ProfitComponent turns into corners, paddings, weights and sizes.
 */
package bet.component

enum class ProfitStyle {
    H1, H2, H3, H4
}
