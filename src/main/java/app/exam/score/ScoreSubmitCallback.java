/*
 * Parses an upload response and, when its top-level code is 1, passes each new and old score ID
 * pair from successful finalList entries to PaperScoreSync.updateSyncStatus, then calls
 * onSyncEmpty. Any exception is printed and ends processing.
 */
package app.exam.score;

import app.core.BaseApplication;
import app.exam.db.PaperScoreSync;
import app.upload.UploadCallback;

import org.json.JSONArray;
import org.json.JSONObject;

public class ScoreSubmitCallback extends UploadCallback {
    @Override
    public void onResponse(String response) {
        PaperScoreSync paperScoreSync = new PaperScoreSync<>(BaseApplication.appContext);
        try {
            JSONObject json = new JSONObject(response);
            // A missing code reads as 0, so nothing is updated.
            if (json.optInt("code") == 1) {
                if (json.has("finalList")) {
                    JSONArray finalList = json.optJSONArray("finalList");
                    for (int i = 0; i < finalList.length(); i++) {
                        JSONObject item = finalList.optJSONObject(i);
                        if (item.optInt("code") == 1) {
                            JSONArray resultList = item.optJSONArray("result");
                            int resultCount = resultList.length();

                            for (int j = 0; j < resultCount; j++) {
                                JSONObject result = resultList.optJSONObject(j);
                                // getString throws if either key is absent, which skips the
                                // remaining results and onSyncEmpty.
                                PaperScoreSync.updateSyncStatus(
                                        result.getString("paperNewScoreID"),
                                        result.getString("paperOldScoreID"));
                            }

                        }
                    }
                }
                // Runs whenever the code is 1, even without finalList.
                paperScoreSync.onSyncEmpty();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
