/*
 * Plain Exception subclass that takes only a message string.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.mapper

public class KNBetMalformedException(message: String): Exception(message)
