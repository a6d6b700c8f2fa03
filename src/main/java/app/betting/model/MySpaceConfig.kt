/*
 * Pairs an ordered Section list with an optional MessageInfo that may be null.
 */
package app.betting.model

data class MySpaceConfig(
    val sections: List<Section>,
    val messageInfo: MessageInfo?
)
