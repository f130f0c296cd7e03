/*
 * Request body posted with every init, splash and video call to the game logic server.
 */
package org.cocos2dx.javascript.bean

data class GameInfoBean(val packName: String, val gameVersion: Int, val gameChannel: Int, val deviceId: String)
