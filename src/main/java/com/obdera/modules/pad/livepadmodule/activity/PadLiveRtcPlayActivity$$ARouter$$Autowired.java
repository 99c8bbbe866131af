/*
 * Copies extras from the target activity's launching intent into its route fields, and keeps each
 * field's current value when an extra is missing.
 */
package com.obdera.modules.pad.livepadmodule.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PadLiveRtcPlayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PadLiveRtcPlayActivity substitute = (PadLiveRtcPlayActivity)target;
    // getExtras() is null for an intent with no extras, so this check leaves the field unchanged
    // instead of failing.
    substitute.startTime = substitute.getIntent().getExtras() == null ? substitute.startTime : substitute.getIntent().getExtras().getString("startTime", substitute.startTime);
    substitute.roomID = substitute.getIntent().getExtras() == null ? substitute.roomID : substitute.getIntent().getExtras().getString("roomID", substitute.roomID);
    substitute.courseCode = substitute.getIntent().getExtras() == null ? substitute.courseCode : substitute.getIntent().getExtras().getString("courseCode", substitute.courseCode);
    // getBooleanExtra already falls back to the default when there are no extras, so it needs no
    // null check.
    substitute.hasPaper = substitute.getIntent().getBooleanExtra("hasPaper", substitute.hasPaper);
  }
}
