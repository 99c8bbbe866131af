/*
 * Declares an asynchronous source of record XML, taking a duplicate-elimination flag and a date
 * string.
 */
package welmefen.playrecord;

import io.reactivex.Observable;

/**
 * des:记录xmlProvider
 */
public interface RecordXmlProvider {

    Observable<String> getRecordXml(boolean eliminationDuplicate, String dateStr);
}
