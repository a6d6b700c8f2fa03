package di

/**
 * Hands out the HomeComponent that injects HomeActivity and HomeFragment.
 */
interface HomeComponentProvider {
    fun homeComponent(): HomeComponent
}
