package app.analytics2

/**
 * Categories of events.
 */
internal enum class EventCategory {

    /**
     * Represents user behaviour in app.
     */
    VISITOR,

    /**
     * Represents events that automatically send crash if it happens.
     */
    CRASH,

    /**
     * Automatically collected lifecycle events.
     */
    LIFECYCLE,

    /**
     * Specifying privacy updates and acceptance.
     */
    PRIVACY,

    /**
     * Stores user model changes.
     */
    USER,

    /**
     * Use instead of flushing Analytics.
     */
    ALL

}
