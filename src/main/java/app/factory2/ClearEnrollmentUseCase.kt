/*
 * clear() wraps a RetailerCallback and just triggers its onStart.
 */
package app.factory2

import app.auth.RetailerCallback

class ClearEnrollmentUseCase(
    private val repository: RetailerCallback,
) {

    fun clear() = repository.onStart()
}
