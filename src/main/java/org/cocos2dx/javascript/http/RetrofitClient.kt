package org.cocos2dx.javascript.http

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {
    /** The game logic server; this machine, where the stand-in of stubs/ listens. */
    const val BASE_URL = "http://localhost:8080/"

    fun getGameLogicService(): GameLogicService = Retrofit.Builder()
        .baseUrl(BASE_URL)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(GameLogicService::class.java)
}
