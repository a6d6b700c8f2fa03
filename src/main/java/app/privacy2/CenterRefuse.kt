package app.privacy2

data object CenterRefuse: PrivacyTracking() {
    /**
     * Refuse has no ZentaTix call; only the center refuse audience is tracked.
     */
    override fun toString(): String = "Refuse"
}
