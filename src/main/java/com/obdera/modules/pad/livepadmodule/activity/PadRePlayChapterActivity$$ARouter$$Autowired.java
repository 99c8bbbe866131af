/*
 * Fills the replay chapter activity's injected fields. cwareJson is read from the intent extra of
 * the same name, and the current value is kept when there are no extras or the key is absent.
 * downloadProvider is resolved by navigating to the download provider route, and may come back
 * null.
 */
package com.obdera.modules.pad.livepadmodule.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obdera.accmobile.pad.router.service.IDownloadProvider;

public class PadRePlayChapterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target is cast without a check, so inject must only be given this activity.
    PadRePlayChapterActivity substitute = (PadRePlayChapterActivity)target;
    substitute.cwareJson = substitute.getIntent().getExtras() == null ? substitute.cwareJson : substitute.getIntent().getExtras().getString("cwareJson", substitute.cwareJson);
    substitute.downloadProvider = (IDownloadProvider) ARouter.getInstance().build("/download/DownloadProvider").navigation();
  }
}
