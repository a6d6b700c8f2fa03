/*
 * Lists seventeen data status values, including OK and not-OK data, received, modified, rectified,
 * reset and aborted states.
 */
package gamestate

enum class DataStatus {
    INEX,
    CLOSING_ACCOUNT_DELAY_EXPIRED,
    DATA_INVALID,
    DATA_NOK,
    DATA_NOK_MINOR_PLAYER,
    DATA_OK,
    DATA_OK_ARCHIVED,
    ELAPSED,
    INVALID,
    MODIFIED,
    NONE,
    PROCESS_ABORTED,
    RECEIVED,
    RECERTIFICATION_CANCELLED,
    RECTIFIED,
    RESET,
    UNRECEIVABLE_DATA;
}
