// Stand-in for the app's backend (see ApiServer): sign-in by SMS code or by device, and user profiles.
package stub.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

class UserApi {

    private final ApiServer server;
    private final Store store;

    UserApi(ApiServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.open("POST", "user/sendsms/{mobile}", this::sendSms);
        server.open("POST", "user/login", this::login);
        server.signedIn("GET", "user/{id}", this::user);
    }

    private Object sendSms(ApiServer.Request request) {
        String mobile = request.path.get("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw new ApiServer.ApiError(ApiServer.ERROR, "请输入正确的手机号");
        }
        store.newSmsCode(mobile);
        return new ApiServer.Answer("验证码已发送", new ArrayList<String>());
    }

    private Object login(ApiServer.Request request) {
        String mobile = request.param("mobile");
        String mac = request.param("macAddress");
        Store.User user;
        if (mobile != null) {
            if (!store.takeSmsCode(mobile, request.param("code"))) {
                throw new ApiServer.ApiError(ApiServer.ERROR_LOGIN, "验证码错误");
            }
            user = store.userByMobile(mobile);
            if (user == null) {
                user = store.newUser();
                user.mobile = mobile;
            }
        } else if (mac != null && !mac.isEmpty()) {
            user = store.userByMac(mac);
            if (user == null) {
                user = store.newUser();
            }
        } else {
            throw new ApiServer.ApiError(ApiServer.ERROR_LOGIN, "请使用手机号登录");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        // A device sign-in keeps the token that the user holds; only a user without one gets one.
        data.put("token", mobile == null && user.token != null ? user.token : store.signIn(user, mac));
        data.put("id", user.id);
        return data;
    }

    private Object user(ApiServer.Request request) {
        String id = request.path.get("id");
        Store.User user = "_self".equals(id) ? request.user : store.userById(id);
        if (user == null) {
            throw new ApiServer.ApiError(ApiServer.ERROR, "用户不存在");
        }
        return profile(user);
    }

    static Map<String, Object> profile(Store.User user) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", user.id);
        data.put("mobile", user.mobile);
        data.put("region", user.region);
        data.put("createTime", user.createTime);
        data.put("totalSend", user.totalSend);
        data.put("totalReceive", user.totalReceive);
        data.put("vipExpireTime", user.vipExpireTime);
        data.put("nobelExpireTime", user.nobelExpireTime);
        return data;
    }
}
