/*
 * Declares no fields or methods, so its instances carry no state.
 */
package com.obdera.ixvelix.exam.entity;

import java.io.Serializable;

public class RelateVideoInfo implements Serializable {

}
