package et0

/**
 * OkHttp's URL under its renamed name.
 */
typealias v_2 = okhttp3.HttpUrl
