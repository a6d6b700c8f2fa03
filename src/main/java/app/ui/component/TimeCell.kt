package app.ui.component

/**
 * The swipe states of a card under the name SwipeableCardComponent gives them.
 */
typealias TimeCell = FooterLayout
