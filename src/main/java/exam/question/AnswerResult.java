/*
 * Plain holder for an answer-check response, filled by QuestionParser.parseResult.
 */
package exam.question;

public class AnswerResult {
    public int code;
    public int gold;
    public String message;
    public int isRight;
}
