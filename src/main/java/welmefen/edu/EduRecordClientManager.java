/*
 * Uploads the serialized education study records to a gateway endpoint and turns the server reply
 * into a success flag. uploadStudyRecord rejects an empty payload with an error Observable.
 * Otherwise it posts the payload as the JSON body, parses the reply through RecordUploadUtils and
 * emits true only when the reply's code is "1". The request is subscribed on the io scheduler, and
 * the single instance lives in a holder class.
 */
package welmefen.edu;

import android.text.TextUtils;

import app.gateway2.GatewayRequest;

import welmefen.core.RecordLogger;
import welmefen.edu.upload.RecordUploadUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * des:网络请求类
 */
public class EduRecordClientManager {

    public static EduRecordClientManager getInstance() {
        return ClientManagerHolder.getInstance();
    }

    public EduRecordClientManager() {
    }

    public Observable<Boolean> uploadStudyRecord(final String historyXml) {
        if (TextUtils.isEmpty(historyXml)) {
            RecordLogger.warn("EduRecordClientManager", "uploadEduStudyRecord: historyXml cannot be null");
            // Empty input fails through onError instead of sending a request, so callers must
            // handle the error path.
            return Observable.error(new Exception("uploadEduStudyRecord: historyXml cannot be null"));
        }
        RecordLogger.info("EduRecordClientManager", "uploadEduStudyRecord:" + historyXml);
        return GatewayRequest.builder()
                .setTag("http://record-upload.example")
                .setUrl("MobileApi/JxjyUploadNew/UploadUserTime")
                .setJsonBody(historyXml)
                .build()
                .post()
                .map(new Function<String, Boolean>() {
                    @Override
                    public Boolean apply(String s) {
                        try {
                            Map<String, String> map = RecordUploadUtils.parseUploadResult(s);
                            String code = map.get("code");
                            // Any other code, a missing code or an exception while parsing yields
                            // false rather than an error, so a failed upload arrives as
                            // onNext(false).
                            if ("1".equals(code)) {

                                return true;
                            }
                        } catch (Exception e) {
                            RecordLogger.error("EduRecordClientManager", "uploadEduStudyRecord is fail because:" + e.toString());
                        }
                        return false;
                    }
                }).subscribeOn(Schedulers.io());
    }

    public static class ClientManagerHolder {
        /**
         * Created eagerly when the holder class is first used.
         */
        public static final EduRecordClientManager instance = new EduRecordClientManager();

        public static EduRecordClientManager getInstance() {
            return instance;
        }
    }
}
