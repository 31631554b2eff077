/*
 * Connects the app to Weixin for OAuth login and for sharing. authorize sends an auth request, and
 * the reply comes back through handleResponse, which needs an event handler set by
 * setIWXAPIEventHandler. A successful auth code goes to doLogin, which trades it for a Token over
 * HTTP and passes it to loginLeanCloud; updateUserInfo later uses the stored token to fetch the
 * profile. shareTo builds a message for the scene chosen by setShareType and stores the callback
 * that onResp reports share results to.
 */
package com.sellatec.max.app.sns.weixin;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.avos.avoscloud.AVUser;
import com.sellatec.max.app.entity.Entity;
import com.sellatec.max.app.sns.AuthCallback;
import com.sellatec.max.app.sns.AuthException;
import com.sellatec.max.app.sns.BaseAuth;
import com.sellatec.max.app.sns.Share;
import com.sellatec.max.app.sns.ShareCallback;
import com.sellatec.max.app.sns.ShareObject;
import com.sellatec.max.app.sns.ShareResponse;
import com.sellatec.max.app.util.ImageUtils;
import com.sellatec.max.app.util.LogUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

public class Weixin extends BaseAuth implements Share {

    /**
     * Token exchange endpoint, filled in order with app id, app secret and the one-time auth code.
     */
    public static final String ACCESS_URL_FMT = "https://api.weixin.qq.com/sns/oauth2/access_token" +
            "?appid=%s&secret=%s&code=%s&grant_type=authorization_code";
    /**
     * Profile endpoint, filled with the access token and then the openid from the token reply.
     */
    public static final String USERINFO_URL_FMT = "https://api.weixin.qq.com/sns/userinfo" +
            "?access_token=%s&openid=%s";

    private Context mContext;
    private IWXAPI mApi;
    /**
     * Must be set before handleResponse, or incoming intents are dropped and never reach the SDK.
     */
    private IWXAPIEventHandler mEventHandler;
    /**
     * Replaced by each shareTo call and read by onResp, so only the latest share's callback is
     * notified.
     */
    private ShareCallback mCallback;
    /**
     * Starts at 0, which is SHARE_TYPE_SESSION, until setShareType changes it.
     */
    private int mShareType;
    /**
     * Written by doLogin after a successful exchange and read by updateUserInfo; it stays null
     * until then.
     */
    Token mToken;

    public static final int SHARE_TYPE_SESSION = 0;
    public static final int SHARE_TYPE_TIMELINE = 1;

    public Weixin(Context context) {
        mContext = context;
        // Creates the SDK handle with signature checking on and registers the app id once per
        // instance.
        mApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WEIXIN_APP_ID", true);
        mApi.registerApp("YOUR_WEIXIN_APP_ID");
    }

    /**
     * Appends the current epoch millis to the type, so "webpage" at 1234 ms gives "webpage1234"; a
     * null type yields the millis alone.
     */
    private String buildTransaction(final String type) {
        final String timestamp = String.valueOf(System.currentTimeMillis());
        return (type == null) ? timestamp : type + timestamp;
    }

    private String createAccessTokenUrl(String code) {
        return String.format(ACCESS_URL_FMT, "YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET", code);
    }

    private String createUserInfoUrl(String accessToken, String openid) {
        return String.format(USERINFO_URL_FMT, accessToken, openid);
    }

    /**
     * Swaps the auth code for a Token. On success it stores the token and signs in through
     * loginLeanCloud under the "weixin" platform name with the openid. On failure it notifies
     * mAuthCallback if one is set.
     */
    private void doLogin(String code) {
        mHttpClient.get(createAccessTokenUrl(code), new OpenApiResponseHandler<Token>() {

            @Override
            protected Token getEntity(String jsonData) {
                return Entity.fromJson(jsonData, Token.class);
            }

            @Override
            protected void onResult(Token result, AuthException exception) {
                if (exception == null) {
                    mToken = result;
                    loginLeanCloud(mToken.getAccessToken(), mToken.getExpiredAt(), "weixin", mToken.getOpenid());
                } else {
                    if (mAuthCallback != null) {
                        mAuthCallback.onResult(exception);
                    }
                }

            }
        });
    }

    /**
     * SHARE_TYPE_SESSION maps to the chat scene; every other value, including SHARE_TYPE_TIMELINE
     * and unknown numbers, maps to the timeline.
     */
    private int getScene() {
        return (mShareType == SHARE_TYPE_SESSION) ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
    }

    /**
     * Fetches the profile for the token and openid, then copies the name, the gender and, when
     * present, the avatar onto author; failures are only logged.
     */
    private void getUserInfo(final AVUser author, String accessToken, String openid) {
        String url = createUserInfoUrl(accessToken, openid);
        mHttpClient.get(url, new OpenApiResponseHandler<UserInfo>() {

            @Override
            protected UserInfo getEntity(String jsonData) {
                return Entity.fromJson(jsonData, UserInfo.class);
            }

            @Override
            protected void onResult(UserInfo result, AuthException exception) {
                if (exception != null) {
                    LogUtils.logError("get Weixin User error:" + exception.getMessage());
                } else {
                    // A null or empty nickname falls back to a fixed default display name.
                    String name = TextUtils.isEmpty(result.getNickname()) ? "微信用户" : result.getNickname();
                    author.put("name", name);
                    author.put("gender", result.getAVUserGender());

                    if (!TextUtils.isEmpty(result.getHeadimgurl())) {
                        updateUserAvatar(author, result.getHeadimgurl());
                    }
                }
            }
        });
    }

