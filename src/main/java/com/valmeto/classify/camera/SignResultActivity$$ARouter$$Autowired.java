/*
 * Copies routing extras into a SignResultActivity when ARouter injects it: the "result" and
 * "imgPath" string extras go into the result and imagePath fields. A field keeps its current value
 * when the intent has no extras bundle or lacks that key.
 */
package com.valmeto.classify.camera;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class SignResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SignResultActivity substitute = (SignResultActivity)target;
    substitute.result = substitute.getIntent().getExtras() == null ? substitute.result : substitute.getIntent().getExtras().getString("result", substitute.result);
    substitute.imagePath = substitute.getIntent().getExtras() == null ? substitute.imagePath : substitute.getIntent().getExtras().getString("imgPath", substitute.imagePath);
  }
}
