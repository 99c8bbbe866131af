/*
 * Paper error that carries a message meant for display to the user, next to the code and internal
 * message passed to BaseException.
 */
package app.paper;

import app.config2.BaseException;

public class PaperException extends BaseException {

  private String userVisibleMsg;

  public PaperException(int errorCode, String errorMsg, String userVisibleMsg) {
    super(errorCode, errorMsg);
    this.userVisibleMsg = userVisibleMsg;
  }

  public String getUserVisibleMsg() {
    return userVisibleMsg;
  }

  public void setUserVisibleMsg(String userVisibleMsg) {
    this.userVisibleMsg = userVisibleMsg;
  }
}
