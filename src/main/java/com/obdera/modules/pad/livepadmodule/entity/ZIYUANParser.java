/*
 * Reads a grouped response in which each chapterlist entry becomes a PlayerZIYUAN with its
 * small-list name and order. Each group holds PlayerZIYUANItem objects built from its own
 * datumList. Unlike ZIYUANMenuParser, these items get no small-list fields of their own. Nothing
 * is decoded or stored.
 */
package com.obdera.modules.pad.livepadmodule.entity;

import app.request.builder.DataResult;
import app.net.request.ResultParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZIYUANParser extends ResultParser {
    @Override
    public List parser(DataResult result, String json) {
        ArrayList<PlayerZIYUAN> playerZIYUANList = null;
        try {
            JSONObject jo = new JSONObject(json);
            // A missing code throws and the method returns null; a numeric 1 and a string "1" both
            // count as success.
            String code = jo.getString("code");
            if ("1".equals(code)) {
                JSONArray chapterList = jo.optJSONArray("chapterlist");
                // Returns an empty list, not null, when code is 1 but chapterlist is absent or
                // empty.
                playerZIYUANList = new ArrayList<>();
                if (chapterList != null && chapterList.length() != 0) {
                    PlayerZIYUAN ziyuan;
                    for (int i = 0; i < chapterList.length(); i++) {
                        ziyuan = new PlayerZIYUAN();

                        // getJSONObject throws JSONException for an entry that is not an object;
                        // the handler below then returns the groups parsed before it.
                        JSONObject item = chapterList.getJSONObject(i);

                        ziyuan.setSmallListName(item.optString("smallListName"));
                        ziyuan.setSmallOrder(item.optInt("smallOrder"));


                        JSONArray datumList = item.optJSONArray("datumList");
                        // items is attached only when datumList has entries; otherwise
                        // setZiyuanItems is never called for this group.
                        ArrayList<PlayerZIYUANItem> items = new ArrayList<>();
                        PlayerZIYUANItem playerItem;
                        if (datumList != null) {
                            if (datumList.length() > 0) {
                                for (int j = 0; j < datumList.length(); j++) {
                                    playerItem = new PlayerZIYUANItem();
                                    JSONObject datum = (JSONObject) datumList.get(j);

                                    playerItem.setDatumID(datum.optInt("datumID"));
                                    playerItem.setDatumName(datum.optString("datumName"));
                                    playerItem.setDatumType(datum.optString("datumType"));
                                    playerItem.setDatumUrl(datum.optString("datumUrl"));
                                    items.add(playerItem);

                                }
                                ziyuan.setZiyuanItems(items);
                            }
                        }
                        // Each group is added even when it has no items.
                        playerZIYUANList.add(ziyuan);
                    }
                }
            }
        } catch (JSONException e) {
            // Prints the error to standard output and then its stack trace; the list built so far
            // is still returned below.
            System.out.print("e--->" + e.toString());
            e.printStackTrace();
        }
        return playerZIYUANList;
    }
}
