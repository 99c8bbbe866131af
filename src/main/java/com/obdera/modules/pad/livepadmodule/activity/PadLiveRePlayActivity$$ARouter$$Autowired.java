/*
 * Fills the routed fields of a PadLiveRePlayActivity from its launch Intent and from ARouter. The
 * two extras keep their current values when absent, and the two provider fields are looked up by
 * route path.
 */
package com.obdera.modules.pad.livepadmodule.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obdera.accmobile.pad.router.service.ICourseProvider;
import com.obdera.accmobile.pad.router.service.ILiveProvider;

public class PadLiveRePlayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PadLiveRePlayActivity substitute = (PadLiveRePlayActivity) target;
    // getExtras() can be null, so the field then keeps its prior value; getString falls back to
    // that same value when the key is missing.
    substitute.traceResult = substitute.getIntent().getExtras() == null ? substitute.traceResult : substitute.getIntent().getExtras().getString("traceResult", substitute.traceResult);
    substitute.hasDoc = substitute.getIntent().getBooleanExtra("hasDoc", substitute.hasDoc);
    // Each provider is resolved by its route path and cast to the interface type the activity
    // declares for it.
    substitute.courseProvider = (ICourseProvider) ARouter.getInstance().build("/courseService/course").navigation();
    substitute.liveProvider = (ILiveProvider) ARouter.getInstance().build("/padLive/LiveProvider").navigation();
  }
}
