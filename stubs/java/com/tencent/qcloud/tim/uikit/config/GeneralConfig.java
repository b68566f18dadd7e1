// Stand-in for the Tencent IM UI kit (TUIKit) as modified by this app, which is not served here.
package com.tencent.qcloud.tim.uikit.config;

/**
 * General kit options; the app keeps the defaults, so it holds none.
 */
public class GeneralConfig {
}
