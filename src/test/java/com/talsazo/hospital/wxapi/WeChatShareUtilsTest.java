/*
 * Shares each WeChatContent type through WeChatShareUtils and inspects the SendMessageToWX.Req it
 * builds. ShadowWXApi replaces WXAPIFactory.createWXAPI with a Proxy that stores each request
 * passed to sendReq in a static field. share clears that field, calls WeChatShareUtils.share and
 * waits until a request appears, since the request may only arrive after queued work has run.
 * setUp resets the field, initialises WeChatShareUtils and computes the logo bytes that fallback
 * thumbnails are compared with.
 */
package com.talsazo.hospital.wxapi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dalbelio.talsazo.AppTestBase;
import com.talsazo.hospital.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMusicObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Proxy;
import java.util.Random;

@Config(shadows = WeChatShareUtilsTest.ShadowWXApi.class)
public class WeChatShareUtilsTest extends AppTestBase {
    private Application app;
    /**
     * The app logo compressed under the same 32768-byte limit; it is the expected thumbnail when
     * no other image can be used.
     */
    private byte[] logo;

    /**
     * The SDK's factory hands out an IWXAPI that records the request; sendReq answers false as the
     * SDK does with no WeChat installed (its own implementation class can't be instrumented).
     */
    @Implements(value = WXAPIFactory.class, isInAndroidSdk = false)
    public static class ShadowWXApi {
        /**
         * The newest recorded request, reset by setUp and by share before each share.
         */
        static SendMessageToWX.Req last;

        @Implementation
        protected static IWXAPI createWXAPI(Context context, String appId) {
            // A dynamic proxy implements every IWXAPI method, and only sendReq records its
            // argument.
            return (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (proxy, method, args) -> {
                if (method.getName().equals("sendReq")) {
                    last = (SendMessageToWX.Req) args[0];
                }
                // Primitive return types need a value because null can't be unboxed: boolean
                // methods answer false, int methods 0, and every other method null.
                return method.getReturnType() == boolean.class ? false : method.getReturnType() == int.class ? 0 : null;
            });
        }
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ShadowWXApi.last = null;
        WeChatShareUtils.init(app);
        // bitmapBytes with a 32768 limit gives the logo bytes that the text and fallback shares
        // must carry.
        logo = new WeChatContent(app, 0).bitmapBytes(BitmapFactory.decodeResource(app.getResources(), R.mipmap.app_logo), 32768);
    }

    @Test
    public void sharesTextWebPageAndImageToTheChosenScene() {
        WeChatContent text = new WeChatContent(app, WeChatContent.text);
        text.setTitle("标题");
        text.setContent("健康咨询");
        SendMessageToWX.Req req = share(text, WeChatShareUtils.FRIENDS);
        // FRIENDS maps to the chat session scene.
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("健康咨询", ((WXTextObject) req.message.mediaObject).text);
        assertEquals("标题", req.message.title);
        assertEquals("健康咨询", req.message.description);
        assertArrayEquals(logo, req.message.thumbData);
        // A text share leaves WXEntryActivity.type at 1.
        assertEquals(1, WXEntryActivity.type);

        WeChatContent web = new WeChatContent(app, WeChatContent.web_path);
        web.setTarget_url(base + "/share/page");
        web.setImage_url(base + "/files/banner.png");
        req = share(web, WeChatShareUtils.Timeline);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertEquals(base + "/share/page", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        // The banner is downloaded from base and becomes the thumbnail at the banner file's own
        // width.
        Bitmap thumb = BitmapFactory.decodeByteArray(req.message.thumbData, 0, req.message.thumbData.length);
        Bitmap banner = BitmapFactory.decodeStream(getClass().getResourceAsStream("/standin/backend/files/banner.png"));
        assertEquals(banner.getWidth(), thumb.getWidth());

        // a missing image falls back to the logo; any other scene is the favourites (2)
        WeChatContent image = new WeChatContent(app, WeChatContent.image);
        image.setImage_url(base + "/files/missing.png");
        req = share(image, 0);
        assertEquals(SendMessageToWX.Req.WXSceneFavorite, req.scene);
        assertArrayEquals(logo, ((WXImageObject) req.message.mediaObject).imageData);
        assertArrayEquals(logo, req.message.thumbData);
    }

    @Test
    public void musicAndVideoCarryTheirUrlAndLargeBitmapsShrinkUnder32Kb() {
        // Random opaque pixels from a fixed seed barely compress, so full-quality bytes exceed
        // 32768, as the image share below confirms.
        Bitmap big = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        Random random = new Random(1);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                big.setPixel(x, y, 0xFF000000 | random.nextInt(0xFFFFFF));
            }
        }
        WeChatContent music = new WeChatContent(app, WeChatContent.music);
        music.setTarget_url(base + "/files/song.mp3");
        music.setBitmap(big);
        SendMessageToWX.Req req = share(music, WeChatShareUtils.FRIENDS);
        assertEquals(base + "/files/song.mp3", ((WXMusicObject) req.message.mediaObject).musicUrl);
        byte[] thumb = req.message.thumbData;
        // The thumbnail fits under 32 KB but keeps its 300-pixel width, so it was made smaller by
        // its encoding, not by scaling.
        assertTrue(thumb.length <= 32768);
        assertEquals((byte) 0xFF, thumb[0]); // stepped down to JPEG
        assertEquals(300, BitmapFactory.decodeByteArray(thumb, 0, thumb.length).getWidth());

        // shared as an image, the picture keeps its size and only the thumbnail shrinks
        WeChatContent image = new WeChatContent(app, WeChatContent.image);
        image.setBitmap(big);
        req = share(image, WeChatShareUtils.FRIENDS);
        // The shared picture itself is not held to the limit.
        assertTrue(((WXImageObject) req.message.mediaObject).imageData.length > 32768);
        // The same bitmap goes through the same reduction, so its thumbnail bytes match the music
        // share's.
        assertArrayEquals(thumb, req.message.thumbData);

        WeChatContent video = new WeChatContent(app, WeChatContent.video);
        video.setTarget_url(base + "/files/clip.mp4");
        assertEquals(base + "/files/clip.mp4", ((WXVideoObject) share(video, WeChatShareUtils.FRIENDS).message.mediaObject).videoUrl);
    }

    private static SendMessageToWX.Req share(WeChatContent content, int scene) {
        // Clearing the field first makes the wait stop only for this call's request.
        ShadowWXApi.last = null;
        WeChatShareUtils.share(content, scene);
        idleUntil(() -> ShadowWXApi.last != null);
        return ShadowWXApi.last;
    }
}
