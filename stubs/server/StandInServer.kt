// Stand-in for the app's server, which can't be had: serves on loopback, from the data files under
// stubs/server/data, what the app asks for from its launcher to its home screen.
package server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.DayOfWeek
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Random
import java.util.concurrent.Executors

/**
 * Routes each request by its method and path to a file: `GET /a/b.json` reads `dataDir/GET/a/b.json`,
 * a path without an extension reads the same path with `.json` added, and a path with a query also
 * tries `dataDir/GET/a/b/<name>=<value>….json` first (parameters sorted by name), so that a page
 * asked for by query has its own file. A missing file answers 404.
 *
 * A file `<data file>.headers` beside a data file adds its lines (`Name: value`) to the reply's headers.
 *
 * Text replies go through four markers before they are sent: `{{server}}` becomes this server's
 * address (no trailing slash), `{{now}}` the current date-time (`yyyy-MM-dd'T'HH:mm:ssZ`, Paris
 * time), `{{date+N}}` the date N days from today (`yyyy-MM-dd`, Paris time; N may be negative) and
 * `{{next-MONDAY,WEDNESDAY}}` the first date after today on one of the days named (a game's draw days).
 *
 * A flash request (`POST api/bet/flash/<game>`) is answered with grids dealt from its body, not from a file.
 */
class StandInServer(private val dataDir: File, port: Int = 0) {

    /** Deals the flash grids; seeded, so that a run deals the same grids each time. */
    private val random = Random(FLASH_SEED)

