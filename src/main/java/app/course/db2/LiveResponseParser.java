/*
 * Turns the JSON text of a live response into a list according to the request type: room list,
 * live info, video parts or replay info, each parsed by LiveClassParser. baseType is cast to
 * LiveRequestType, so this parser fits only requests built from that enum.
 */
package app.course.db2;

import app.live.pad.LiveClassParser;
import app.net.request.ResultParser;
import app.request.builder.DataResult;

import java.util.List;

public class LiveResponseParser<S> extends ResultParser<S> {
    public LiveClassParser liveApi = new LiveClassParser();

    @Override
    public List parser(DataResult dataResult, String jsonString) {
        List list = null;
        LiveRequestType dailyActionTypex = (LiveRequestType) baseType;
        switch (dailyActionTypex) {
            case GET_LIVE_ROOM_LIST:
                list = liveApi.parseMyLiveClassList(jsonString);
                break;
            case GET_NEW_LIVE_INFO:
                list = liveApi.parseLiveClassInfoByCode(jsonString);
                break;
            case VIDEO_LIST:
                // The cware id comes from the "cwID" parameter on the result's request type; if it
                // was never added, null is passed on.
                String cwareID = dataResult.getBaseType().getMap().get("cwID");
                list = liveApi.parseVideoParts(cwareID, jsonString);
                break;
            case GET_REPLAY_INFO:
                list = liveApi.parseReplayInfo(jsonString);
                break;
            default:
                //其它请求类型不需要解析
                break;
        }
        return list;
    }

}
