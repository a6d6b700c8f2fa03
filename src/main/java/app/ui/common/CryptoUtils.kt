package app.ui.common

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlin.text.Charsets.UTF_8
import timber.log.Timber

object CryptoUtils {

  @JvmStatic
  fun toHex(bytes: ByteArray) = buildString {
    for (byte in bytes) {
      // Masking with 0xFF keeps negative bytes unsigned: -1 gives "ff", not "ffffffff".
      val toHex = Integer.toHexString(byte.toInt() and 0xFF)
      // Pads single digits so every byte takes two characters: 10 gives "0a".
      if (toHex.length == 1) append('0')
      append(toHex)
    }
  }

  /**
   * Hashes the text with MD5 and returns it as a hexadecimal string.
   */
  @JvmStatic
  fun md5(text: String): String {
    return try {
      val digest = MessageDigest.getInstance("MD5")
      digest.update(text.toByteArray(UTF_8))
      toHex(digest.digest())
    } catch (e: NoSuchAlgorithmException) {
      Timber.tag("CryptoUtils").e(e, "Problem when encrypting text: %s", text)
      // Falls back to the text's hash code as a decimal string
      text.hashCode().toString()
    }
  }
}
