/*
 * JSON reply to the splash and video ad-point requests; msg may be null.
 */
package org.cocos2dx.javascript.bean

data class AdPointBean(val code: Int, val msg: String?)
