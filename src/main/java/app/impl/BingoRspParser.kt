package app.impl

import logging.AppLogger
import app.xml.findChild
import app.xml.findChildren
import fr.taltanix.appfdj.common.bets.bingo.data.api.KNBingoBet
import fr.taltanix.appfdj.common.bets.bingo.data.api.KNBingoConfig
import fr.taltanix.appfdj.common.bets.bingo.data.api.KNBingoPrize
import fr.taltanix.appfdj.common.bets.bingo.data.api.KNBingoPrizes
import fr.taltanix.appfdj.common.bets.bingo.data.api.KNBingoRoundInfo
import fr.taltanix.appfdj.common.bets.bingo.data.api.KNBingoRsp
import fr.taltanix.appfdj.common.bets.bingo.data.api.KNBingoText
import fr.taltanix.appfdj.common.bets.bingo.data.api.KNBingoTexts
import fr.taltanix.appfdj.common.bets.bingo.data.api.KNBingoWager
import java.io.InputStream
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.parsers.ParserConfigurationException
import org.w3c.dom.Element

/**
 * Parser of RSP (response) of BINGO GF
 *
 * Elements parsed here are :
 * - TEXTS
 * - CONFIG
 * - ROUNDINFO
 * - WAGER
 *
 */
object BingoRspParser {
    /**
     * Do parse the XML <RSP> file for the <CONFIG> tag.
     *
     * @param element root of the XML document
     * @return null if the tag is not present else the result of the parsing.
     */
    private fun parseConfig(element: Element): KNBingoConfig? {
        val config = element.findChild("CONFIG") ?: return null
        // Missing attributes are not an error: DOM getAttribute yields an empty string for them,
        // so these fields are never null.
        return KNBingoConfig(
            roundid = config.getAttribute("roundId"),
            price = config.getAttribute("Price"),
            winPatternDescr1 = config.getAttribute("WinPatternDescr1"),
            winPatternDescr2 = config.getAttribute("WinPatternDescr2"),
            winPatternDescr3 = config.getAttribute("WinPatternDescr3"),
            winPatternDescr4 = config.getAttribute("WinPatternDescr4"),
            winPatternDescr5 = config.getAttribute("WinPatternDescr5")
        )
    }

    /**
     * Parsing of prizes structure
     * @param element BET element
     * @return null if the PRIZE tag is not present else the result of the parsing.
     */
    private fun parsePrizes(element: Element): KNBingoPrizes? {
        // Prizes sit in a nested wrapper, BET > PRIZE > PRIZE. A BET without the wrapper gives
        // null; a wrapper without entries gives an empty list.
        return element.findChild("PRIZE")?.findChildren("PRIZE")
            ?.map {
                KNBingoPrize(
                    type = it.getAttribute("type"),
                    wa = it.getAttribute("wa"),
                    d = it.getAttribute("d")
                )
            }?.let {
                KNBingoPrizes(it)
            }
    }

    /**
     * Do parse the XML <RSP> file for <ROUNDINFO> tags.
     *
     * @param element root of the XML document
     * @return null if the tag is not present else the result of the parsing.
     */
    private fun parseRoundInfo(element: Element): KNBingoRoundInfo? {
        return element.findChild("ROUNDINFO")?.let {
            KNBingoRoundInfo(
                startTime = it.getAttribute("starttime")
            )
        }
    }

    /**
     * Do parse the XML <RSP> file for <TEXTS> tags.
     *
     * @param element root of the XML document.
     * @return null if the given tag is not present else the result of the parsing.
     */
    private fun parseTexts(element: Element): List<KNBingoTexts>? =
        element.findChildren("TEXTS").takeIf { it.isNotEmpty() }?.map { texts ->
            KNBingoTexts(
                text = texts.findChildren("TEXT").map { text ->
                    KNBingoText(
                        key = text.getAttribute("key"),
                        text = text.getAttribute("text")
                    )
                }
            )
        }

    /**
     * Parse WAGER description
     * @param element root of the XML document
     */
    private fun parseWager(element: Element): KNBingoWager? =
        element.findChild("WAGER")?.let { wager ->
            val bets = wager.findChildren("BET")
            // A WAGER with no BET children still yields a wager, with an empty bets list.
            KNBingoWager(
                id = wager.getAttribute("id"),
                bet = bets.map { bet ->
                    KNBingoBet(
                        payid = bet.getAttribute("payid"),
                        prize = parsePrizes(bet)
                    )
                }
            )
        }

    /**
     * Do parse the XML <RSP> file.
     *
     * @param element root of the XML document.
     * @return null if the root is not a <RSP> tag else the result of the parsing.
     */
    private fun parseRsp(element: Element): KNBingoRsp? =
        if ("RSP" == element.tagName) {
            // Each section is parsed on its own, so a missing one becomes null without failing the
            // others.
            KNBingoRsp(
                wager = parseWager(element),
                config = parseConfig(element),
                roundInfo = parseRoundInfo(element),
                texts = parseTexts(element)
            )
        } else null

    /**
     * Do parse the response XML file stream.
     *
     * @param file file to parse
     * @return null if some errors occurs else the result of the parsing.
     */
    fun parseStream(file: InputStream?): KNBingoRsp? {
        // A null stream returns null without logging anything.
        return if (file != null) {
            val factory = DocumentBuilderFactory.newInstance()
            // Refuse external entities where the parser supports these features
            try {
                // Both features share one try, so if the first is rejected the second is never
                // attempted and parsing goes on with parser defaults.
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false)
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false)
            } catch (e: ParserConfigurationException) {
                // feature not supported by this parser
            }
            // This call is outside the try below, so a ParserConfigurationException here reaches
            // the caller instead of becoming null.
            val builder = factory.newDocumentBuilder()
            return try {
                builder.parse(file).documentElement.let { docElement ->
                    parseRsp(docElement)
                }
            } catch (e: Exception) {
                // Malformed XML and any other parse failure are logged at verbose level and
                // returned as null, the same result as a non-RSP root.
                AppLogger.v(e, "Error during rsp parsing")
                null
            }
        } else {
            null
        }
    }

    /**
     * Parses the response given as a string.
     */
    fun parseString(data: String): KNBingoRsp? =
        data.toByteArray(Charsets.UTF_8)
            .inputStream()
            .let { inputStream ->
                parseStream(inputStream)
            }
}
