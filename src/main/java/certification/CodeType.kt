package certification

/** Outcome of the last document control: INEX, or NONE for any other status. */
enum class CodeType {
    INEX,
    NONE
}
