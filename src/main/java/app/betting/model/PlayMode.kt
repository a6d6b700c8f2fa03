/*
 * Enum of two modes, SIMPLE and PLAYSCAN, carrying no extra data.
 */
package app.betting.model

enum class PlayMode {
    SIMPLE, PLAYSCAN;
}
