// Stand-in for Tencent TRTC (a renderer and media server), not served here.
package com.tencent.trtc;

/**
 * Stand-in for the TRTC SDK's statistics report; the stand-in media server sends none.
 */
public class TRTCStatistics {
}
