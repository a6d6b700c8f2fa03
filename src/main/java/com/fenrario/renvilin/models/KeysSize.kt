/*
 * Key lengths in bits, each with a display description; Algorithm.availableKeysSizes chooses which
 * of them RSA and EC accept.
 */
package com.fenrario.renvilin.models

enum class KeysSize(val value: Int, val description: String) {
    KS224(224, "224 bits"),
    KS256(256, "256 bits"),
    KS384(384, "384 bits"),
    KS512(512, "512 bits"),
    /**
     * KS521 appears only in EC's list, although its value places it among the RSA sizes.
     */
    KS521(521, "521 bits"),
    KS768(768, "768 bits"),
    KS1024(1024, "1024 bits"),
    KS2048(2048, "2048 bits"),
    KS3072(3072, "3072 bits"),
    KS4096(4096, "4096 bits"),
}
