// Stand-in for the app's backend (see ApiServer): the circles (密圈), their tabs' feeds, publishing.
package stub.server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

class CircleApi {

    private final ApiServer server;
    private final Circles circles;
    private final LetterApi letterApi;
    /** Held while a letter is checked against the day's quota and written, so two at once count right. */
    private final Object publishing = new Object();

    CircleApi(ApiServer server) {
        this.server = server;
        this.circles = server.store.circles;
        this.letterApi = new LetterApi(server);
    }

    void register() {
        server.signedIn("GET", "circle/tags", r -> Circles.list());
        server.signedIn("POST", "letter/publishCircle", this::publish);
    }

    /**
     * The filter of letter/search/index (pinned false) and letter/search/top (pinned true): a
     * circle tab sends circleId and region and gets that circle's letters (Circles.feed);
     * without circleId the feed keeps its own filter.
     */
    static Predicate<Letters.Letter> orCircle(ApiServer server, ApiServer.Request request, boolean pinned,
                                              Predicate<Letters.Letter> otherwise) {
        String circleId = request.param("circleId");
        if (circleId == null || circleId.trim().isEmpty()) {
            return otherwise;
        }
        return server.store.circles.feed(server.store, request.user, circleId.trim(), request.param("region"), pinned);
    }

    /** A letter published into a circle: sent at once, not on the home page, within the day's quota. */
    private Object publish(ApiServer.Request request) {
        Store.User user = request.user;
        String circleId = request.param("circleId") == null ? null : request.param("circleId").trim();
        if (circleId == null || Circles.name(circleId) == null) {
            throw new ApiServer.ApiError(ApiServer.ERROR, "请选择要发布的圈子");
        }
        if (blank(request.param("letterContent")) && blank(request.param("voiceKey")) && blank(request.param("dataContent"))) {
            throw new ApiServer.ApiError(ApiServer.ERROR, "请填写信件内容");
        }
        synchronized (publishing) {
            if (circles.publishedToday(user) >= Circles.quota(user)) {
                throw new ApiServer.ApiError(ApiServer.ERROR, Circles.QUOTA_MESSAGE);
            }
            Letters.Letter letter = writeLetter(request);
            synchronized (server.store.letters) {
                letter.circleId = circleId;
            }
            circles.countPublished(user);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("letterId", letter.letterId);
            return data;
        }
    }

    /** Writes the letter with POST letter's code, from the letter's own fields only: sent, not on the home page. */
    private Letters.Letter writeLetter(ApiServer.Request request) {
        ApiServer.Request letterForm = new ApiServer.Request("POST");
        letterForm.user = request.user;
        for (String field : new String[]{"letterContent", "dataContent", "voiceKey", "musicId", "region"}) {
            if (request.param(field) != null) {
                letterForm.form.put(field, request.param(field));
            }
        }
        letterForm.form.put("isInIndex", "0");
        letterForm.form.put("isSend", "1");
        Map<?, ?> written = (Map<?, ?>) letterApi.write(letterForm);
        return server.store.letters.byId((String) written.get("letterId"));
    }

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
