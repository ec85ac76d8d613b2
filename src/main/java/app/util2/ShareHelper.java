/*
 * Shares a WeChat mini-program card to a chat through the WeChat open SDK. shareMiniProgram stops
 * with a toast when WeChat is not installed. Otherwise it builds the mini-program object, renders
 * a drawable resource into a JPEG thumbnail and sends the request. shareInvite fills an invite
 * path with the current user's id and shares it with a fixed title and cover.
 */
package app.util2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.valmeto.classify.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.util.IllegalFormatException;

public class ShareHelper {
    
    public static void shareMiniProgram(String path, String title, int icon) {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), "YOUR_WECHAT_APP_ID", false);
        // Returns before building anything, so no request is sent when the app is absent.
        if (!msgApi.isWXAppInstalled()) {
            ToastUtils.showShort("您的手机未安装微信");
            return ;
        }

        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://www.sorting.example/";
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPROGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";
        miniProgramObj.path = path;
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;
        msg.description = "";
        Context context = Utils.getApp();
        // The thumbnail comes from the application context, not from the top activity used for the
        // API. A missing drawable leaves thumbData null.
        Drawable drawable = context.getDrawable(icon);
        byte[] thumbData = null;
        Bitmap thumb;
        if (drawable == null) {
            thumb = null;
        } else {
            Canvas canvas = new Canvas();
            // The drawable is drawn at its intrinsic size into an ARGB_8888 bitmap and then
            // compressed as JPEG at quality 50, which drops the alpha channel and keeps the byte
            // array small.
            thumb = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            canvas.setBitmap(thumb);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawable.draw(canvas);
        }
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        if (thumb != null) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            thumb.compress(format, 50, output);
            thumbData = output.toByteArray();
        }
        msg.thumbData = thumbData;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Appending the current time in milliseconds gives each request its own transaction id.
        req.transaction = "miniProgram" + System.currentTimeMillis();
        req.message = msg;
        // WXSceneSession sends the card to a chat conversation rather than to moments or
        // favourites.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        msgApi.sendReq(req);
    }

    /**
     * 分享给好友
     */
    public static void shareInvite() {
        String userId = UserSession.getInstance().getUserId();
        String path = "/pages/openScreen/openScreen?inviteData=%s&share=2&shareUserId=%s&activityId=2";
        try {
            // Both placeholders take the user id, so it serves as both inviteData and shareUserId.
            // If formatting throws, the unformatted path is shared.
            path = String.format(path, userId, userId);
        } catch (IllegalFormatException e) {
            e.printStackTrace();
        }
        shareMiniProgram(path, "和我一起分类拍照，免费拿鸡蛋", R.drawable.ic_share_cover1);
    }
}
