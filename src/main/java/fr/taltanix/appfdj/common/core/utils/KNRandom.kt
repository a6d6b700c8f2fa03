/*
 * Implements the random contract but declares no members.
 */
package fr.taltanix.appfdj.common.core.utils

class KNRandom :
KNRandomProtocol
