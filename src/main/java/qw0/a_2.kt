package qw0

/** Retrofit's @Body under its renamed name: the parameter is sent as the request body. */
typealias a_2 = retrofit2.http.Body
