package app.ext2

import k1.d_2

fun d_2.isCompactWindow(): Boolean {
    // The result depends on equality with the value returned by d_2.b.d().
    return this == d_2.b.d()
}
