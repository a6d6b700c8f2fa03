/*
 * Lists the two actions a game-in-progress model can carry: replay or collection.
 */
package app.bet2

enum class GameInProgressAction {
    REPLAY,
    COLLECTION;
}
