/*
 * Keeps the ordered steps that a BaseBuilder runs, plus a cursor into them. hasNext and next walk
 * the list, reset rewinds it, and setTypes replaces it.
 */
package app.request.builder;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息请求指令的优先级
 */
public class RequestOrder<S> {

    public List<DataResult<S>> items = new ArrayList<>();
    /**
     * Index of the next step; next advances it and reset sets it back to 0.
     */
    public int position = 0;

    public RequestOrder() {

    }

    /**
     * A null array, or any type outside 0 to 2, discards everything and gives network then
     * database. For (2, 5), the 2 is added, then 5 triggers the default, giving [0, 1]. An empty
     * array leaves no steps.
     */
    public RequestOrder(int... requestTypes) {
        boolean usedDefault = false;
        if (requestTypes != null) {
            for (int i = 0; i < requestTypes.length; i++) {
                if (requestTypes[i] < 0 || requestTypes[i] > 2) {
                    usedDefault = true;
                    break;
                }
                items.add(new DataResult<S>(requestTypes[i]));
            }
        } else {
            usedDefault = true;
        }
        if (usedDefault) {
            //默认先请求网络，再请求数据库
            items.clear();
            items.add(new DataResult<S>(0));
            items.add(new DataResult<S>(1));
        }
    }

    public void addTypes(int... requestTypes) {
        for (int i = 0; i < requestTypes.length; i++) {
            addType(requestTypes[i]);
        }
    }

    public void addType(int requestType) {
        DataResult<S> type = null;
        switch (requestType) {
            //网络请求
            case 0:
                type = new DataResult<>(0);
                break;
            //数据库请求
            case 1:
                type = new DataResult<>(1);
                break;
            //缓存请求
            case 2:
                type = new DataResult<>(2);
                break;
        }
        if (items != null) {
            // DataResult keeps Object's identity equals, so a fresh object is never found and
            // repeated types each add a step. A type outside 0 to 2 leaves type null, which is
            // added only the first time.
            if (!items.contains(type)) {
                items.add(type);
            }
        }
    }


    /**
     * 得到当前的优先级
     */
    public DataResult<S> next() {
        if (items != null && items.size() > 0 && position < items.size()) {
            DataResult<S> result = items.get(position);
            position++;
            return result;
        }
        // Once the steps are used up, a new type-0 result is returned instead of null; BaseBuilder
        // checks hasNext first.
        return new DataResult<>(0);
    }

    /**
     * 检测items里面是否有数据
     */
    public boolean hasNext() {
        return items != null && items.size() > 0 && position < items.size();
    }

    /**
     * 重置对象的指示标识
     */
    public void reset() {
        position = 0;
    }

    public void setTypes(int... requestTypes) {
        if (items != null) items.clear();
        addTypes(requestTypes);
    }
}
