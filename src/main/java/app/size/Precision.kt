package app.size

/** Defines how strictly a requested [Size] is applied. */
enum class Precision {

    /**
     * The constants carry no behaviour here; callers decide how each affects sizing.
     */
    EXACT,

    INEXACT,

    AUTOMATIC,
}
