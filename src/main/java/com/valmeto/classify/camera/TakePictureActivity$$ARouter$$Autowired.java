/*
 * Fills TakePictureActivity.isSign from the "isSign" boolean intent extra during ARouter
 * injection. The field keeps its current value when the extra is absent.
 */
package com.valmeto.classify.camera;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class TakePictureActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TakePictureActivity substitute = (TakePictureActivity)target;
    substitute.isSign = substitute.getIntent().getBooleanExtra("isSign", substitute.isSign);
  }
}
