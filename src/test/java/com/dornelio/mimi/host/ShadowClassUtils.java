package com.dornelio.mimi.host;

import android.content.Context;
import java.io.File;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
/**
 * The host's part of ARouter under Robolectric: lists the compiled route classes from the class
 * path, as Android's dex listing would on a device.
 */
@Implements(className = "com.alibaba.android.arouter.utils.ClassUtils")
public class ShadowClassUtils {
  @Implementation
  public static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
    Set<String> names = new HashSet<>();
    Enumeration<URL> dirs = ShadowClassUtils.class.getClassLoader().getResources(packageName.replace('.', '/'));
    while (dirs.hasMoreElements()) {
      URL u = dirs.nextElement();
      if (!"file".equals(u.getProtocol())) continue;
      for (String f : new File(u.toURI()).list()) {
        if (f.endsWith(".class")) names.add(packageName + "." + f.substring(0, f.length() - 6));
      }
    }
    return names;
  }
}
