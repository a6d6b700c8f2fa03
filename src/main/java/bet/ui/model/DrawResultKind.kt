/*
 * Lists the two kinds a draw result entry can be.
 */
package bet.ui.model

enum class DrawResultKind {
    REPLAY,
    DRAW_RESULT,
}
