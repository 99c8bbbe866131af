/*
 * Reads a flat datumList response into PlayerZIYUANItem objects, each also carrying a small-list
 * name and ID. Nothing is decoded or stored here.
 */
package com.obdera.modules.pad.livepadmodule.entity;

import app.request.builder.DataResult;
import app.net.request.ResultParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZIYUANMenuParser extends ResultParser {
    @Override
    public List parser(DataResult result, String json) {
        ArrayList<PlayerZIYUANItem> playerItemList = null;
        try {
            JSONObject jo = new JSONObject(json);
            // getString throws when code is missing, which leads to a null result; Android's
            // org.json turns a numeric 1 into "1", so both forms pass.
            String code = jo.getString("code");
            if ("1".equals(code)) {

                PlayerZIYUANItem playerItem;
                JSONArray datumList = jo.optJSONArray("datumList");
                // The list is created before the datumList check, so a success response with no
                // items returns an empty list, while any other response returns null.
                playerItemList = new ArrayList<>();

                if (datumList != null) {
                    if (datumList.length() > 0) {

                        for (int i = 0; i < datumList.length(); i++) {
                            playerItem = new PlayerZIYUANItem();
                            // Each entry is cast to JSONObject; optInt fields default to 0 and
                            // optString fields to "" when a key is absent.
                            JSONObject item = (JSONObject) datumList.get(i);

                            playerItem.setDatumID(item.optInt("datumID"));
                            playerItem.setDatumName(item.optString("datumName"));
                            playerItem.setDatumType(item.optString("datumType"));
                            playerItem.setDatumUrl(item.optString("datumUrl"));

                            playerItem.setSmallListName(item.optString("smallListName"));
                            playerItem.setSmallListID(item.optInt("smallListID"));
                            playerItemList.add(playerItem);

                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return playerItemList;
    }
}
