/*
 * Builds request bodies that describe the game and the device, sends them asynchronously through
 * one shared Retrofit service, and hands the results to callbacks the caller supplies. The three
 * fetch methods each build the same game info, then pass the response body to onSuccess or call
 * onFailed when the request cannot complete. The body they pass on may be null. The tracking
 * upload gathers many device readings and ignores whatever the server answers.
 */
package org.cocos2dx.javascript.http

import android.content.Context
import android.util.Log

import org.cocos2dx.javascript.bean.AdPointBean
import org.cocos2dx.javascript.bean.GameInfoBean
import org.cocos2dx.javascript.bean.GameLogicInitBean
import org.cocos2dx.javascript.bean.TrackRecordBean
import org.cocos2dx.javascript.util.CommonUtil
import org.cocos2dx.javascript.util.DeviceUtil

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GameLogicUtil {

    companion object {
        /**
         * Created once, when the companion object is first used, and shared by every request
         * below.
         */
        val api = RetrofitClient.getGameLogicService()

        fun gameLogicInit(context: Context,callback: InitCallBack) {
            // Package name, formatted version and channel are fixed literals, so only the device
            // id varies between calls and between the three fetch methods.
            val gameInfoBean = GameInfoBean(
                packName = "com.xmhy.star.android",
                gameVersion = CommonUtil.formatVersion("1.0.1"),
                gameChannel = 2,
                deviceId = CommonUtil.getDeviceId(context),
            )
            api.gameLogicInit(gameInfoBean).enqueue(
                object : Callback<GameLogicInitBean> {
                    // Retrofit calls onResponse for HTTP error statuses too, and body() is then
                    // null, so a null passed to onSuccess can mean a server error as well as an
                    // empty reply.
                    override fun onResponse(call: Call<GameLogicInitBean>, response: Response<GameLogicInitBean>) {
                        callback.onSuccess(response.body())
                    }

                    // Reached on network or conversion failure; the Throwable is dropped, so
                    // callers learn only that the request failed, not why.
                    override fun onFailure(call: Call<GameLogicInitBean>, t: Throwable) {
                        callback.onFailed()
                    }
                }
            )
        }

        /**
         * Same request shape as gameLogicInit, but the reply is parsed into AdPointBean and
         * reported through LoadVideoCallBack.
         */
        fun gameLogicLoadSplash(context: Context,callback: LoadVideoCallBack) {
            val gameInfoBean = GameInfoBean(
                packName = "com.xmhy.star.android",
                gameVersion = CommonUtil.formatVersion("1.0.1"),
                gameChannel = 2,
                deviceId = CommonUtil.getDeviceId(context),
            )
            api.gameLogicLoadSplash(gameInfoBean).enqueue(
                object : Callback<AdPointBean> {
                    override fun onResponse(call: Call<AdPointBean>, response: Response<AdPointBean>) {
                        callback.onSuccess(response.body())
                    }

                    override fun onFailure(call: Call<AdPointBean>, t: Throwable) {
                        callback.onFailed()
                    }
                }
            )
        }

        /**
         * Differs from gameLogicLoadSplash only in which service endpoint it calls.
         */
        fun gameLogicLoadVideo(context: Context,callback: LoadVideoCallBack) {
            val gameInfoBean = GameInfoBean(
                packName = "com.xmhy.star.android",
                gameVersion = CommonUtil.formatVersion("1.0.1"),
                gameChannel = 2,
                deviceId = CommonUtil.getDeviceId(context),
            )
            api.gameLogicLoadVideo(gameInfoBean).enqueue(
                object : Callback<AdPointBean> {
                    override fun onResponse(call: Call<AdPointBean>, response: Response<AdPointBean>) {
                        callback.onSuccess(response.body())
                    }

                    override fun onFailure(call: Call<AdPointBean>, t: Throwable) {
                        callback.onFailed()
                    }
                }
            )
        }

        fun postTrackRecord(context: Context,eventId: String,eventMsg:String) {
            Log.d("TAG", "postTrackRecord: 上报埋点$eventId")
            // Every field is read fresh on each call, and the !! on IP, MAC and country throws
            // NullPointerException here, before anything is enqueued, if one of those lookups
            // returns null.
            val trackBean = TrackRecordBean(
                eventId = eventId,
                eventMsg = eventMsg,
                osName = "Android",
                deviceId = DeviceUtil.getDeviceId(context),
                phoneBrand = DeviceUtil.getPhoneBrand(),
                phoneModel = DeviceUtil.getPhoneModel(),
                sdkVersion = DeviceUtil.getBuildLevel().toString(),
                osVer = DeviceUtil.getBuildVersion(),
                isPad = if (DeviceUtil.isPad(context)) "1" else "0",
                ip = DeviceUtil.getIpAddress()!!,
                mac = DeviceUtil.getMacAddress()!!,
                isRoot = DeviceUtil.isRootEnv(),
                nation = DeviceUtil.getSystemCountry(context)!!,
                timeZone = DeviceUtil.getTimeZone(),
                networkType = DeviceUtil.getNetworkType(context),
                packageName = "com.xmhy.star.android",
                gameVersion = CommonUtil.formatVersion("1.0.1"),
                gameChannel = 2,
            )
            // Both callbacks are empty, so neither the reply nor a failure reaches the caller; the
            // upload is fire-and-forget.
            api.postTrackRecord(trackBean).enqueue(
                object : Callback<Any> {
                    override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    }

                    override fun onFailure(call: Call<Any>, t: Throwable) {
                    }
                }
            )
        }
    }

    /**
     * Implemented by callers of gameLogicInit; for each request, Retrofit invokes exactly one of
     * these two methods.
     */
    interface InitCallBack{
        fun onSuccess(data: GameLogicInitBean?)
        fun onFailed()
    }

    /**
     * Shared by both the splash and the video loads.
     */
    interface LoadVideoCallBack{
        fun onSuccess(data: AdPointBean?)
        fun onFailed()
    }
}
