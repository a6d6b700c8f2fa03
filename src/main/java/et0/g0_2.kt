package et0

/**
 * OkHttp's route (address, proxy and socket address) under its renamed name.
 */
typealias g0_2 = okhttp3.Route
