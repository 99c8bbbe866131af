/*
 * Turns a raw JSON response into a result list and a success flag, choosing the parsing or
 * checking routine from the request kind held in the inherited baseType. Save, delete and check
 * requests set only a boolean, while fetch requests produce a list. Either outcome marks the
 * DataResult as successful and is logged, and the list is returned to the caller. Request kinds
 * with no case leave both values unset, so they are reported as failures.
 */
package app.exam.question.parser;

import app.exam.check.PaperCheck;
import ixvelix.exam.response.ResponseParser;
import exam.model.ExamRequest;
import h.f.b0.f.log.Logger;
import app.net.request.ResultParser;
import app.request.builder.DataResult;

import java.util.List;

public class QuestionParser<S> extends ResultParser<S> {
    /**
     * Each parser instance creates its own repository, and every branch delegates to it except
     * PAPERQUESTIONALLINFOS.
     */
    public ResponseParser questionRepo = new ResponseParser();

    @Override
    public List<S> parser(DataResult<S> result, String jsonStr) {
        List<S> datas = null;
        boolean requestSuccess = false;

        // baseType is cast to ExamRequest, so a baseType of another type throws
        // ClassCastException, and a null baseType throws NullPointerException when the switch
        // runs.
        switch ((ExamRequest) baseType) {
            case SAVE_FAV_QUESTIONS :
                requestSuccess = questionRepo.isIntCodeOneOrTwoAlt(jsonStr);
                break;
            case SAVE_BATCH_FAVQUESTIONS:
            	requestSuccess = questionRepo.isCodeOneOrTwoText(jsonStr);
            	break;
            case SAVE_ERROR_QUESTIONS :
                requestSuccess = questionRepo.isIntCodeOneOrTwo(jsonStr);
                break;
            case SAVE_POINTTEXT_QZ_RESULT: {
                requestSuccess = questionRepo.isIntCodeOne(jsonStr);
                break;
            }
            case DELETE_FAV_QUESTIONS :
                requestSuccess = questionRepo.isCodeOneOrTwoString(jsonStr);
                break;
            case PAPERPART:
                datas = questionRepo.parsePaperParts(jsonStr);
                break;
            case GET_QUESTION_BY_POINTID:
                // These three request kinds share one parsing routine, which receives baseType
                // along with the JSON.
                datas = questionRepo.parseErrorQuestions(jsonStr, baseType);
                break;
            case GET_MYERRORQUES_BY_POINT:
                datas = questionRepo.parseErrorQuestions(jsonStr, baseType);
                break;
            
            case GET_QUESTION_BY_EDUSUBJECTID :
                datas = questionRepo.parseErrorQuestions(jsonStr, baseType);
                break;
            case REMOVE_ERROR_QUESTIONS:
                requestSuccess = questionRepo.isCodeOneOrTwo(jsonStr);
                break;
            case GET_USER_PAPER_QUESTION_INFOS:
                requestSuccess = questionRepo.saveQuestionResults(jsonStr, baseType);
                break;
            case GET_USER_PAPER_QUESTION_INFO:
                datas = questionRepo.parseExamRecord(jsonStr);
                break;
            case CENTER: {
                String eduSubjectId = baseType.getMap().get("eduSubjectID");
                datas = questionRepo.parseCenters(jsonStr, eduSubjectId);
                break;
            }
            case PAPER:
                datas = questionRepo.parsePapers(jsonStr, baseType);
                break;
            case PAPERQUESTIONALLINFOS:
                // the center id comes from the result's own request type
                requestSuccess = PaperCheck.checkPaperQuestions(jsonStr, ((ExamRequest) result.getBaseType()).getMap().get("centerID"));
                break;
            case SYNPAPERSCOREBATCH:
                // The return value of saveScores is ignored, so success is set once the call
                // returns; only an exception skips it.
                questionRepo.saveScores(jsonStr);
                requestSuccess = true;
                break;
            case GET_QUESTION_BY_POINTTESTID:
                datas = questionRepo.parseQuestions(jsonStr);
                break;
            case PAPER_SUBMIT:
                datas = questionRepo.parseSubmitTimes(jsonStr);
                break;
            case EXAM_GET_RELATE_VIDEO_URL:
                datas = questionRepo.parseRelateVideo(jsonStr);
                break;
            case EXAM_GET_USER_EDUSUBJECTID:
                datas = questionRepo.getUserEdusubjectId(jsonStr);
                break;
            case EXAM_GET_MY_FAVORITES_POINTS:
                // Favorites and error points share one routine, which is given "0" here and "1"
                // below.
                datas = questionRepo.parsePointStats(jsonStr, "0");
                break;
            case EXAM_GET_MY_ERROR_POINTS:
                datas = questionRepo.parsePointStats(jsonStr, "1");
                break;
        }
        // A non-empty list or a true flag counts as success. For example, if PAPER parses to an
        // empty list, the result is marked failed, yet that empty list is still returned.
        if ((datas != null && datas.size() > 0) || requestSuccess) {
            result.setSuccess(true);
            Logger.log(QuestionParser.class.getSimpleName(), "请求：" + baseType.getDesc() + ", Name: " + baseType.name() + ", 结果：" + "成功");
        } else {
            result.setSuccess(false);
            Logger.log(QuestionParser.class.getSimpleName(), "请求：" + baseType.getDesc() + ", Name: " + baseType.name() + ", 结果：" + "失败");
        }
        // Flag-only requests return null even on success, so callers should read the result's
        // success flag rather than test the list for null.
        return datas;
    }
}
