package carousel.visibility

/** Whether a slice or a carousel item should be shown to the user. */
sealed class Visibility {
    /**
     * Visible and Hidden also implement VisibilityState so the checker can return them directly.
     */
    sealed class Available : Visibility() {
        object Visible : Available(), VisibilityState
    }

    sealed class Unavailable : Visibility() {
        object Hidden : Unavailable(), VisibilityState
    }
}
