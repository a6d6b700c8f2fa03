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
 */
class StandInServer(private val dataDir: File, port: Int = 0) {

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
        // The request body is read so the client can finish sending it; its content does not
        // change the reply.
        exchange.requestBody.readBytes()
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
