/*
 * True when the KeyPair lacks either its private key or its public key.
 */
package app.ticket2

import java.security.KeyPair

fun KeyPair.hasMissingKey(): Boolean {
    return private == null || public == null
}
