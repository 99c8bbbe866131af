/*
 * Standalone Serializable response holding a success flag, a retry flag, an error code and
 * message, and a list of ResultBean product entries. ResultBean is a wide flat record of
 * twenty-nine fields covering prices, counts, coupon times, visibility flags, product, course and
 * room identity, and several URLs. Each field is exposed through a plain getter and setter with no
 * checks. The class does not extend BaseBean, so its status and error fields are read directly
 * from this class rather than through a shared base.
 */
package com.obdera.seckillprize.entity;

import java.io.Serializable;
import java.util.List;

public class GetSecKillProductListsBean implements Serializable {

    /**
     * retry and success are primitives, so both read false when never set, and an unset flag
     * cannot be told apart from an explicit false.
     */
    private boolean retry;
    /**
     * errorCode is a String, so codes must be compared with equals; it stays null when no code was
     * set.
     */
    private String errorCode;
    private String errorMsg;
    private boolean success;

    /**
     * Null until setResult runs, so callers iterating it must guard against null as well as an
     * empty list.
     */
    private List<ResultBean> result;

    public boolean isRetry() {
        return retry;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public boolean isSuccess() {
        return success;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setRetry(boolean retry) {
        this.retry = retry;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) { this.errorMsg = errorMsg; }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Must stay Serializable, since the outer class holds a list of it and serializing the outer
     * object would otherwise fail.
     */
    public static class ResultBean implements Serializable {
        /**
         * Counts are primitive ints and default to 0 when unset, so a 0 cannot be told apart from
         * a missing value; this applies to secKilledNum, orderNumber and presetSeckillNum as well.
         */
        private int killNum;
        /**
         * Both prices are Strings, so they need parsing before any comparison; as text "9.9" sorts
         * after "19.9" because '9' is greater than '1', the opposite of their numeric order.
         */
        private String killPrice;
        private String price;
        /**
         * Coupon start and end times are raw Strings, with no parsing and no check that the start
         * comes before the end.
         */
        private String couponStartTime;
        private String couponEndTime;
        private String actName;
        /**
         * Held as an int; SecKillBean declares int constants TYPE_SEC_HOUR = 1 and TYPE_SEC_LIVE =
         * 2 for a field of the same name, but this class does not reference them.
         */
        private int subjectType;
        /**
         * visible and timeVisible are ints rather than booleans, so any flag test must compare
         * against a specific number.
         */
        private int visible;
        private int secKilledNum;
        private String infos;
        private String actId;
        private int killType;
        private int timeVisible;
        /**
         * killStatu is a String, so comparing it with SecKillBean's String constants such as
         * SEC_KILL_END ("2") needs equals, not ==.
         */
        private String killStatu;
        private String img;
        /**
         * The accessors are named getMUrl and setMUrl, so JavaBeans introspection sees the
         * property as MUrl rather than mUrl.
         */
        private String mUrl;
        private String productName;
        private String productState;
        private int orderNumber;
        private String productId;
        private String roomId;
        private String roomName;
        private String type;
        /**
         * countDown is a String, so any countdown arithmetic needs parsing by the caller first.
         */
        private String countDown;
        private String backUrl;
        /**
         * discountId is an int while productId and courseId are Strings, so ids in this record do
         * not share one type.
         */
        private int discountId;
        private String courseId;
        private String url;
        private int presetSeckillNum;

        public int getKillNum() {
            return killNum;
        }

        public String getKillPrice() {
            return killPrice;
        }

        public String getPrice() {
            return price;
        }

        public String getCouponStartTime() {
            return couponStartTime;
        }

        public String getCouponEndTime() {
            return couponEndTime;
        }

        public String getActName() {
            return actName;
        }

        public int getSubjectType() {
            return subjectType;
        }

        public int getVisible() {
            return visible;
        }

        public int getSecKilledNum() {
            return secKilledNum;
        }

        public String getInfos() {
            return infos;
        }

        public String getActId() {
            return actId;
        }

        public int getKillType() {
            return killType;
        }

        public int getTimeVisible() {
            return timeVisible;
        }

        public String getKillStatu() {
            return killStatu;
        }

        public String getImg() {
            return img;
        }

        public String getMUrl() {
            return mUrl;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductState() {
            return productState;
        }

        public int getOrderNumber() {
            return orderNumber;
        }

        public String getProductId() {
            return productId;
        }

        public String getRoomId() {
            return roomId;
        }

        public String getRoomName() {
            return roomName;
        }

        public String getType() {
            return type;
        }

        public String getCountDown() {
            return countDown;
        }

        public String getBackUrl() {
            return backUrl;
        }

        public int getDiscountId() {
            return discountId;
        }

        public String getCourseId() {
            return courseId;
        }

        public String getUrl() {
            return url;
        }

        public int getPresetSeckillNum() {
            return presetSeckillNum;
        }

        public void setKillNum(int killNum) {
            this.killNum = killNum;
        }

        public void setKillPrice(String killPrice) {
            this.killPrice = killPrice;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setCouponStartTime(String couponStartTime) {
            this.couponStartTime = couponStartTime;
        }

        public void setCouponEndTime(String couponEndTime) {
            this.couponEndTime = couponEndTime;
        }

        public void setActName(String actName) {
            this.actName = actName;
        }

        public void setSubjectType(int subjectType) {
            this.subjectType = subjectType;
        }

        public void setVisible(int visible) {
            this.visible = visible;
        }

        public void setSecKilledNum(int secKilledNum) {
            this.secKilledNum = secKilledNum;
        }

        public void setInfos(String infos) {
            this.infos = infos;
        }

        public void setActId(String actId) {
            this.actId = actId;
        }

        public void setKillType(int killType) {
            this.killType = killType;
        }

        public void setTimeVisible(int timeVisible) {
            this.timeVisible = timeVisible;
        }

        public void setKillStatu(String killStatu) {
            this.killStatu = killStatu;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setMUrl(String mUrl) {
            this.mUrl = mUrl;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProductState(String productState) {
            this.productState = productState;
        }

        public void setOrderNumber(int orderNumber) {
            this.orderNumber = orderNumber;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setCountDown(String countDown) {
            this.countDown = countDown;
        }

        public void setBackUrl(String backUrl) {
            this.backUrl = backUrl;
        }

        public void setDiscountId(int discountId) {
            this.discountId = discountId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setPresetSeckillNum(int presetSeckillNum) {
            this.presetSeckillNum = presetSeckillNum;
        }
    }
}
