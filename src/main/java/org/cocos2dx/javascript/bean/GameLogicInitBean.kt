/*
 * JSON reply to game/init; msg is nullable, so the reply may leave it out.
 */
package org.cocos2dx.javascript.bean

data class GameLogicInitBean(val code: Int, val msg: String?)
