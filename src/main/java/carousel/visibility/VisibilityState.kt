package carousel.visibility

/** Marker for the result of a [Visibility] check. */
interface VisibilityState
