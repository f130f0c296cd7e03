/*
 * Retrofit interface for the game logic server: three endpoints post the same game info, and a
 * fourth posts one tracking event.
 */
package org.cocos2dx.javascript.http

import org.cocos2dx.javascript.bean.*

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface GameLogicService {
    @POST("game/init")
    fun gameLogicInit(@Body body: GameInfoBean): Call<GameLogicInitBean>

    @POST("game/splash")
    fun gameLogicLoadSplash(@Body body: GameInfoBean): Call<AdPointBean>

    @POST("game/video")
    fun gameLogicLoadVideo(@Body body: GameInfoBean): Call<AdPointBean>

    /**
     * Call<Any> accepts whatever JSON the server returns.
     */
    @POST("track/record")
    fun postTrackRecord(@Body body: TrackRecordBean): Call<Any>
}
