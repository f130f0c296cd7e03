/*
 * Ties each event kind to a fixed numeric code string.
 */
package org.cocos2dx.javascript.track

enum class TrackEventCode(val eventCode: String) {
    SPLASH("17038115851993134"),
    REWARD("17038161670570030"),
    FULL_VIDEO("17038190292500526"),
}
