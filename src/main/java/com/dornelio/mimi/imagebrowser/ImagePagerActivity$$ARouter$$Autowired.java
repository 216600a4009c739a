/*
 * Fills ImagePagerActivity's autowired fields from its launching intent: position from the
 * STATE_POSITION extra and flag from the flag extra, each keeping its current value when absent,
 * and the image list parsed from the image_urls string extra by ARouter's SerializationService.
 */
package com.dornelio.mimi.imagebrowser;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class ImagePagerActivity$$ARouter$$Autowired implements ISyringe {
	private SerializationService serializationService;

	@Override
	public void inject(Object target) {
		serializationService = ARouter.getInstance().navigation(SerializationService.class);
		ImagePagerActivity substitute = (ImagePagerActivity)target;
		substitute.position = substitute.getIntent().getIntExtra("STATE_POSITION", substitute.position);
		// Without a registered serialization service the list is left unchanged and only an error
		// is logged.
		if (null != serializationService) {
			substitute.imageUrls = (ArrayList) serializationService.parseObject(substitute.getIntent().getStringExtra("image_urls"), new FileInfoListType(this).getType());
		} else {
			Log.e("ARouter::", "You want automatic inject the field 'urls' in class 'ImagePagerActivity' , then you should implement 'SerializationService' to support object auto inject!");
		}
		substitute.flag = substitute.getIntent().getIntExtra("flag", substitute.flag);
		
	}
}
