/*
 * Fills ShakeQuestionActivity.courseSubjects from the launching intent. It reads the string extra
 * "subjects" and parses it as a JSON list of CourseSubject through ARouter's SerializationService.
 * If no such service is registered, it only logs an error and leaves the field unchanged.
 */
package com.obdera.ixvelix.exam.shake;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class ShakeQuestionActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up from ARouter on each inject call, not cached between calls.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShakeQuestionActivity substitute = (ShakeQuestionActivity)target;
    if (null != serializationService) {
      // The TypeWrapper subclass carries the full generic type List<CourseSubject>, so the parser
      // builds typed elements and not raw maps.
      substitute.courseSubjects = (java.util.List<com.obdera.baselib.entity.CourseSubject>)serializationService.parseObject(substitute.getIntent().getStringExtra("subjects"), new com.alibaba.android.arouter.facade.model.TypeWrapper<java.util.List<com.obdera.baselib.entity.CourseSubject>>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'subjects' in class 'ShakeQuestionActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
