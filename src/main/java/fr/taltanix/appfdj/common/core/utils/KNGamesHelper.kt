/*
 * Implements the games helper contract but declares no members.
 */
package fr.taltanix.appfdj.common.core.utils

class KNGamesHelper :
KNGamesHelperProtocol
