/*
 * Robolectric tests that drive GameLogicUtil against the local stub server and check both the JSON
 * it posts and which callback fires. Each test instance starts its own server, fixes ANDROID_ID
 * and collects callback results in one blocking queue. request() waits for the server to record a
 * post and checks the shared game info before a test reads its own fields.
 */
package org.cocos2dx.javascript.http

import android.provider.Settings.Secure
import org.cocos2dx.javascript.bean.AdPointBean
import org.cocos2dx.javascript.bean.GameLogicInitBean
import org.cocos2dx.javascript.track.TrackEventCode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.GameLogicServer
import java.util.TimeZone
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit.SECONDS

@RunWith(RobolectricTestRunner::class)
class GameLogicUtilTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server = GameLogicServer().start()
    private val answers = LinkedBlockingQueue<Any>()
    private val initCallBack = object : GameLogicUtil.InitCallBack {
        // A blocking queue refuses null, so a null result is queued as the string "null".
        override fun onSuccess(data: GameLogicInitBean?) = answers.put(data ?: "null")
        override fun onFailed() = answers.put("failed")
    }
    private val videoCallBack = object : GameLogicUtil.LoadVideoCallBack {
        override fun onSuccess(data: AdPointBean?) = answers.put(data ?: "null")
        override fun onFailed() = answers.put("failed")
    }

    init { Secure.putString(context.contentResolver, Secure.ANDROID_ID, "device-1") }

    /**
     * Frees port 8080 so that the next test instance can bind it.
     */
    @After
    fun stop() = server.stop()

    /** Checks the game info that reached [path], and returns the whole body. */
    private fun request(path: String) = server.requests.poll(9, SECONDS)!!.also {
        assertEquals(path, it.first)
        assertEquals("device-1", it.second["deviceId"].asString)
        assertEquals(101, it.second["gameVersion"].asInt)
        assertEquals(2, it.second["gameChannel"].asInt)
    }.second

    @Test
    fun initPostsGameInfo() {
        GameLogicUtil.gameLogicInit(context, initCallBack)
        assertEquals("com.xmhy.star.android", request("/game/init")["packName"].asString)
        assertEquals(GameLogicInitBean(0, "ok"), answers.poll(9, SECONDS))
    }

    @Test
    fun adPointsPostGameInfo() {
        GameLogicUtil.gameLogicLoadSplash(context, videoCallBack)
        request("/game/splash")
        GameLogicUtil.gameLogicLoadVideo(context, videoCallBack)
        request("/game/video")
        // Both callbacks feed one queue, and the two answers are equal, so their order does not
        // matter.
        assertEquals(AdPointBean(0, "ok"), answers.poll(9, SECONDS))
        assertEquals(AdPointBean(0, "ok"), answers.poll(9, SECONDS))
    }

    @Test
    fun errorStatusGivesNullAndNoServerGivesFailed() {
        // An empty ANDROID_ID makes the stub answer 400, and the test expects onSuccess with null
        // rather than onFailed.
        Secure.putString(context.contentResolver, Secure.ANDROID_ID, "")
        GameLogicUtil.gameLogicInit(context, initCallBack)
        assertEquals("null", answers.poll(9, SECONDS))
        // With nothing listening the call itself fails, and that must reach onFailed.
        server.stop()
        GameLogicUtil.gameLogicLoadVideo(context, videoCallBack)
        assertEquals("failed", answers.poll(9, SECONDS))
    }

    @Test
    fun trackRecordPostsEventWithDeviceFacts() {
        GameLogicUtil.postTrackRecord(context, TrackEventCode.REWARD.eventCode, "shown")
        val body = request("/track/record")
        // Pins the exact id that TrackEventCode.REWARD maps to.
        assertEquals("17038161670570030", body["eventId"].asString)
        assertEquals("shown", body["eventMsg"].asString)
        assertEquals("Android", body["osName"].asString)
        assertEquals(TimeZone.getDefault().id, body["timeZone"].asString)
        // Expects getNetworkType's fallback for no active network.
        assertEquals("NONE", body["networkType"].asString)
    }
}
