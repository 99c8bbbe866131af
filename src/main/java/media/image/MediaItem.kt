/*
 * Abstract Parcelable base with no members, so subclasses must supply writeToParcel and
 * describeContents.
 */
package media.image

import android.os.Parcelable

/**
 * 媒体项目的抽象基类。
 */
abstract class MediaItem : Parcelable {

    companion object {
    }
}
