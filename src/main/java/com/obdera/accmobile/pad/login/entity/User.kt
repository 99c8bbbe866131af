/*
 * Carries a user account's fields and lets them cross Android component boundaries as a
 * Parcelable. writeToParcel writes every field in constructor order, and CREATOR.createFromParcel
 * reads them back in exactly that order. The two sequences must stay aligned: adding, removing or
 * reordering a field on only one side shifts every later value into the wrong slot. toString
 * prints every field by name.
 */
package com.obdera.accmobile.pad.login.entity

import android.os.Parcel
import android.os.Parcelable

class User(
    var code: Int,
    var msg: String?,
    var sid: String?,
    var sex: String?,
    var iconUrl: String?,
    var protalUserName: String?,
    var ssouid: String?,
    var bindCode: String?,
    var mobilePhone: String?,
    var nickName: String?,
    var email: String?,
    var notify: String?,
    var schoolID: String?,
    var fullname: String?,
    var userPsw: String?,
    var username: String?,
    var registerFlag: Boolean=false,
    var isBindWechat:String?,//微信是否绑定 String，是
    var refresh_token:String?,//刷新token String，是
    var unionID:String?,//微信联合ID
    var loginType:String?//登录方式 微信，手机，验证码，密码
) : Parcelable {

    override fun toString(): String {
        return "User(code=$code, msg=$msg, sid=$sid, sex=$sex, iconUrl=$iconUrl, " +
                "protalUserName=$protalUserName, ssouid=$ssouid, bindCode=$bindCode, " +
                "mobilePhone=$mobilePhone, nickName=$nickName, email=$email, notify=$notify, " +
                "schoolID=$schoolID, fullname=$fullname, userPsw=$userPsw, username=$username, " +
                "registerFlag=$registerFlag, isBindWechat=$isBindWechat, refresh_token=$refresh_token, " +
                "unionID=$unionID, loginType=$loginType)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(code)
        parcel.writeString(msg)
        parcel.writeString(sid)
        parcel.writeString(sex)
        parcel.writeString(iconUrl)
        parcel.writeString(protalUserName)
        parcel.writeString(ssouid)
        parcel.writeString(bindCode)
        parcel.writeString(mobilePhone)
        parcel.writeString(nickName)
        parcel.writeString(email)
        parcel.writeString(notify)
        parcel.writeString(schoolID)
        parcel.writeString(fullname)
        parcel.writeString(userPsw)
        parcel.writeString(username)
        // The Boolean travels through the parcel as an int: true writes 1, and the reader's != 0
        // turns that 1 back into true.
        parcel.writeInt(if (registerFlag) 1 else 0)
        parcel.writeString(isBindWechat)
        parcel.writeString(refresh_token)
        parcel.writeString(unionID)
        parcel.writeString(loginType)
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the unparcelling factory through a static CREATOR field, and naming the
     * companion CREATOR provides that field.
     */
    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            // Reads code, then fifteen strings from msg to username, then the registerFlag int,
            // then four more strings, matching writeToParcel slot for slot. Each readString may
            // return null, which the nullable String? parameters accept.
            return User(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }
}
