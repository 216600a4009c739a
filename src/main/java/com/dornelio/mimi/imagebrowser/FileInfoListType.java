/*
 * Carries the full generic type ArrayList<FileinfosBean> so the autowired injector can have the
 * serialization service parse the image list extra into that type rather than a raw list.
 */
package com.dornelio.mimi.imagebrowser;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.dornelio.mimi.bean.TopBean;

import java.util.ArrayList;

class FileInfoListType extends TypeWrapper<ArrayList<TopBean.RecordsBean.FileinfosBean>> {
  final ImagePagerActivity$$ARouter$$Autowired autowired;

  FileInfoListType(ImagePagerActivity$$ARouter$$Autowired imagePagerActivityARouterAutowired) {
    this.autowired = imagePagerActivityARouterAutowired;
  }
}
