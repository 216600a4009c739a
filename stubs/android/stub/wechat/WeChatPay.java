// Stand-in for the WeChat app's payment (a vendor app and service that can't be had here). It opens
// the order's pay page (the payHtml of wallet/recharge, a URL on the merchant's server) as the
// user would pay there, then answers the app as WeChat does: it starts <package>.wxapi.WXPayEntryActivity
// with a PayResp through the WeChat SDK's own message channel. The user cancels (-2) unless a
// test's own call has set pays(true); then the page is paid (the server marks the order paid) and
// the answer is 0, or -1 when the page refuses.
package stub.wechat;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

public final class WeChatPay {

    private static volatile boolean pays;

    private WeChatPay() {
    }

    /** Whether the user pays the next orders (false: the user cancels). */
    public static void pays(boolean pay) {
        pays = pay;
    }

    public static void pay(Context context, String payHtml) {
        Context app = context.getApplicationContext();
        new Thread(() -> {
            int errCode = pays ? payPage(payHtml) : BaseResp.ErrCode.ERR_USER_CANCEL;
            new Handler(Looper.getMainLooper()).post(() -> answer(app, errCode));
        }).start();
    }

    private static int payPage(String payHtml) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(payHtml).openConnection();
            connection.setRequestMethod("POST");
            try (InputStream in = connection.getInputStream(); Scanner body = new Scanner(in, "UTF-8")) {
                return body.useDelimiter("\\A").hasNext() && body.next().contains("\"code\":20000")
                        ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_COMM;
            }
        } catch (Exception e) {
            return BaseResp.ErrCode.ERR_COMM;
        }
    }

    private static void answer(Context context, int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = context.getPackageName();
        args.targetClassName = context.getPackageName() + ".wxapi.WXPayEntryActivity";
        args.content = "weixin://sendresp?appid=" + context.getPackageName();
        args.bundle = bundle;
        MMessageActV2.send(context, args);
    }
}