    /**
     * Shares by file path, so obj.getImage() must be non-null here.
     */
    private WXImageObject getWXImageObject(ShareObject obj) {
        WXImageObject imageObj = new WXImageObject();
        imageObj.imagePath = obj.getImage().getAbsolutePath();
        return imageObj;
    }

    /**
     * Maps the ShareObject type to a message: 0 is a webpage with title, description and optional
     * thumbnail, 1 an image, 2 text, and 3 depends on the scene; any other type returns null.
     */
    private WXMediaMessage getWXMediaMessage(ShareObject obj, final int scene) {
        WXMediaMessage msg = null;

        switch (obj.getShareType()) {
            case 0:
                msg = new WXMediaMessage(getWXWebpageObject(obj));
                msg.title = obj.getTitle();
                msg.description = obj.getDescription();
                File file = obj.getImage();
                // The thumbnail is added only when the image file exists, scaled through
                // ImageUtils to 120 by 120.
                if (file != null && file.exists())
                    msg.setThumbImage(ImageUtils.loadScaledBitmap(file, 120, 120, 32));
                break;
            case 1:
                msg = new WXMediaMessage(getWXImageObject(obj));
                break;
            case 2:
                msg = new WXMediaMessage(getWXTextObject(obj));
                break;
            case 3:
                // webpage for a session, image for the timeline
                if (scene == SendMessageToWX.Req.WXSceneSession) {
                    msg = new WXMediaMessage(getWXWebpageObject(obj));
                    msg.title = obj.getTitle();
                    msg.description = obj.getDescription();
                    // Reuses the file variable declared under case 0, which is in scope for the
                    // whole switch block.
                    file = obj.getImage();
                    if (file != null && file.exists())
                        msg.setThumbImage(ImageUtils.loadScaledBitmap(file, 120, 120, 32));
                } else {
                    msg = new WXMediaMessage(getWXImageObject(obj));
                }
                break;
            default:
                break;
        }
        return msg;
    }

    private WXTextObject getWXTextObject(ShareObject obj) {
        WXTextObject textObj = new WXTextObject(obj.getContent());
        return textObj;
    }

    private WXWebpageObject getWXWebpageObject(ShareObject obj) {
        WXWebpageObject webPageObj = new WXWebpageObject();
        webPageObj.webpageUrl = obj.getUrl();
        return webPageObj;
    }

    /**
     * After BaseAuth's own authorize, asks for the snsapi_userinfo scope that the later userinfo
     * call relies on. The state field carries the ApplicationInfo name, and the reply arrives
     * later through handleResponse.
     */
    @Override
    public void authorize(AuthCallback callback, boolean sso) {
        super.authorize(callback, sso);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = mContext.getApplicationInfo().name;
        mApi.sendReq(req);
    }

    /**
     * The SDK calls back into mEventHandler, so Weixin.onResp runs only if that handler forwards
     * to it.
     */
    @Override
    public void handleResponse(Intent intent) {
        if (mEventHandler != null) {
            mApi.handleIntent(intent, mEventHandler);
        }
    }

    @Override
    public void onAuthorizeResult(int requestCode, int resultCode, Intent data) {
    }

    public void onReq(final BaseReq req) {
        switch (req.getType()) {
        }
    }

    /**
     * Only a successful SendAuth reply starts login. Every other reply, including a failed auth,
     * becomes a ShareResponse for mCallback, and ERR_OK on that path gets the default
     * ShareResponse.
     */
    public void onResp(final BaseResp resp) {
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            SendAuth.Resp sendAuthResp = (SendAuth.Resp) resp;
            doLogin(sendAuthResp.code);
        } else {
            ShareResponse resp_ = null;

            switch (resp.errCode) {

                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    resp_ = new ShareResponse(resp.errCode, "认证失败");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    resp_ = new ShareResponse(resp.errCode, "取消分享");
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    resp_ = new ShareResponse();
                    break;
                default:
                    resp_ = new ShareResponse(resp.errCode, "未知错误");
                    break;
            }
            LogUtils.logInfo("Get ShareResponse: " + resp_);
            if (mCallback != null) {
                mCallback.onShareResponse(resp_);
            }
        }
    }


    public void setIWXAPIEventHandler(IWXAPIEventHandler eventHandler) {
        mEventHandler = eventHandler;
    }

    public void setShareType(int type) {
        mShareType = type;
    }

    /**
     * Stores the callback first so onResp can find it, then builds the message for the current
     * scene and sends it. The transaction id always uses the "webpage" prefix, whatever the share
     * type.
     */
    @Override
    public void shareTo(ShareObject shareObj, ShareCallback callback) {
        mCallback = callback;
        WXMediaMessage msg = getWXMediaMessage(shareObj, getScene());
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.scene = getScene();
        req.message = msg;
        mApi.sendReq(req);
    }

    /**
     * Fetches the profile only once doLogin has stored a token; before that the call does nothing.
     */
    @Override
    protected void updateUserInfo(AVUser author) {
        if (mToken != null)
            getUserInfo(author, mToken.getAccessToken(), mToken.getOpenid());
    }
}
