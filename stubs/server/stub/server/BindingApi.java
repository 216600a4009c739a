// Stand-in for the app's backend (see ApiServer): binding a WeChat or QQ account (binding/add with
// the account and the uploaded proof, then under review) and the user's bindings (binding/info).
package stub.server;

import java.util.LinkedHashMap;
import java.util.Map;

class BindingApi {

    private final ApiServer server;
    private final Bindings bindings;

    BindingApi(ApiServer server) {
        this.server = server;
        this.bindings = server.store.bindings;
    }

    void register() {
        server.signedIn("GET", "binding/info", this::info);
        server.signedIn("POST", "binding/add", this::add);
    }

    /** The signed-in user's bindings (the app's userId query carries its nickname): null where none. */
    private Object info(ApiServer.Request request) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("QQBindInfo", info(bindings.of(request.user.id, Bindings.QQ)));
        data.put("WXBindInfo", info(bindings.of(request.user.id, Bindings.WECHAT)));
        return data;
    }

    private static Map<String, Object> info(Bindings.Binding binding) {
        if (binding == null) {
            return null;
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("createTime", binding.createTime);
        info.put("state", binding.state);
        info.put("userId", Integer.parseInt(binding.userId));
        return info;
    }

    /** userId, sourceNum (the account), sourceUrlKey (the file id of the proof), sourceType 1 WeChat / 2 QQ. */
    private Object add(ApiServer.Request request) {
        int sourceType = request.intParam("sourceType", 0);
        if (sourceType != Bindings.WECHAT && sourceType != Bindings.QQ) {
            throw new ApiServer.ApiError(ApiServer.ERROR, "不支持的账号类型");
        }
        String sourceNum = request.param("sourceNum");
        if (sourceNum == null || sourceNum.trim().isEmpty()) {
            throw new ApiServer.ApiError(ApiServer.ERROR, "请填写您的账号");
        }
        String fileId = request.param("sourceUrlKey");
        if (fileId == null || server.store.files.byId(fileId) == null) {
            throw new ApiServer.ApiError(ApiServer.ERROR, sourceType == Bindings.WECHAT ? "请上传微信认证视频" : "请上传QQ二维码");
        }
        bindings.add(request.user.id, sourceType, sourceNum.trim(), fileId, request.param("userId"));
        return new ApiServer.Answer("提交成功，请等待审核", null);
    }
}
