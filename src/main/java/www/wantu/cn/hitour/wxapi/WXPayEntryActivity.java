package www.wantu.cn.hitour.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import www.wantu.cn.hitour.library.utils.WeiXinUtils;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXPayEntryActivity";

    private IWXAPI api;
    private LocalBroadcastManager localBroadcastManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WeiXinUtils.getIWXAPI(this);

        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the newest delivery when the running activity
        // is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d(TAG, "onPayFinish, errCode = " + resp.errCode);

        // Only the toast text depends on errCode; the broadcast below carries the unchanged value,
        // so receivers make their own decision.
        if(resp.errCode == 0){
            Toast.makeText(this, "支付成功", Toast.LENGTH_LONG).show();
        }else if(resp.errCode == -2){
            Toast.makeText(this, "支付取消", Toast.LENGTH_LONG).show();
        }else{
            Toast.makeText(this, "支付失败", Toast.LENGTH_LONG).show();
        }

        Intent intent = new Intent(("www.wantu.cn.LOCAL_PAY_BROADCAST"));
        // Stored as an int extra, so receivers read it with getIntExtra("errCode", ...).
        intent.putExtra("errCode", resp.errCode);

        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        localBroadcastManager.sendBroadcast(intent);
        // Finishing right after the broadcast closes the activity after each payment result.
        finish();
    }
}
