/*
 * Contract for showing a small-video page from JSON video info; the list JSON may be omitted.
 */
package com.yy.mobile.miapi

import android.content.Context

interface MI2YYSmallVideoAction {
    fun toSmallVideoPage(context: Context, videoInfoJson: String, videoInfoListJson: String? = null)
}
