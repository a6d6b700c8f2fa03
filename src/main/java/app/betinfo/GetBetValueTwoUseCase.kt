/*
 * Returns whatever the accessor's getLabelB gives, with no changes.
 */
package app.betinfo

import app.catalog.GameLabelAccessor

class GetBetValueTwoUseCase(private val repository: GameLabelAccessor) {
    fun fetchValue(): String = repository.getLabelB()
}
