/*
 * Serves exam data from the local database as a DataSource. load calls fetchItems, which reads the
 * ExamRequest kind of the source type and its parameter map and queries ExamQueryReader. load then
 * reports a non-empty list through listener.onData, or an error message otherwise.
 */
package app.exam.task;

import com.obdera.ixvelix.exam.entity.ExamRecordEntity;

import app.user.UserSession;
import app.request.builder.DataResult;
import app.net.loader.DataSource;
import app.request.type.BaseType;
import h.f.w.k.examdb.ExamQueryReader;
import exam.model.ExamRequest;

import java.util.ArrayList;
import java.util.List;

public class PaperTask<S> extends DataSource<S>{

    public TaskCache cache = new TaskCache<>();

    public PaperTask(BaseType source) {
        super(source);
    }

    @Override
    public void load(DataResult<S> dataResult) {
        try {
            List<S> result = fetchItems(dataResult);
            // Both null and an empty list are reported as no data found.
            if(result != null && result.size() > 0){
                listener.onData(result);
            }else {
                listener.onError("未查到数据");
            }

        }catch (Exception e){
            e.printStackTrace();
            // Any exception ends in the query-error message, including a source type that is not
            // an ExamRequest.
            listener.onError("查询异常");
        }
    }

    public final List<S> fetchItems(DataResult<S> dr){
        BaseType source = type;
        switch ((ExamRequest) source){
            case GET_USER_PAPER_QUESTION_INFO:{
                ExamRecordEntity record = ExamQueryReader.queryExamRecord(
                        source.getMap().get("paperScoreID"), source.getMap().get("userID"));
                if(record != null){
                    List<S> returnResult = new ArrayList<>();
                    // The single record is cast unchecked to S, so the caller's S must accept an
                    // ExamRecordEntity.
                    returnResult.add((S)record);
                    return returnResult;
                }
                break;
            }
            case GET_USER_PAPER_SCORE:
                try{
                    // fromRow and toRow arrive as strings in the map. A missing or non-numeric
                    // value breaks out of the switch and returns null, which load reports as no
                    // data.
                    int fromRow = Integer.parseInt(source.getMap().get("fromRow"));
                    int toRow = Integer.parseInt(source.getMap().get("toRow"));
                    String eduSubjectID = source.getMap().get("eduSubjectID");
                    return (List<S>) ExamQueryReader.queryPaperScores(UserSession.getUusid(),
                            fromRow, toRow, eduSubjectID);
                }catch (NumberFormatException e){
                    e.printStackTrace();
                    break;
                }
            case CENTER:
                return (List<S>) ExamQueryReader.queryCenters(source.getMap().get("eduSubjectID"),
                        UserSession.getUusid());
            case PAPER:
                return (List<S>) ExamQueryReader.queryPapers(source.getMap().get("centerID"),
                        UserSession.getUusid());
        }
        // Also reached for request kinds without a case and when the record query finds nothing.
        return null;
    }

}
