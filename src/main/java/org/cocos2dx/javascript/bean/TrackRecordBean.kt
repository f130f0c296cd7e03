/*
 * Body posted to track/record: one event id and message, plus a snapshot of device, network and
 * app facts flattened into strings, flags and numbers.
 */
package org.cocos2dx.javascript.bean

data class TrackRecordBean(
    val eventId: String, val eventMsg: String, val osName: String, val deviceId: String,
    val phoneBrand: String, val phoneModel: String, val sdkVersion: String, val osVer: String,
    val isPad: String, val ip: String, val mac: String, val isRoot: Boolean, val nation: String,
    val timeZone: String, val networkType: String, val packageName: String,
    val gameVersion: Int, val gameChannel: Int,
)
