/*
 * Exception type with only a private constructor and no members.
 */
package fr.taltanix.appfdj.common.core.utils

class KNNoException private constructor() : Exception()
