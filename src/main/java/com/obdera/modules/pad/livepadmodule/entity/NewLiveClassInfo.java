/*
 * Holds a live class response and lets Android pass it between components through a Parcel: a
 * message, an integer code, a success string and one RoomBean. RoomBean in turn holds three nested
 * beans, CcBean, PolyvBean and LivePlusBean. Each of the five classes writes its fields in
 * writeToParcel and reads them back in its Parcel constructor, which its CREATOR calls. A Parcel
 * keeps values by position with no names, so in every class the read order must match the write
 * order field for field. Nested beans go through writeParcelable, so a null child is carried
 * across and comes back as null.
 */
package com.obdera.modules.pad.livepadmodule.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class NewLiveClassInfo implements Parcelable {
    private String msg;
    /**
     * Defaults to 0 when never set, and 0 is what crosses the Parcel then; nothing here gives any
     * code value a meaning.
     */
    private int code;
    /**
     * Kept as text rather than a boolean, so callers compare the string themselves.
     */
    private String success;
    /**
     * Null until set or read from a Parcel; writeParcelable and readParcelable carry a null room
     * through as null.
     */
    private RoomBean room;

    /**
     * Android finds this field by name when rebuilding the object, so it must stay public, static
     * and named CREATOR; createFromParcel hands the Parcel to the Parcel constructor, and newArray
     * only allocates an array of nulls of the requested size.
     */
    public static final Creator<NewLiveClassInfo> CREATOR = new Creator<NewLiveClassInfo>() {
        public NewLiveClassInfo createFromParcel(Parcel source) {
            return new NewLiveClassInfo(source);
        }

        public NewLiveClassInfo[] newArray(int size) {
            return new NewLiveClassInfo[size];
        }
    };

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public RoomBean getRoom() {
        return room;
    }

    public String getSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRoom(RoomBean room) {
        this.room = room;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    @Override
    public int describeContents() {
        // Zero tells Android that no field holds a file descriptor, which is true for every field
        // written below.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is msg, code, success, room; the Parcel constructor reads in this same
        // order, so adding, removing or reordering a field needs the same change there, or every
        // later value lands in the wrong field.
        dest.writeString(this.msg);
        dest.writeInt(this.code);
        dest.writeString(this.success);
        // writeParcelable stores the room's class name before its fields and passes the flags down
        // to RoomBean.writeToParcel, which is why the reader must supply a class loader that can
        // find RoomBean.
        dest.writeParcelable(this.room, flags);
    }

    /**
     * Empty instance with null strings, code 0 and no room, for code that fills it through
     * setters.
     */
    public NewLiveClassInfo() {
    }

    /**
     * Called by CREATOR; mirrors writeToParcel slot by slot, so a readInt here must line up with
     * the writeInt there.
     */
    public NewLiveClassInfo(Parcel in) {
        this.msg = in.readString();
        this.code = in.readInt();
        this.success = in.readString();
        // RoomBean's class loader lets the stored class name resolve; a room written as null reads
        // back as null.
        this.room = in.readParcelable(RoomBean.class.getClassLoader());
    }

    /**
     * Room details: three nested Parcelable beans and eleven String fields, all optional. The
     * times, hasPaper and groupids stay raw strings, and nothing in this class parses or checks
     * them.
     */
    public static class RoomBean implements Parcelable {
        private CcBean cc;
        private PolyvBean polyv;
        private LivePlusBean livePlusBean;
        private String cover;
        private String syllabus;
        private String teacherName;
        private String intro;
        private String name;
        private String startTime;
        private String endTime;
        /**
         * Separate from PolyvBean's own platformCode; the two are written and read independently,
         * and nothing keeps them equal.
         */
        private String platformCode;
        private String teacherIntro;
        private String hasPaper;
        private String groupids;

        public CcBean getCc() {
            return cc;
        }

        public String getCover() {
            return cover;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getGroupids() {
            return groupids;
        }

        public String getHasPaper() {
            return hasPaper;
        }

        public String getIntro() {
            return intro;
        }

        public LivePlusBean getLivePlusBean() {
            return livePlusBean;
        }

        public String getName() {
            return name;
        }

        public String getPlatformCode() {
            return platformCode;
        }

        public PolyvBean getPolyv() {
            return polyv;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getSyllabus() {
            return syllabus;
        }

        public String getTeacherIntro() {
            return teacherIntro;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setCc(CcBean cc) {
            this.cc = cc;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setGroupids(String groupids) {
            this.groupids = groupids;
        }

        public void setHasPaper(String hasPaper) {
            this.hasPaper = hasPaper;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        /**
         * Stores into livePlusBean, which is read back through getLivePlusBean.
         */
        public void setLivePlus(LivePlusBean livePlusBean) {
            this.livePlusBean = livePlusBean;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPlatformCode(String platformCode) {
            this.platformCode = platformCode;
        }

        public void setPolyv(PolyvBean polyv) {
            this.polyv = polyv;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setSyllabus(String syllabus) {
            this.syllabus = syllabus;
        }

        public void setTeacherIntro(String teacherIntro) {
            this.teacherIntro = teacherIntro;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The three nested beans go first, then the eleven strings, and RoomBean(Parcel) reads
            // them in exactly this order. For example, moving cover after syllabus here alone
            // would swap the two values on the receiving side.
            dest.writeParcelable(this.cc, flags);
            dest.writeParcelable(this.polyv, flags);
            dest.writeParcelable(this.livePlusBean, flags);
            dest.writeString(this.cover);
            dest.writeString(this.syllabus);
            dest.writeString(this.teacherName);
            dest.writeString(this.intro);
            dest.writeString(this.name);
            dest.writeString(this.startTime);
            dest.writeString(this.endTime);
            dest.writeString(this.platformCode);
            dest.writeString(this.teacherIntro);
            dest.writeString(this.hasPaper);
            dest.writeString(this.groupids);
        }

        public RoomBean() {
        }

        /**
         * Called by CREATOR. Each nested bean is read with its own class loader so its stored
         * class name resolves, and a bean written as null comes back null. The strings follow in
         * the order writeToParcel wrote them.
         */
        public RoomBean(Parcel in) {
            this.cc = in.readParcelable(CcBean.class.getClassLoader());
            this.polyv = in.readParcelable(PolyvBean.class.getClassLoader());
            this.livePlusBean = in.readParcelable(LivePlusBean.class.getClassLoader());
            this.cover = in.readString();
            this.syllabus = in.readString();
            this.teacherName = in.readString();
            this.intro = in.readString();
            this.name = in.readString();
            this.startTime = in.readString();
            this.endTime = in.readString();
            this.platformCode = in.readString();
            this.teacherIntro = in.readString();
            this.hasPaper = in.readString();
            this.groupids = in.readString();
        }

        /**
         * The outer class needs this when readParcelable rebuilds the room from its stored class
         * name.
         */
        public static final Creator<RoomBean> CREATOR = new Creator<RoomBean>() {
            public RoomBean createFromParcel(Parcel source) {
                return new RoomBean(source);
            }

            public RoomBean[] newArray(int size) {
                return new RoomBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Five string values, viewerToken, viewerCustomUA, authType, userID and roomID, copied
         * through the Parcel in that order with no checks.
         */
        public static class CcBean implements Parcelable {
            /**
             * Declared ahead of the fields; Android needs only the name and the public static
             * modifiers, so its position in the class does not matter.
             */
            public static final Creator<RoomBean.CcBean> CREATOR = new Creator<RoomBean.CcBean>() {
                public RoomBean.CcBean createFromParcel(Parcel source) {
                    return new RoomBean.CcBean(source);
                }

                public RoomBean.CcBean[] newArray(int size) {
                    return new RoomBean.CcBean[size];
                }
            };

            private String viewerToken;
            private String viewerCustomUA;
            private String authType;
            private String userID;
            private String roomID;

            public String getAuthType() {
                return authType;
            }

            public String getRoomID() {
                return roomID;
            }

            public String getUserID() {
                return userID;
            }

            public String getViewerCustomUA() {
                return viewerCustomUA;
            }

            public String getViewerToken() {
                return viewerToken;
            }

            public void setAuthType(String authType) {
                this.authType = authType;
            }

            public void setRoomID(String roomID) {
                this.roomID = roomID;
            }

            public void setUserID(String userID) {
                this.userID = userID;
            }

            public void setViewerCustomUA(String viewerCustomUA) {
                this.viewerCustomUA = viewerCustomUA;
            }

            public void setViewerToken(String viewerToken) {
                this.viewerToken = viewerToken;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Order is viewerToken, viewerCustomUA, authType, userID, roomID, matching
                // CcBean(Parcel); a new field must go into both at the same position.
                dest.writeString(this.viewerToken);
                dest.writeString(this.viewerCustomUA);
                dest.writeString(this.authType);
                dest.writeString(this.userID);
                dest.writeString(this.roomID);
            }

            public CcBean() {
            }

            /**
             * Reads back the five strings in the order writeToParcel wrote them; a string written
             * as null reads back as null.
             */
            public CcBean(Parcel in) {
                this.viewerToken = in.readString();
                this.viewerCustomUA = in.readString();
                this.authType = in.readString();
                this.userID = in.readString();
                this.roomID = in.readString();
            }
        }

        /**
         * Five strings, platformCode, appSecert, appId, channelId and userId, copied through the
         * Parcel in that order with no checks.
         */
        public static class PolyvBean implements Parcelable {
            public static final Creator<RoomBean.PolyvBean> CREATOR = new Creator<RoomBean.PolyvBean>() {
                public RoomBean.PolyvBean createFromParcel(Parcel source) {
                    return new RoomBean.PolyvBean(source);
                }

                public RoomBean.PolyvBean[] newArray(int size) {
                    return new RoomBean.PolyvBean[size];
                }
            };

            private String platformCode;
            private String appSecert;
            private String appId;
            private String channelId;
            private String userId;

            public String getAppId() {
                return appId;
            }

            public String getAppSecert() {
                return appSecert;
            }

            public String getChannelId() {
                return channelId;
            }

            public String getPlatformCode() {
                return platformCode;
            }

            public String getUserId() {
                return userId;
            }

            public void setAppId(String appId) {
                this.appId = appId;
            }

            public void setAppSecert(String appSecert) {
                this.appSecert = appSecert;
            }

            public void setChannelId(String channelId) {
                this.channelId = channelId;
            }

            public void setPlatformCode(String platformCode) {
                this.platformCode = platformCode;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Must stay aligned with PolyvBean(Parcel); for example, swapping appId and
                // channelId here alone would hand each value to the other field on the receiving
                // side.
                dest.writeString(this.platformCode);
                dest.writeString(this.appSecert);
                dest.writeString(this.appId);
                dest.writeString(this.channelId);
                dest.writeString(this.userId);
            }

            public PolyvBean() {
            }

            public PolyvBean(Parcel in) {
                this.platformCode = in.readString();
                this.appSecert = in.readString();
                this.appId = in.readString();
                this.channelId = in.readString();
                this.userId = in.readString();
            }
        }

        /**
         * Holds userID as an int, unlike the string ids in CcBean, plus five strings; the int is
         * written first.
         */
        public static class LivePlusBean implements Parcelable {
            public static final Creator<LivePlusBean> CREATOR = new Creator<LivePlusBean>() {
                public LivePlusBean createFromParcel(Parcel source) {
                    return new LivePlusBean(source);
                }

                public LivePlusBean[] newArray(int size) {
                    return new LivePlusBean[size];
                }
            };

            /**
             * Defaults to 0 when never set, and that 0 is written to the Parcel like any other
             * value.
             */
            private int userID;
            private String accessKey;
            private String nickName;
            private String userName;
            private String accessId;
            private String roomID;

            public String getAccessId() {
                return accessId;
            }

            public String getAccessKey() {
                return accessKey;
            }

            public String getNickName() {
                return nickName;
            }

            public String getRoomID() {
                return roomID;
            }

            public int getUserID() {
                return userID;
            }

            public String getUserName() {
                return userName;
            }

            public void setAccessId(String accessId) {
                this.accessId = accessId;
            }

            public void setAccessKey(String accessKey) {
                this.accessKey = accessKey;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setRoomID(String roomID) {
                this.roomID = roomID;
            }

            public void setUserID(int userID) {
                this.userID = userID;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The int goes first with writeInt, so the reader must start with readInt; reading
                // that slot as a string would shift every value after it.
                dest.writeInt(this.userID);
                dest.writeString(this.accessKey);
                dest.writeString(this.nickName);
                dest.writeString(this.userName);
                dest.writeString(this.accessId);
                dest.writeString(this.roomID);
            }

            public LivePlusBean() {
            }

            public LivePlusBean(Parcel in) {
                // Starts with readInt to match the writeInt that opens writeToParcel, then takes
                // the five strings in their written order.
                this.userID = in.readInt();
                this.accessKey = in.readString();
                this.nickName = in.readString();
                this.userName = in.readString();
                this.accessId = in.readString();
                this.roomID = in.readString();
            }
        }
    }
}
