package com.torritor.fx.platform.sy;

import com.torritor.fx.platform.sy.base.BaseSyPlatform;

/**
 * sy渠道插件：SDK 宿主按 meta-data FX_PLATFORM_CLASS 加载的类
 */
public class SyPlatform extends BaseSyPlatform {
}
