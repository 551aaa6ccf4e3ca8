/*
 * Produces a device identifier by MD5-hashing the Android ID and writing the digest as upper-case
 * hexadecimal.
 */
package app.util

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

/**
 * Generates an upper-case hex MD5 hash of the android ID.
 */
class DeviceIdHasher(val context: Context) {
  @SuppressLint("HardwareIds")
  fun hashedAndroidId(): String {
    val srcStr: String =
      Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    val md5: MessageDigest? = try {
      MessageDigest.getInstance("MD5")
    } catch (exception: NoSuchAlgorithmException) {
      exception.printStackTrace()
      null
    }
    md5?.update(srcStr.toByteArray(), 0, srcStr.length)
    // The digest is read as a positive BigInteger, so leading zero bytes drop out and the result
    // can be shorter than 32 hex digits.
    val i = BigInteger(1, md5?.digest()).toString(16)
    return i.uppercase(Locale.US)
  }
}
