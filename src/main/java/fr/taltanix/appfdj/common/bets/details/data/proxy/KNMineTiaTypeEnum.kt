/*
 * Defines a closed set of exactly two constants, CLASSIC and ABO_PLUS.
 */
package fr.taltanix.appfdj.common.bets.details.data.proxy

enum class KNMineTiaTypeEnum { CLASSIC, ABO_PLUS }
