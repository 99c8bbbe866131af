/*
 * Holds one shared phone number and address, set through the setters on the object from
 * getInstance. Both fields are also public and start as null.
 */
package app.user2;

public class UserInfo {
    public String phone;
    public String address;

    public static UserInfo getInstance() {
        return UserInfo.SingletonHolder.getInstance();
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }


    public static final class SingletonHolder {
        public static final UserInfo INSTANCE = new UserInfo();

        public static UserInfo getInstance() {
            return SingletonHolder.INSTANCE;
        }
    }


}
