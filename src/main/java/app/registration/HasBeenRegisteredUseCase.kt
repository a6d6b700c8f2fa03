/*
 * Exposes a Flow<Boolean> that emits true when the stored "is_registered" flag turns from false to
 * true while a user is present, and never emits false. Each user emission rereads the flag and
 * compares it with a cached value kept in the companion object, so that cache is shared by all
 * instances and all collections.
 */
package app.registration

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import app.prefs.PreferenceStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import user.User as User2

class HasBeenRegisteredUseCase(

    private val preferencesDataSource: PreferenceStore,

    private val user: LiveData<User2?>

) {

    /**
     * Process-wide state: the first emission ever sets checkedOnce and seeds hasRegisteredCache,
     * and no later collector repeats that setup.
     */
    companion object {

        private var hasRegisteredCache: Boolean = false

        private var checkedOnce: Boolean = false

    }



    operator fun invoke(): Flow<Boolean> {

        val flowUser = user.asFlow()

        return RegisteredFlow(flowUser, this@HasBeenRegisteredUseCase)

    }



    private class RegisteredFlow(

        private val flow: Flow<User2?>,

        private val useCase: HasBeenRegisteredUseCase

    ) : Flow<Boolean> {

        override suspend fun collect(collector: FlowCollector<Boolean>) {

            flow.collect(RegisteredFlowCollector(collector, useCase))

        }



        private class RegisteredFlowCollector(

            private val collector: FlowCollector<Boolean>,

            private val useCase: HasBeenRegisteredUseCase

        ) : FlowCollector<User2?> {

            // Emits true only when a user is present and the stored flag has just turned true
            override suspend fun emit(value: User2?) {

                val hasRegistered = useCase.preferencesDataSource.getBoolean(

                    "is_registered",

                    false

                )

                var dispatchSignal: Boolean? = null

                // If the flag is already true at this first check, the emission is dropped and the
                // cache stays true, so true is not emitted later unless the flag goes false again
                // first.
                if (!checkedOnce) {

                    checkedOnce = true

                    hasRegisteredCache = hasRegistered

                    if (hasRegistered) {

                        return

                    }

                }

                var signRules = value != null && hasRegistered

                // Example: cache false, flag true and user non-null gives an emit of true; the
                // next emission with the same values takes the else branch and emits nothing.
                if (hasRegisteredCache.not() && signRules) {

                    hasRegisteredCache = true

                    dispatchSignal = true

                } else {

                    hasRegisteredCache = hasRegistered

                }

                dispatchSignal?.let { newValue -> collector.emit(newValue) }

            }

        }

    }

}
