/*
 * Keeps a newest-first list of request records, capped at MAX_RECORDS. A caller gets a Record from
 * newRecord(), fills it through the chained setters, and calls save(). save() adds the record to
 * the recorder that created it and writes one debug log line. add and getRecords lock on the
 * recorder, and getRecords returns a copy that readers can iterate while new records arrive.
 */
package app.platform.debug.tool.record;

import h.f.b0.f.log.Logger;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Volley 请求日志：LogConfig 打开时保存最近的请求（状态码、地址、时间、耗时、参数、响应），供调试查看。
 */
public class RequestLogRecorder {

    public static final int MAX_RECORDS = 100;
    public static final RequestLogRecorder INSTANCE = new RequestLogRecorder();

    public final LinkedList<Record> records = new LinkedList<>();

    public static RequestLogRecorder getInstance() {
        return INSTANCE;
    }

    public Record newRecord() {
        return new Record();
    }

    public synchronized List<Record> getRecords() {
        return new ArrayList<>(records);
    }

    /**
     * addFirst followed by trimming from the tail drops the oldest entries: with 100 stored,
     * adding a 101st removes the one added earliest.
     */
    public synchronized void add(Record record) {
        records.addFirst(record);
        while (records.size() > MAX_RECORDS) {
            records.removeLast();
        }
    }

    /**
     * Being an inner class, each Record belongs to the recorder that created it, and save() adds
     * it to that recorder.
     */
    public class Record {
        public String statusCode;
        public String url;
        public String time;
        public String duration;
        public String params;
        public String response;

        public Record setStatusCode(String statusCode) {
            this.statusCode = statusCode;
            return this;
        }

        public Record setUrl(String url) {
            this.url = url;
            return this;
        }

        public Record setTime(String time) {
            this.time = time;
            return this;
        }

        public Record setDuration(String duration) {
            this.duration = duration;
            return this;
        }

        public Record setParams(String params) {
            this.params = params;
            return this;
        }

        public Record setResponse(String response) {
            this.response = response;
            return this;
        }

        /**
         * The record is stored by reference, so setters called after save() still change the
         * stored entry.
         */
        public void save() {
            add(this);
            Logger.debug("RequestLogRecorder", statusCode + " " + url + " " + duration);
        }
    }
}
