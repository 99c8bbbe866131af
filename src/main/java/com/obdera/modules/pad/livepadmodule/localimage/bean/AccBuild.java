/*
 * Subclasses AppBuildInfo without adding any fields or methods.
 */
package com.obdera.modules.pad.livepadmodule.localimage.bean;

import app.buildinfo.AppBuildInfo;

public class AccBuild extends AppBuildInfo {

}
