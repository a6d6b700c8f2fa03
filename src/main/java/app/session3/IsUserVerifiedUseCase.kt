/*
 * Treats the user as verified when isJalroTraEligible is true, and no user gives false.
 */
package app.session3

class IsUserVerifiedUseCase(private val getUserUseCase: GetUserUseCase) {
    operator fun invoke(): Boolean = getUserUseCase()?.isJalroTraEligible ?: false
}
