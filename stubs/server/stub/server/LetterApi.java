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
        server.signedIn("GET", "letter/search/index", r -> feed(r, CircleApi.orCircle(server, r, false, publicLetters()), newestFirst()));
        server.signedIn("GET", "letter/search/hot", r -> feed(r, publicLetters(), mostLiked()));
        server.signedIn("GET", "letter/search/top", r -> feed(r, CircleApi.orCircle(server, r, true, pinned()), newestFirst()));
        server.signedIn("PUT", "thumbup/{letterId}", this::thumbUp);
        server.signedIn("POST", "letter", this::write);
        server.signedIn("DELETE", "letter/{letterId}", this::delete);
        server.signedIn("POST", "letter/{letterId}/_update", this::update);
        server.signedIn("POST", "item/batch", this::buyItems);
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

    /** A free user may put one letter a day on the home page, a VIP five. */
    static final int FREE_PUBLIC_A_DAY = 1;
    static final int VIP_PUBLIC_A_DAY = 5;

    /** Stores a letter (a draft unless isSend is 1) with its files, voice, music and way. */
    Object write(ApiServer.Request request) {
        Store.User user = request.user;
        int isInIndex = request.intParam("isInIndex", 0);
        if (isInIndex == 1) {
            boolean vip = user.vipExpireTime >= System.currentTimeMillis();
            int today = letters.publicToday(user);
            if (vip && today >= VIP_PUBLIC_A_DAY) {
                throw new ApiServer.ApiError(ApiServer.ERROR, "您今日首页公开5封信件已用完，还可以写非首页公开信件");
            }
            if (!vip && today >= FREE_PUBLIC_A_DAY) {
                throw new ApiServer.ApiError(ApiServer.ERROR_ACCESS, "每天只能免费公开一封");
            }
        }
        Letters.Letter letter = letters.write(user, request.param("letterContent"));
        letter.isInIndex = isInIndex;
        letter.isSend = request.intParam("isSend", 0);
        letter.region = request.param("region") == null ? "" : request.param("region");
        String dataContent = request.param("dataContent");
        if (dataContent != null && !dataContent.isEmpty()) {
            for (String fileId : dataContent.split(",")) {
                Files.StoredFile file = server.store.files.byId(fileId.trim());
                if (file == null) {
                    throw new ApiServer.ApiError(ApiServer.ERROR, "文件不存在");
                }
                letter.files.add(new Letters.FileInfo(file.url, file.fileType, 0, 0));
            }
        }
        Files.StoredFile voice = request.param("voiceKey") == null ? null : server.store.files.byId(request.param("voiceKey"));
        if (voice != null) {
            letter.voiceUrl = voice.url;
            letter.voiceDuration = voice.duration;
        }
        String musicId = request.param("musicId");
        if (musicId != null && !musicId.isEmpty() && !"0".equals(musicId)) {
            letter.musicUrl = Catalogue.musicUrl(musicId, server.url());
        }
        way(letter, request);
        if ("userId".equals(letter.postType)) {
            server.store.social.useFreeReply(user.id);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("letterId", letter.letterId);
        return data;
    }

    /** The way the letter travels, read from the fields the writer filled. */
    private static void way(Letters.Letter letter, ApiServer.Request request) {
        String[][] ways = {{"mobile", "mobile"}, {"letterSetId", "letterSet"}, {"reUserId", "userId"}, {"sourceNum", "sourceId"}};
        for (String[] way : ways) {
            String value = request.param(way[0]);
            if (value != null && !value.isEmpty()) {
                letter.postType = way[1];
                letter.postTypeNum = value;
                return;
            }
        }
        letter.postTypeNum = letter.letterId;
    }

    private Letters.Letter own(ApiServer.Request request, String letterId) {
        return letters.own(request.user, letterId);
    }

    /** Sends the letter now or at preSendTime (isSend 1), or keeps it unsent; a sent letter goes to its receiver's inbox. */
    private Object update(ApiServer.Request request) {
        Letters.Letter letter = own(request, request.path.get("letterId"));
        letter.isSend = request.intParam("isSend", letter.isSend);
        if (letter.isSend == 1) {
            String preSendTime = request.param("preSendTime");
            letter.sendTime = preSendTime == null ? System.currentTimeMillis() : Mailbox.parseTime(preSendTime);
            request.user.totalSend++;
            server.store.mailbox.deliverDue(server.store);
        }
        return null;
    }

    /** Buys the listed items for the user's letters: charges their sum, then applies each. */
    private Object buyItems(ApiServer.Request request) {
        double total = 0;
        for (String id : request.param("itemIds").split(",")) {
            if (!id.trim().isEmpty()) {
                double price = server.store.catalogue.price(Integer.parseInt(id.trim()));
                if (price < 0) {
                    throw new ApiServer.ApiError(ApiServer.ERROR, "没有这个商品");
                }
                total += price;
            }
        }
        String paper = request.param("writingPaper");
        if (paper != null && server.store.catalogue.vipPaper(Integer.parseInt(field(paper, "wid")))
                && request.user.vipExpireTime < System.currentTimeMillis()) {
            throw new ApiServer.ApiError(ApiServer.ERROR, "非vip用户不能使用vip信纸");
        }
        ImpressionApi.PaidTags impressionTags = ImpressionApi.paidTags(server, request);
        server.store.catalogue.charge(request.user, total + impressionTags.extraPrice);
        impressionTags.attach();
        for (String notice : new String[]{"sendNotice", "voiceNotice", "wxNotice", "qqNotice"}) {
            if (request.param(notice) != null) {
                own(request, field(request.param(notice), "letterId")).notices.add(notice + " " + request.param(notice));
            }
        }
        String random = request.param("randomLetter");
        if (random != null) {
            Letters.Letter letter = own(request, field(random, "letterId"));
            letter.postType = "randomLetter";
            letter.postTypeNum = letter.letterId;
            server.store.mailbox.deliverDue(server.store);
        }
        String top = request.param("beTop");
        if (top != null) {
            own(request, field(top, "letterId")).betopExpireTime = System.currentTimeMillis() + 86400000L;
        }
        if (paper != null) {
            own(request, field(paper, "letterId")).paperImageUrl = Catalogue.paperUrl(Integer.parseInt(field(paper, "wid")), server.url());
        }
        return new ApiServer.Answer("批量购买成功", null);
    }

    /** A value of the small JSON objects the app sends as form fields. */
    private static String field(String json, String name) {
        Object value = new com.google.gson.Gson().fromJson(json, Map.class).get(name);
        if (value == null) {
            throw new ApiServer.ApiError(ApiServer.ERROR, "缺少" + name);
        }
        return value instanceof Double ? String.valueOf(((Double) value).intValue()) : value.toString();
    }

    private Object delete(ApiServer.Request request) {
        Letters.Letter letter = letters.byId(request.path.get("letterId"));
        if (letter == null || !letter.userId.equals(request.user.id)) {
            throw new ApiServer.ApiError(ApiServer.ERROR, "信件不存在");
        }
        letters.delete(letter);
        return null;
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
