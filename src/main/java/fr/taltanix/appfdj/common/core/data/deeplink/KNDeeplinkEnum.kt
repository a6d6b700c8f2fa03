/*
 * Lists the deeplinks the app recognises, each with the URL scheme it expects, a host pattern and
 * a key. Mappers check a parsed URL's scheme against protocol. They check its lowercased host
 * against host, either by a full regex match or by comparing it with the pattern text. Most
 * entries use the "fdj" scheme with a literal host equal to the key.
 */
package fr.taltanix.appfdj.common.core.data.deeplink

// Deeplink Scheme
enum class KNDeeplinkEnum (
    val protocol: String,
    val host : Regex,
    val key: String
) {
    HOME("fdj", Regex("home"), "home"),
    CREDIT("fdj", Regex("credit"), "credit"),
    RESULTS("fdj", Regex("results"), "results"),
    RESULT_DETAILS("fdj", Regex("result-details"), "result-details"),
    FAVORITES("fdj", Regex("favorites"), "favorites"),
    RECEIPTS("fdj", Regex("receipts"), "receipts"),
    VOUCHERS("fdj", Regex("vouchers"), "vouchers"),
    SCAN("fdj", Regex("scan"), "scan"),
    RETAIL("fdj", Regex("pdv"), "pdv"),
    REGISTER("fdj", Regex("register"), "register"),
    HISTORY("fdj", Regex("history"), "history"),
    MYSPACE("fdj", Regex("myspace"), "myspace"),
    WEBVIEW("fdj", Regex("webview"), "webview"),
    BAV("fdj", Regex("bav"), "bav"),
    PASS_VIREMENT_GAGNANT("fdj", Regex("pass-virement-gagnant"), "pass-virement-gagnant"),
    SETTINGS("fdj", Regex("settings"), "settings"),
    STATISTICS("fdj", Regex("statistics"), "statistics"),
    /**
     * The key "mivaTor" differs from the host text; only protocol and host are checked
     * when matching.
     */
    STATISTICS_DETAILS("fdj", Regex("statistics-([a-zA-Z]+)"), "mivaTor"),
    AUTHENTICATION("fdj", Regex("login"), "login"),
    GAME_SHEET("fdj", Regex("dalderel"), "dalderel"),
    /**
     * A full match is needed, so "play-loto" matches here but "play-loto-lobby" does not, because
     * the hyphen falls outside [a-zA-Z]+; that host matches PLAY_LOBBY instead.
     */
    PLAY("fdj", Regex("play-([a-zA-Z]+)"), "play"),
    PLAY_LOBBY("fdj", Regex("play-([a-zA-Z]+)-lobby"), "play-lobby"),
    PRIVACY_CENTER("fdj", Regex("privacycenter"), "privacycenter"),
    /**
     * The empty pattern only accepts an empty host under a matching or equality rule, so only a
     * host-ignoring rule lets a real host through.
     */
    PARIONS_SPORT_PDV("parionssport", host = Regex(""), key = "pspdv"),
    PARIONS_SPORT_EN_LIGNE("parionsweb", host = Regex(""), key = "psel")
}
