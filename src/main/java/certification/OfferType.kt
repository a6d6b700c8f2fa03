package certification

/** The kind of document a certification upload asks for. */
enum class OfferType {
    BTH,
    ADD,
    BAN
}
