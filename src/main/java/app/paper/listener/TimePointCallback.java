/*
 * Receives either the loaded time points or the failure of loading them.
 */
package app.paper.listener;

import com.obdera.dlpaperlibrary.paper.entity.TimePoint;

import app.paper.PaperException;

import java.util.List;

public interface TimePointCallback {
    void onTimePoints(List<TimePoint> timePoints);

    void onError(PaperException exception);

}
