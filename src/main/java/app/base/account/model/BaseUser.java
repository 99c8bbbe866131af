package app.base.account.model;

import java.io.Serializable;

/**
 * The user a LoginSuccessEvent carries once the sign-in has succeeded.
 */
public class BaseUser implements Serializable {
}
