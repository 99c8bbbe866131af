/*
 * Runs on a background thread and passes its first Boolean argument to the replay history mode
 * setting.
 */
package app.res.ids2.history;

import android.os.AsyncTask;

import app.live.pad.ReplayHistoryUtil;

public class LastPositionSyncTask extends AsyncTask<Boolean, String, String> {
    @Override
    public String doInBackground(Boolean... params) {
        ReplayHistoryUtil.setHistoryMode(params[0]);
        return null;
    }
}
