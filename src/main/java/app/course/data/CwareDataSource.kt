/*
 * Loads course data from local storage as RxJava Observables: the teacher name of a courseware,
 * the list of downloaded video parts, and the count of downloaded videos. Each public function
 * wraps a small ObservableOnSubscribe class that does the blocking lookup. It runs that work on
 * the io scheduler and delivers the result on the Android main thread. The lookup runs only when
 * the Observable is subscribed, and again for each subscription. A successful lookup emits one
 * value and then completes.
 */
package app.course.data

import app.course.dao.VideoDao
import app.course.db.DownloadDao
import com.obdera.accmobile.pad.course.entity.VideoPart
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object CwareDataSource {

    /**
     * 获取老师名称
     * @param uid
     * @param subjectId
     * @param cwareId
     */
    fun fetchTeacherName(
        courseDao: VideoDao,
        uid: String,
        subjectId: String,
        cwareId: String
    ): Observable<String?> {
        return Observable.create(TeacherNameSubscriber(courseDao, uid, subjectId, cwareId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Holds the lookup keys so the query can run later, at subscription time, on the io thread.
     */
    class TeacherNameSubscriber(
        private val courseDao: VideoDao,
        private val uid: String,
        private val subjectId: String,
        private val cwareId: String
    ) : ObservableOnSubscribe<String?> {

        /**
         * If no cware matches uid, subjectId and cwareId, or its teacherName is null, the !!
         * throws and Observable.create passes that exception to onError, so no name is emitted.
         */
        override fun subscribe(emitter: ObservableEmitter<String?>) {
            val cware = courseDao.findCwareById(uid, subjectId, cwareId)
            emitter.onNext(cware?.teacherName!!)
            emitter.onComplete()
        }
    }

    /**
     * 获取已下载集合
     * @param cwid    课程ID
     * @param uid    用户ID
     * @param mediaType    媒体类型
     */
    fun fetchVideoParts(
        uid: String,
        cwid: String,
        mediaType: String
    ): Observable<java.util.ArrayList<VideoPart>?> {
        return Observable.create(VideoPartSubscriber(cwid, uid, mediaType))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    class VideoPartSubscriber(
        private val cwid: String,
        private val uid: String,
        private val mediaType: String
    ) : ObservableOnSubscribe<java.util.ArrayList<VideoPart>?> {

        override fun subscribe(emitter: ObservableEmitter<java.util.ArrayList<VideoPart>?>) {
            // The list goes to onNext exactly as the query returns it; in RxJava 2 a null passed
            // to onNext is turned into an error instead of an emission.
            val downloadedVideoParts = DownloadDao.queryDownloadedParts(cwid, uid, mediaType)
            emitter.onNext(downloadedVideoParts)
            emitter.onComplete()
        }
    }

    /**
     * 获取已下载课时数
     * @param uid
     * @param cwId
     */
    fun fetchVideoCount(
        courseDao: VideoDao,
        uid: String,
        cwId: String,
        mediaType: String
    ): Observable<Int> {
        return Observable.create(VideoCountSubscriber(cwId, uid, mediaType))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    class VideoCountSubscriber(
        private val cwId: String,
        private val uid: String,
        private val mediaType: String
    ) : ObservableOnSubscribe<Int> {

        override fun subscribe(emitter: ObservableEmitter<Int>) {
            // Counts finished downloads for this courseware, user and mediaType; a count of zero
            // is emitted like any other value.
            val typeDownLoadFinished = DownloadDao.countDownloadedVideos(cwId, uid, mediaType)
            emitter.onNext(typeDownLoadFinished)
            emitter.onComplete()
        }
    }

}
