// Stand-in for the app's backend (see ApiServer): the public feeds and likes.
package stub.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

class LetterApi {

    private final ApiServer server;
    private final Letters letters;

    LetterApi(ApiServer server) {
        this.server = server;
        this.letters = server.store.letters;
    }

    void register() {
        server.signedIn("GET", "letter/search/index", r -> feed(r, publicLetters(), newestFirst()));
        server.signedIn("GET", "letter/search/hot", r -> feed(r, publicLetters(), mostLiked()));
        server.signedIn("GET", "letter/search/top", r -> feed(r, pinned(), newestFirst()));
        server.signedIn("PUT", "thumbup/{letterId}", this::thumbUp);
    }

    private static Predicate<Letters.Letter> publicLetters() {
        return letter -> letter.isInIndex == 1 && letter.isSend == 1;
    }

    private static Predicate<Letters.Letter> pinned() {
        long now = System.currentTimeMillis();
        return letter -> letter.isInIndex == 1 && letter.isSend == 1 && letter.betopExpireTime > now;
    }

    /** Pinned letters first, then the newest. */
    private static Comparator<Letters.Letter> newestFirst() {
        long now = System.currentTimeMillis();
        return Comparator.comparing((Letters.Letter l) -> l.betopExpireTime <= now)
                .thenComparing(l -> l.letterId, Comparator.reverseOrder());
    }

    private static Comparator<Letters.Letter> mostLiked() {
        return Comparator.comparing((Letters.Letter l) -> -(l.likes.size() + l.commentNum))
                .thenComparing(l -> l.letterId, Comparator.reverseOrder());
    }

    private Object feed(ApiServer.Request request, Predicate<Letters.Letter> filter, Comparator<Letters.Letter> order) {
        List<Map<String, Object>> records = new ArrayList<>();
        for (Letters.Letter letter : letters.page(filter, order, request.intParam("page", 1), request.intParam("size", 10))) {
            records.add(Letters.record(letter, request.user));
        }
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("records", records);
        page.put("current", request.intParam("page", 1));
        return page;
    }

    private Object thumbUp(ApiServer.Request request) {
        Letters.Letter letter = letters.byId(request.path.get("letterId"));
        if (letter == null) {
            throw new ApiServer.ApiError(ApiServer.ERROR, "信件不存在");
        }
        synchronized (letters) {
            if (!letter.likes.add(request.user.id)) {
                throw new ApiServer.ApiError(ApiServer.ERROR, "该内容您已点赞");
            }
        }
        return null;
    }
}
