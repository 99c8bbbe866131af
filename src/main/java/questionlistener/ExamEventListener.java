/*
 * Exam timer events and taps on the answer card, submit button and clock.
 */
package questionlistener;

public interface ExamEventListener {

    void onTimerStart();

    void onTimerStop();

    void onUpdatePerSecond(long second);

    void onAnswerCardClick();

    void onSubmitClick(boolean isTemSaveResultSubmit);

    void onTimeClockClick();
}
