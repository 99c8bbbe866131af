/*
 * Persists a gateway private-key response to a file and pulls the key fields into a ContentValues:
 * storeKey writes the raw text first and then calls parseResponse, which reads success,
 * result.code and, when the code is "1", privateKey and longtime.
 */
package app.gateway;

import android.content.ContentValues;
import android.text.TextUtils;

import app.common.resource.FileUtils;

import org.json.JSONObject;

public class PrivateKeyStore {
    /**
     * File name used by storeKey, while the directory comes separately from getAppPath.
     */
    public static final String keyName = "private_key" + FileUtils.fileSuffix;

    public PrivateKeyStore() {
    }

    public ContentValues parseResponse(String json) {
        ContentValues extractedContentValues = new ContentValues();
        // Empty input yields an empty map, never null.
        if (TextUtils.isEmpty(json)) {
            return extractedContentValues;
        }

        try {
            JSONObject json2 = new JSONObject(json);
            boolean isSuccess = json2.optBoolean("success");
            if (isSuccess) {
                // getJSONObject throws when result is missing, so the catch returns the map still
                // empty.
                JSONObject result = json2.getJSONObject("result");
                if (result != null) {
                    String code = result.optString("code");
                    if ("1".equals(code)) {
                        extractedContentValues.put("privateKey", result.optString("privateKey"));
                        extractedContentValues.put("longtime", result.optString("longtime"));
                    }
                    // The code is stored even when it is not "1", so an empty map means a failure
                    // or parse error rather than a refusal.
                    extractedContentValues.put("code", code);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return extractedContentValues;
    }

    public ContentValues storeKey(String response) {
        ContentValues extractedContentValues = null;
        // Returns null for an empty response, unlike parseResponse's empty map; the file is
        // written before parsing, even when the text does not parse.
        if (!TextUtils.isEmpty(response)) {
            String path = FileUtils.getFilesDirPath() + FileUtils.getAppPath("private_key");
            FileUtils.writeFile(keyName, path, response);
            extractedContentValues = this.parseResponse(response);
        }

        return extractedContentValues;
    }
}
