/*
 * Defines the note data: NoteListBean holds the list of Note entries under the name
 * cwareVideoList, and NoteBean passes NoteListBean as the type argument of BaseBean. Note is
 * Parcelable, so a single note can be flattened into an Android Parcel and rebuilt through
 * CREATOR. writeToParcel and the Parcel constructor must handle the fields in the same order,
 * since a Parcel stores no field names. isSelect is carried through the Parcel but left out of
 * toString.
 */
package com.obdera.accmobile.pad.course.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.obdera.baselib.entity.BaseBean;

import java.util.List;

public class NoteBean extends BaseBean<NoteBean.NoteListBean> {
    public static class NoteListBean {

        /**
         * The list is returned by reference and stays null until set; NoteListBean itself is
         * neither Serializable nor Parcelable.
         */
        private java.util.List<Note> cwareVideoList;

        public List<Note> getCwareVideoList() {
            return cwareVideoList;
        }

        public void setCwareVideoList(List<Note> cwareVideoList) {
            this.cwareVideoList = cwareVideoList;
        }

    }



    public static class Note implements Parcelable {
        private String cwareid;
        private String videoid;
        private String nodeid;
        private String nodetitle;
        private String nodecontent;
        private String userid;
        private String updatetime;
        /**
         * isSelect defaults to false and travels in the Parcel as a single byte.
         */
        private boolean isSelect;

        public String getCwareid() {
            return cwareid;
        }

        public String getNodecontent() {
            return nodecontent;
        }

        public String getNodeid() {
            return nodeid;
        }

        public String getNodetitle() {
            return nodetitle;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public String getUserid() {
            return userid;
        }

        public String getVideoid() {
            return videoid;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setCwareid(String cwareid) {
            this.cwareid = cwareid;
        }

        public void setNodecontent(String nodecontent) {
            this.nodecontent = nodecontent;
        }

        public void setNodeid(String nodeid) {
            this.nodeid = nodeid;
        }

        public void setNodetitle(String nodetitle) {
            this.nodetitle = nodetitle;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public void setVideoid(String videoid) {
            this.videoid = videoid;
        }

        public Note() {
            super();
        }

        /**
         * Reads in exactly the order writeToParcel writes: cwareid, the isSelect byte, videoid,
         * nodeid, nodetitle, nodecontent, userid, updatetime. Moving one read shifts every later
         * value into the wrong field.
         */
        public Note(Parcel in) {
            super();
            cwareid = in.readString();
            // Any nonzero byte means true; writeToParcel writes 1 for true and 0 for false, so a
            // selected note comes back as 1 != 0, which is true.
            isSelect = in.readByte() != 0;
            videoid=in.readString();
            nodeid = in.readString();
            nodetitle = in.readString();
            nodecontent=in.readString();
            userid=in.readString();
            updatetime=in.readString();
        }

        /**
         * Android rebuilds Note from a Parcel through this static CREATOR; newArray only allocates
         * an array of the given size, filled with nulls.
         */
        public static final Creator<Note> CREATOR = new Creator<Note>() {
            public Note createFromParcel(Parcel source) {
                return new Note(source);
            }

            public Note[] newArray(int size) {
                return new Note[size];
            }
        };

        @Override
        public int describeContents() {
            // Returning 0 states that the Parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Any change to this write order needs the same change in the Parcel constructor.
            dest.writeString(cwareid);
            dest.writeByte((byte) (isSelect ? 1 : 0));
            dest.writeString(videoid);
            dest.writeString(nodeid);
            dest.writeString(nodetitle);
            dest.writeString(nodecontent);
            dest.writeString(userid);
            dest.writeString(updatetime);
        }

        @Override
        public String toString() {
            // isSelect is omitted, so two notes that differ only in selection print the same text.
            return "Note{" +
                    "cwareid='" + cwareid + '\'' +
                    ", videoid='" + videoid + '\'' +
                    ", nodeid='" + nodeid + '\'' +
                    ", nodetitle='" + nodetitle + '\'' +
                    ", nodecontent='" + nodecontent + '\'' +
                    ", userid='" + userid + '\'' +
                    ", updatetime='" + updatetime + '\'' +
                    '}';
        }
    }

}