    private val server: HttpServer =
        HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    /** The address to give the app (system property [HOST_PROPERTY]), with a trailing slash. */
    val baseUrl: String
        get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
        // A few requests at once (the images of a screen); daemon threads, so a run can end
        // without stopping the server.
        server.executor = Executors.newFixedThreadPool(4) { task -> Thread(task, "stand-in-server").apply { isDaemon = true } }
    }

    fun start(): StandInServer {
        server.start()
        return this
    }

    fun stop() {
        server.stop(0)
    }

    private fun handle(exchange: HttpExchange) {
        val method = exchange.requestMethod.uppercase()
        val path = URLDecoder.decode(exchange.requestURI.rawPath, "UTF-8").trimStart('/')
        // The request body is read so the client can finish sending it; only a flash request's
        // body changes the reply, which is dealt from it (see [flash]).
        val request = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val dealt = if (method == "POST") flash(path, request) else null
        if (dealt != null) {
            log("$method ${exchange.requestURI} -> 200 dealt")
            reply(exchange, 200, "application/json; charset=utf-8", dealt.toByteArray())
            return
        }
        val file = findFile(method, path, exchange.requestURI.rawQuery)
        if (file == null) {
            log("$method ${exchange.requestURI} -> 404")
            reply(exchange, 404, "application/json; charset=utf-8",
                "{\"error\":\"no data for $method /${path.replace("\\", "\\\\").replace("\"", "\\\"")}\"}".toByteArray())
            return
        }
        log("$method ${exchange.requestURI} -> 200 ${file.relativeTo(dataDir)}")
        val type = contentType(file.name)
        val body = if (type.startsWith("image/")) file.readBytes() else fill(file.readText()).toByteArray()
        // A file `<name>.headers` beside the data file gives the reply's extra headers, one
        // `Name: value` a line (the page count of a paged list, say).
        File(file.path + ".headers").takeIf { it.isFile }?.readLines()?.filter { ':' in it }?.forEach { line ->
            exchange.responseHeaders.add(line.substringBefore(':').trim(), line.substringAfter(':').trim())
        }
        reply(exchange, 200, type, body)
    }

    /**
     * The reply to `POST api/bet/flash/<game>` for a game of [FLASH_GAMES] (null for any other request),
     * dealt as the server would: `count` boards of the size that `bet_type` names ("5+1", "Mul 6+1",
     * "10"; "Simple" for the game's simple grid), numbers drawn without repeats in the game's ranges;
     * board 1 keeps the marks of the board that `filled_boards` sends (the app sends one at most).
     * The body is read with patterns, as the stand-in has no JSON library.
     */
    private fun flash(path: String, body: String): String? {
        val (simple, sets) = FLASH_GAMES[path.removePrefix(FLASH_PATH).takeIf { path.startsWith(FLASH_PATH) }] ?: return null
        val betType = Regex(""""bet_type"\s*:\s*"([^"\\]*)"""").find(body)?.groupValues?.get(1) ?: ""
        val sizes = Regex("""\d+""").findAll(betType.takeIf { it.any(Char::isDigit) } ?: simple)
            .map { it.value.toInt() }.toList()
        val count = Regex(""""count"\s*:\s*(\d+)""").find(body)?.groupValues?.get(1)?.toInt() ?: 1
        // The sent board's marks by selection type: its selections are the body's only objects with marks.
        val filled = Regex(""""type"\s*:\s*"(\w+)"\s*,\s*"marks"\s*:\s*\[([^\]]*)]""").findAll(body)
            .associate { it.groupValues[1] to Regex("""\d+""").findAll(it.groupValues[2]).map { m -> m.value.toInt() }.distinct().toList() }
        val boards = (1..count).joinToString(",") { number ->
            val selections = sets.zip(sizes).joinToString(",") { (set, size) ->
                val kept = if (number == 1) filled[set.first].orEmpty() else emptyList()
                val marks = kept + (1..set.second).filter { it !in kept }.shuffled(random).take((size - kept.size).coerceAtLeast(0))
                "{\"type\":\"${set.first}\",\"marks\":[${marks.sorted().joinToString(",") { "\"$it\"" }}]}"
            }
            "{\"number\":$number,\"selections\":[$selections]}"
        }
        return "{\"bet_type\":\"$betType\",\"boards\":[$boards]}"
    }

    private fun findFile(method: String, path: String, rawQuery: String?): File? {
        val folder = File(dataDir, method)
        val candidates = mutableListOf<String>()
        if (!rawQuery.isNullOrEmpty()) {
            val query = rawQuery.split('&').filter { it.isNotEmpty() }
                .map { URLDecoder.decode(it, "UTF-8") }
                .sortedBy { it.substringBefore('=') }
                .joinToString("&")
            candidates += "${path.trimEnd('/')}/$query.json"
        }
        candidates += path
        candidates += "${path.trimEnd('/')}.json"
        return candidates.map { File(folder, it) }
            .firstOrNull { it.isFile && it.canonicalPath.startsWith(folder.canonicalPath + File.separator) }
    }

    private fun fill(text: String): String {
        val now = OffsetDateTime.now(PARIS)
        return DAY_MARKER.replace(
            text.replace("{{server}}", baseUrl.removeSuffix("/"))
                .replace("{{now}}", now.format(DATE_TIME))
        ) { match -> now.toLocalDate().plusDays(match.groupValues[1].toLong()).toString() }
            .let { filled ->
                NEXT_DAY_MARKER.replace(filled) { match ->
                    val days = match.groupValues[1].split(',').map(DayOfWeek::valueOf)
                    generateSequence(now.toLocalDate().plusDays(1)) { it.plusDays(1) }.first { it.dayOfWeek in days }.toString()
                }
            }
    }

    private fun reply(exchange: HttpExchange, status: Int, type: String, body: ByteArray) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
        if (body.isNotEmpty()) exchange.responseBody.write(body)
    }

    private fun contentType(name: String): String = when (name.substringAfterLast('.').lowercase()) {
        "json" -> "application/json; charset=utf-8"
        "html" -> "text/html; charset=utf-8"
        "png" -> "image/png"
        "jpg", "jpeg" -> "image/jpeg"
        "svg" -> "image/svg+xml"
        else -> "text/plain; charset=utf-8"
    }

    private fun log(line: String) {
        System.err.println("stand-in server: $line")
    }

    companion object {
        /** The system property the app reads its server address from (Application's hostUrl). */
        const val HOST_PROPERTY = "app.server.url"

        /** The data folder in the project, relative to its root. */
        const val DATA_DIR = "stubs/server/data"

        private val PARIS: ZoneId = ZoneId.of("Europe/Paris")
        private val DATE_TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")
        private val DAY_MARKER = Regex("""\{\{date([+-]\d+)}}""")
        private val NEXT_DAY_MARKER = Regex("""\{\{next-([A-Z,]+)}}""")

        private const val FLASH_PATH = "api/bet/flash/"
        private const val FLASH_SEED = 40L

        /**
         * The flash games (the flash address's game id): their simple grid, and each number set's
         * selection type and highest number (the stand-in's game data holds only Keno's and Amigo's).
         */
        private val FLASH_GAMES = mapOf(
            "loto" to ("5+1" to listOf("MAIN_NUMBERS" to 49, "CHANCE_NUMBERS" to 10)),
            "euromillions" to ("5+2" to listOf("MAIN_NUMBERS" to 50, "STAR_NUMBERS" to 12)),
            "eurodreams" to ("6+1" to listOf("MAIN_NUMBERS" to 40, "DREAM_NUMBERS" to 5)),
            "keno" to ("10" to listOf("MAIN_NUMBERS" to 70)),
            "amigo" to ("7" to listOf("MAIN_NUMBERS" to 28)),
        )
    }
}

/**
 * Starts the stand-in until the process is stopped: `StandInServerKt [port] [data folder]`
 * (port 8080 and stubs/server/data by default); prints the address to give the app.
 */
fun main(args: Array<String>) {
    val port = args.getOrNull(0)?.toInt() ?: 8080
    val data = File(args.getOrNull(1) ?: StandInServer.DATA_DIR)
    val server = StandInServer(data, port).start()
    println("stand-in server on ${server.baseUrl} (data ${data.absolutePath}); run the app with -D${StandInServer.HOST_PROPERTY}=${server.baseUrl}")
}
