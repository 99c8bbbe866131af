/*
 * Turns a JSON reply into a list of ParcelableItem entries, one for each element of
 * pointTestTimeList. It returns null when there is nothing to add.
 */
package com.obdera.modules.pad.livepadmodule.entity;

import app.entity.ParcelableItem;
import app.request.builder.DataResult;
import app.net.request.ResultParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PointTestParser extends ResultParser {
    /**
     * Reuses ParcelableItem fields: name gets pointName, url gets testID, path gets pointOpenType,
     * and type gets pointTestStartTime as an int. For example, code 1 with one element
     * {pointName:"A", testID:"7", pointTestStartTime:120} gives one item with name A, url 7 and
     * type 120; missing strings become "" and a missing time becomes 0.
     */
    @Override
    public List parser(DataResult data, String json) {
        List<ParcelableItem> multilist=null;
        try {

                JSONObject object = new JSONObject(json);
                int code = object.optInt("code");
                // A missing or non-1 code, or a missing list key, skips parsing and leaves the
                // result null.
                if(code==1&&object.has("pointTestTimeList")){
                    JSONArray pl = object.optJSONArray("pointTestTimeList");
                    int ll = pl.length();
                    // An empty array also leaves the result null rather than an empty list.
                    if(ll>0){
                        multilist = new ArrayList<ParcelableItem>();
                        for(int i=0;i<ll;i++){
                            JSONObject timeObject = pl.getJSONObject(i);
                            ParcelableItem item = new ParcelableItem();
                            item.setName(timeObject.optString("pointName"));
                            item.setUrl(timeObject.optString("testID"));
                            item.setPath(timeObject.optString("pointOpenType"));
                            item.setType(timeObject.optInt("pointTestStartTime"));
                            multilist.add(item);
                        }
                    }

                }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return multilist;

    }


}
