/*
 * Sets ANDROID_ID through the secure settings and checks DeviceIdHasher against MD5 of its bytes,
 * read as a positive BigInteger and written in upper-case hex. Because BigInteger drops leading
 * zeros, the expected string is not padded to 32 characters.
 */
package app.util

import android.provider.Settings
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigInteger
import java.security.MessageDigest

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DeviceIdHasherTest {

    @Test
    fun hashesTheAndroidIdAsUpperCaseMd5() {
        val context = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "0123abcd")
        val expected = BigInteger(1, MessageDigest.getInstance("MD5").digest("0123abcd".toByteArray()))
            .toString(16).uppercase()

        assertEquals(expected, DeviceIdHasher(context).hashedAndroidId())
    }
}
