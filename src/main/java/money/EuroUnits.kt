package money

/**
 * An amount in cents as whole euros, rounded down; used to pick a plural form.
 */
fun Long.toEuroUnits(): Int = (this / 100).toInt()
