/*
 * Pairs each signing algorithm with its short label and its JCA signature name, and says which key
 * sizes it accepts.
 */
package com.fenrario.renvilin.models

enum class Algorithm(val value: String, val jcaName: String) {
    EC("ES256", "SHA256withECDSA"),
    RSA("RS256", "SHA256withRSA");

    /**
     * RSA accepts six sizes from 512 to 4096 bits, and EC accepts four from 224 to 521.
     */
    fun availableKeysSizes(): Array<KeysSize> = when (this) {
        RSA -> arrayOf(KeysSize.KS512, KeysSize.KS768, KeysSize.KS1024, KeysSize.KS2048, KeysSize.KS3072, KeysSize.KS4096)
        EC -> arrayOf(KeysSize.KS224, KeysSize.KS256, KeysSize.KS384, KeysSize.KS521)
    }
}
