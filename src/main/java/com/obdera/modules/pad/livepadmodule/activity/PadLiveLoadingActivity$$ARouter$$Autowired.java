/*
 * Copies the two routed values of PadLiveLoadingActivity out of its launching Intent when the
 * router calls inject. courseCode keeps its current value when there are no extras or no
 * "courseCode" key.
 */
package com.obdera.modules.pad.livepadmodule.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obdera.modules.pad.livepadmodule.entity.NewLiveClassInfo;

public class PadLiveLoadingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PadLiveLoadingActivity substitute = (PadLiveLoadingActivity)target;
    substitute.courseCode = substitute.getIntent().getExtras() == null ? substitute.courseCode : substitute.getIntent().getExtras().getString("courseCode", substitute.courseCode);
    // Assigned unconditionally, so a missing "roomBean" extra leaves the field null even if it
    // held a value before.
    substitute.roomBean = (NewLiveClassInfo.RoomBean) substitute.getIntent().getParcelableExtra("roomBean");
  }
}
