/*
 * A process-wide singleton keeps request records newest first, in a list capped at MAX_RECORDS. A
 * caller takes a Record from newRecord(), fills it through the chained setters and calls submit().
 * submit() adds the record under the monitor's lock and logs its code, method and duration.
 * getRecords() returns a snapshot copy, so readers can iterate while new requests arrive.
 */
package app.core.apm.network.report;

import h.f.b0.f.log.Logger;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 网络请求监控：保存最近的请求记录（状态码、地址、开始时间、耗时、方法、参数、结果），供调试查看。
 */
public class NetworkMonitor {

    public static final int MAX_RECORDS = 100;
    public static final NetworkMonitor INSTANCE = new NetworkMonitor();

    public final LinkedList<Record> records = new LinkedList<>();

    public static NetworkMonitor getInstance() {
        return INSTANCE;
    }

    public Record newRecord() {
        return new Record();
    }

    public synchronized List<Record> getRecords() {
        return new ArrayList<>(records);
    }

    public synchronized void add(Record record) {
        records.addFirst(record);
        // Trimming from the tail drops the oldest record; for example, the 101st add removes the
        // first record that was added.
        while (records.size() > MAX_RECORDS) {
            records.removeLast();
        }
    }

    /**
     * Record is an inner, non-static class, so each record is bound to the monitor that created
     * it, and submit() adds it to that monitor.
     */
    public class Record {
        public String code;
        public String url;
        public String startTime;
        public String duration;
        public String method;
        public String params;
        public String result;

        public Record setCode(String code) {
            this.code = code;
            return this;
        }

        public Record setUrl(String url) {
            this.url = url;
            return this;
        }

        public Record setStartTime(String startTime) {
            this.startTime = startTime;
            return this;
        }

        public Record setDuration(String duration) {
            this.duration = duration;
            return this;
        }

        public Record setMethod(String method) {
            this.method = method;
            return this;
        }

        public Record setParams(String params) {
            this.params = params;
            return this;
        }

        public Record setResult(String result) {
            this.result = result;
            return this;
        }

        public void submit() {
            add(this);
            Logger.debug("NetworkMonitor", code + " " + method + " " + duration);
        }
    }
}
