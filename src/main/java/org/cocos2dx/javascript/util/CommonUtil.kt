/*
 * Turns dotted version strings into integers and passes device-id lookups on to DeviceUtil.
 */
package org.cocos2dx.javascript.util

import android.content.Context

object CommonUtil {
    /** "1.0.1" becomes 101. */
    fun formatVersion(version: String) = version.replace(".", "").toInt()

    fun getDeviceId(context: Context) = DeviceUtil.getDeviceId(context)
}
