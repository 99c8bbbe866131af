/*
 * Captures the List<VideoPart> type so Gson can parse part arrays into VideoPart objects.
 */
package com.obdera.accmobile.pad.download.provider

import com.obdera.accmobile.pad.course.entity.VideoPart
import com.google.gson.reflect.TypeToken

class VideoPartListType: TypeToken<List<VideoPart>>()
