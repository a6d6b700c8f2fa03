/*
 * Enum with the single constant PARSING_ERROR and no fields or methods.
 */
package app.betting.model

enum class ParsingError {
    PARSING_ERROR;
}
