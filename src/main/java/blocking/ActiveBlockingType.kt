package blocking

/**
 * Kind of an account restriction; OTHER stands for any code the app does not know.
 */
enum class ActiveBlockingType {
    NEU,
    BET,
    SFE,
    ADD,
    OPR,
    OTHER,
}
