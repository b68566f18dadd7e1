// Stand-in for the Tencent IM UI kit (TUIKit) as modified by this app, which is not served here.
package com.tencent.qcloud.tim.uikit.config;

/**
 * Extra emoji packs; the stand-in's input has no emoji panel, so it holds none.
 */
public class CustomFaceConfig {
}
