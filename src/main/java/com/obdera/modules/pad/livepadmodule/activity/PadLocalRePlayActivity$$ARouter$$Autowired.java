/*
 * Copies launch data into the PadLocalRePlayActivity passed to inject. traceResult, cwareJson and
 * videoJson are read from the intent extras. The live and course providers are looked up through
 * ARouter by route path.
 */
package com.obdera.modules.pad.livepadmodule.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obdera.accmobile.pad.router.service.ICourseProvider;
import com.obdera.accmobile.pad.router.service.ILiveProvider;

public class PadLocalRePlayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PadLocalRePlayActivity substitute = (PadLocalRePlayActivity)target;
    // When the intent has no extras bundle, or the key is absent, the field keeps the value it
    // already held.
    substitute.traceResult = substitute.getIntent().getExtras() == null ? substitute.traceResult : substitute.getIntent().getExtras().getString("traceResult", substitute.traceResult);
    substitute.cwareJson = substitute.getIntent().getExtras() == null ? substitute.cwareJson : substitute.getIntent().getExtras().getString("cwareJson", substitute.cwareJson);
    substitute.videoJson = substitute.getIntent().getExtras() == null ? substitute.videoJson : substitute.getIntent().getExtras().getString("videoJson", substitute.videoJson);
    // The route path must match the path the provider is registered under, or the cast target will
    // not match.
    substitute.liveProvider = (ILiveProvider)ARouter.getInstance().build("/padLive/LiveProvider").navigation();
    substitute.courseProvider = (ICourseProvider)ARouter.getInstance().build("/courseService/course").navigation();
  }
}
