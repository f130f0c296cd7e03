/*
 * Stateless getters that read device and network facts from Android system APIs and the JVM;
 * nothing is cached, so each call queries the system again.
 */
package org.cocos2dx.javascript.util

import android.content.Context
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Build
import android.provider.Settings
import java.io.File
import java.net.Inet4Address
import java.net.NetworkInterface
import java.util.TimeZone

object DeviceUtil {
    /**
     * Falls back to an empty string when the setting is unset.
     */
    fun getDeviceId(context: Context) =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    fun getPhoneBrand() = Build.BRAND

    fun getPhoneModel() = Build.MODEL

    fun getBuildLevel() = Build.VERSION.SDK_INT

    fun getBuildVersion() = Build.VERSION.RELEASE

    /**
     * Masks out the size bits, so LARGE and XLARGE layouts both count as a pad.
     */
    fun isPad(context: Context) = (context.resources.configuration.screenLayout and
        Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE

    private fun upInterfaces() = NetworkInterface.getNetworkInterfaces().toList().filter { it.isUp && !it.isLoopback }

    fun getIpAddress(): String? =
        upInterfaces().flatMap { it.inetAddresses.toList() }.firstOrNull { it is Inet4Address }?.hostAddress

    /**
     * Takes the first interface with a hardware address; bytes 0x0a and 0xff print as "0a:ff".
     */
    fun getMacAddress(): String? =
        upInterfaces().firstNotNullOfOrNull { it.hardwareAddress }?.joinToString(":") { "%02x".format(it) }

    fun isRootEnv() = listOf("/system/bin/su", "/system/xbin/su", "/sbin/su").any { File(it).exists() }

    fun getSystemCountry(context: Context): String? = context.resources.configuration.locales[0].country

    fun getTimeZone() = TimeZone.getDefault().id

    /**
     * Uses a deprecated API; gives the active network's type name, or "NONE" when no network is
     * active.
     */
    @Suppress("DEPRECATION")
    fun getNetworkType(context: Context) = (context.getSystemService(Context.CONNECTIVITY_SERVICE)
        as ConnectivityManager).activeNetworkInfo?.typeName ?: "NONE"
}
