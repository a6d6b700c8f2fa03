/*
 * Holds a single shared composable lambda that draws the letter information text.
 */
package evsator

import androidx.compose.runtime.Composable

internal object ComposableSingletonsBetCrescendoLetterInformation {

    @JvmField
    val composableLambda1: @Composable () -> Unit = { ComposableSingletonsBetCrescendoLetterInformationLambda1.render() }
}
