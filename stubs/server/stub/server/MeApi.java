// Stand-in for the app's backend (see ApiServer): what a signed-in user sends about the app itself.
package stub.server;

class MeApi {

    /** The feedback screen lets a user type at most this many characters. */
    static final int MAX_FEEDBACK = 200;

    private final ApiServer server;
    private final Store store;

    MeApi(ApiServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.signedIn("POST", "suggestion", this::suggestion);
    }

    /** Keeps the feedback for the signed-in user (form userId, content). */
    private Object suggestion(ApiServer.Request request) {
        String content = request.param("content");
        content = content == null ? "" : content.trim();
        if (content.isEmpty()) {
            throw new ApiServer.ApiError(ApiServer.ERROR, "请填写你的问题，我们会认真聆听");
        }
        if (content.length() > MAX_FEEDBACK) {
            throw new ApiServer.ApiError(ApiServer.ERROR, "最多输入" + MAX_FEEDBACK + "个字符");
        }
        store.addFeedback(request.user, request.param("userId"), content);
        return new ApiServer.Answer("提交成功", null);
    }
}
