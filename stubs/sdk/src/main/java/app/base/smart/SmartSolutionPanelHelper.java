/*
 * Stand-in (not part of the app) for the smart-practice module's solution panel helper, which the
 * tree does not hold (nothing here registers /accmobile/SmartSolutionPanelHelperProvider): only the
 * member the app calls. The smart module's own styling of the panel can't be had, so it does nothing.
 */
package app.base.smart;

import com.obdera.ixvelix.newexam.widget.question.SolutionPanel;

public class SmartSolutionPanelHelper {

    public void configSolutionPanel(SolutionPanel panel) {
    }
}
