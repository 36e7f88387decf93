package www.wantu.cn.hitour.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import rx.subscriptions.CompositeSubscription;

import www.wantu.cn.hitour.library.activity.BaseActivity;
import www.wantu.cn.hitour.library.utils.WeiXinUtils;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    private static final String TAG = "WXEntryActivity";

    private static final int RETURN_MSG_TYPE_SHARE = 2;

    /**
     * Values stored under RESULT_CODE: the 1000s describe share outcomes and the 2000s login
     * outcomes, so one receiver on a single action can tell both flows apart.
     */
    public static final int SHARE_RESULT_SUCCESS = 1000;
    public static final int SHARE_RESULT_CANCEL = 1001;
    public static final int LOGIN_RESULT_SUCCESS = 2000;
    public static final int LOGIN_RESULT_CANCEL = 2001;

    /**
     * Extra keys for the login/share broadcast; PRE_AUTH_CODE is put only when RESULT_CODE is
     * LOGIN_RESULT_SUCCESS.
     */
    public static final String PRE_AUTH_CODE = "pre_auth_code";
    public static final String RESULT_CODE = "RESULT_CODE";

    /**
     * Created in onCreate and cleared in onDestroy, so onDestroy relies on onCreate having run
     * first.
     */
    private CompositeSubscription subscriptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent parses the intent WeChat launched this activity with and calls onReq or
        // onResp on this handler.
        IWXAPI api = WeiXinUtils.getIWXAPI(this);
        api.handleIntent(getIntent(), this);

        subscriptions = new CompositeSubscription();
    }

    /**
     * Requests started from the WeChat side are ignored; only responses to this app's own login
     * and share calls are acted on.
     */
    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // The type tells which call produced the response: COMMAND_SENDAUTH for login,
        // COMMAND_SENDMESSAGE_TO_WX for sharing. Any other type sends no broadcast and only
        // finishes.
        int type = resp.getType();

        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
        Intent intent;

        // Every branch ends with finish(), so the activity closes after handling a single
        // response.
        switch (resp.errCode) {
            // A denied authorization is reported exactly like a user cancel: LOGIN_RESULT_CANCEL
            // for login, or SHARE_RESULT_CANCEL plus a toast for sharing.
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                finish();
                if (type == ConstantsAPI.COMMAND_SENDAUTH) {
                    intent = new Intent("www.wantu.cn.LOCAL_WXLOGIN_AND_WXSHARE_BROADCAST");
                    intent.putExtra(RESULT_CODE, LOGIN_RESULT_CANCEL);
                    localBroadcastManager.sendBroadcast(intent);
                } else if (type == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                    intent = new Intent(("www.wantu.cn.LOCAL_WXLOGIN_AND_WXSHARE_BROADCAST"));
                    intent.putExtra(RESULT_CODE, SHARE_RESULT_CANCEL);
                    localBroadcastManager.sendBroadcast(intent);
                    Toast.makeText(WXEntryActivity.this, "取消了微信分享", Toast.LENGTH_LONG).show();
                }
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                if (type == ConstantsAPI.COMMAND_SENDAUTH) {
                    intent = new Intent("www.wantu.cn.LOCAL_WXLOGIN_AND_WXSHARE_BROADCAST");
                    intent.putExtra(RESULT_CODE, LOGIN_RESULT_CANCEL);
                    localBroadcastManager.sendBroadcast(intent);
                } else if (type == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                    intent = new Intent(("www.wantu.cn.LOCAL_WXLOGIN_AND_WXSHARE_BROADCAST"));
                    intent.putExtra(RESULT_CODE, SHARE_RESULT_CANCEL);
                    localBroadcastManager.sendBroadcast(intent);
                    Toast.makeText(WXEntryActivity.this, "取消了微信分享", Toast.LENGTH_LONG).show();
                }
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK:
                if (type == ConstantsAPI.COMMAND_SENDAUTH) {
                    // The cast holds because a COMMAND_SENDAUTH response is delivered as
                    // SendAuth.Resp; its code field is forwarded to receivers under PRE_AUTH_CODE.
                    SendAuth.Resp sendAuthResp = (SendAuth.Resp) resp;
                    String preAuthCode = sendAuthResp.code;
                    intent = new Intent("www.wantu.cn.LOCAL_WXLOGIN_AND_WXSHARE_BROADCAST");
                    intent.putExtra(RESULT_CODE, LOGIN_RESULT_SUCCESS);
                    intent.putExtra(PRE_AUTH_CODE, preAuthCode);
                    localBroadcastManager.sendBroadcast(intent);
                } else if (type == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                    // The toast is shown before the broadcast, so the user sees feedback even if
                    // no receiver is registered.
                    Toast.makeText(WXEntryActivity.this, "微信分享成功", Toast.LENGTH_LONG).show();

                    intent = new Intent(("www.wantu.cn.LOCAL_WXLOGIN_AND_WXSHARE_BROADCAST"));
                    intent.putExtra(RESULT_CODE, SHARE_RESULT_SUCCESS);
                    localBroadcastManager.sendBroadcast(intent);
                }
                finish();
                break;
            // Any other error code is reported as a cancel rather than as a separate failure, so
            // receivers only ever see success or cancel. Unlike the cancel branches, no toast is
            // shown here for sharing.
            default:
                if (type == ConstantsAPI.COMMAND_SENDAUTH) {
                    intent = new Intent("www.wantu.cn.LOCAL_WXLOGIN_AND_WXSHARE_BROADCAST");
                    intent.putExtra(RESULT_CODE, LOGIN_RESULT_CANCEL);
                    localBroadcastManager.sendBroadcast(intent);
                } else if (type == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                    intent = new Intent(("www.wantu.cn.LOCAL_WXLOGIN_AND_WXSHARE_BROADCAST"));
                    intent.putExtra(RESULT_CODE, SHARE_RESULT_CANCEL);
                    localBroadcastManager.sendBroadcast(intent);
                }
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Drops any subscriptions held in the composite before the activity is torn down.
        subscriptions.clear();
        super.onDestroy();
    }
}
