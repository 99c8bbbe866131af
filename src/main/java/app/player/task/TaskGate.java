/*
 * Decides whether the play task counts. The user must be logged in with the purchase flag and
 * market switch set in ScorePrefs, and enough days must have passed since the stored show time.
 */
package app.player.task;

import app.live.pad.TimeUtils;
import app.user.UserSession;

public class TaskGate {

    public static boolean shouldRunTask() {
        return isTaskEnabled() && isRewardDue();
    }

    public static boolean isTaskEnabled() {
        if (!UserSession.isLogin()) {
            return false;
        }
        if (!ScorePrefs.getInstance().isBuyStatus()) {
            return false;
        }
        return ScorePrefs.getInstance().isMarketSwitchOn();
    }

    public static boolean isRewardDue() {
        int lastShowDay = TimeUtils.dayOffsetOf(ScorePrefs.getInstance().getShowTime());
        int today = TimeUtils.daysSince2020();
        String lastVersion = ScorePrefs.getInstance().getVersionName();
        String channelCode = ScreenConfig.getInstance().getChannelCode();
        int rewardCount = ScorePrefs.getInstance().getAgain();
        
        // The window is 15 days when the stored count is exactly 1, else 60. For example, count 1,
        // last shown on day 100 and today day 116 gives 16 > 15, so the task is due.
        int maxInterval = rewardCount < 2 && rewardCount >= 1 ? 15 : 60;
        if (today - lastShowDay <= maxInterval) {
            return false;
        }
        
        if (rewardCount >= 1) {
            return true;
        }
        // With a count of 0, it is due only when the stored version name differs from the current
        // channel code.
        return !lastVersion.equals(channelCode);
    }
}
