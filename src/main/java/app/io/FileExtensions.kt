package app.io

import java.io.File

/**
 * Deletes this file together with all its children, deepest files first.
 *
 * @return false if any file could not be deleted
 */
fun File.deleteRecursively(): Boolean =
    walkBottomUp().fold(true) { result, file -> (file.delete() || !file.exists()) && result }

/**
 * No dot gives an empty string; "a.tar.gz" gives "gz", and ".bashrc" gives "bashrc".
 */
val File.extension: String
    get() = name.substringAfterLast('.', "")

fun File.resolve(relative: File): File {
    // A rooted path is returned unchanged and ignores this base.
    if (relative.isRooted) return relative
    val baseName = this.toString()
    // With an empty base or a trailing separator, no extra separator is added: "dir/" plus "a"
    // gives "dir/a".
    return if (baseName.isEmpty() || baseName.endsWith(File.separatorChar)) {
        File(baseName + relative)
    } else File(baseName + File.separatorChar + relative)
}

fun File.resolve(relative: String): File = resolve(File(relative))
