// Stand-in for the app's backend (see ApiServer): impressions (痕迹): tags, recording, search, bought tags.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ImpressionApi {

    private final ApiServer server;
    private final Impressions impressions;
    private final LetterApi letterApi;

    ImpressionApi(ApiServer server) {
        this.server = server;
        this.impressions = server.store.impressions;
        this.letterApi = new LetterApi(server);
    }

    void register() {
        server.signedIn("GET", "impression/tags", r -> Impressions.tags());
        server.signedIn("POST", "impression/save", this::save);
        server.signedIn("GET", "impression/search", this::search);
    }

    /** Records an impression: the person, the free tags, and the letter that tells it. */
    private Object save(ApiServer.Request request) {
        Map<String, String> person = new LinkedHashMap<>();
        for (String field : Impressions.FIELDS) {
            String value = request.param(field);
            person.put(field, value == null ? "" : value.trim());
        }
        if (person.get("name").isEmpty() && person.get("mobile").isEmpty() && person.get("wxNum").isEmpty()
                && person.get("qqNum").isEmpty()) {
            throw new ApiServer.ApiError(ApiServer.ERROR, "名字、手机号、微信号、QQ号必须填写一项");
        }
        if (!"1".equals(person.get("sex")) && !"0".equals(person.get("sex"))) {
            throw new ApiServer.ApiError(ApiServer.ERROR, "请选择性别");
        }
        List<Integer> tags = tagIds(request.param("tags"));
        for (Integer tag : tags) {
            int type = Impressions.tagType(tag);
            if (type < 0) {
                throw new ApiServer.ApiError(ApiServer.ERROR, "标签不存在");
            }
            if (type == 1) {
                throw new ApiServer.ApiError(ApiServer.ERROR, "印象标签需购买后添加");
            }
        }
        Letters.Letter letter = writeLetter(request);
        Impressions.Impression impression = impressions.add(request.user, letter.letterId, person, tags);
        return impressions.info(impression);
    }

    /** One page (from 1) of the impressions, newest first, that match every form field given. */
    private Object search(ApiServer.Request request) {
        Map<String, String> wanted = new LinkedHashMap<>();
        for (String field : Impressions.FIELDS) {
            String value = request.param(field);
            if (value != null && !value.trim().isEmpty()) {
                wanted.put(field, value.trim());
            }
        }
        List<Integer> wantedTags = tagIds(request.param("tags"));
        int page = Math.max(1, request.intParam("page", 1));
        int size = Math.max(1, request.intParam("size", 10));
        int skip = (page - 1) * size;
        List<Map<String, Object>> found = new ArrayList<>();
        for (Impressions.Impression impression : impressions.newestFirst()) {
            Letters.Letter letter = server.store.letters.byId(impression.letterId);
            if (letter == null || !matches(impression, wanted) || !impressions.tagsOf(impression).containsAll(wantedTags)) {
                continue;
            }
            if (skip > 0) {
                skip--;
                continue;
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("impressionLetter", Letters.record(letter, request.user));
            bean.put("impressionInfo", impressions.info(impression));
            List<Map<String, Object>> tagInfos = new ArrayList<>();
            for (Integer tag : impressions.tagsOf(impression)) {
                tagInfos.add(Impressions.tag(tag));
            }
            bean.put("tagInfos", tagInfos);
            found.add(bean);
            if (found.size() == size) {
                break;
            }
        }
        return found;
    }

    private static boolean matches(Impressions.Impression impression, Map<String, String> wanted) {
        for (Map.Entry<String, String> field : wanted.entrySet()) {
            if (!field.getValue().equals(impression.person.get(field.getKey()))) {
                return false;
            }
        }
        return true;
    }

    /** Writes the letter with POST letter's code, from the letter's own fields only: kept off the home page. */
    private Letters.Letter writeLetter(ApiServer.Request request) {
        ApiServer.Request letterForm = new ApiServer.Request("POST");
        letterForm.user = request.user;
        for (String field : new String[]{"letterContent", "dataContent", "voiceKey"}) {
            if (request.param(field) != null) {
                letterForm.form.put(field, request.param(field));
            }
        }
        letterForm.form.put("isInIndex", "0");
        letterForm.form.put("isSend", "1");
        Map<?, ?> written = (Map<?, ?>) letterApi.write(letterForm);
        return server.store.letters.byId((String) written.get("letterId"));
    }

    /** Tag ids as the app sends them, "3,7," (the last comma is there). */
    private static List<Integer> tagIds(String tags) {
        List<Integer> ids = new ArrayList<>();
        if (tags == null) {
            return ids;
        }
        for (String id : tags.split(",")) {
            if (id.trim().isEmpty()) {
                continue;
            }
            try {
                Integer tag = Integer.valueOf(id.trim());
                if (!ids.contains(tag)) {
                    ids.add(tag);
                }
            } catch (NumberFormatException e) {
                throw new ApiServer.ApiError(ApiServer.ERROR, "标签不存在");
            }
        }
        return ids;
    }

    /**
     * The impression tags an item/batch call buys (form field impressionTag
     * {"impressionId","tags"}): checked before the wallet is charged, attached after. itemIds
     * names 80001 once, but the price is per tag newly added, so extraPrice puts right what
     * itemIds' sum charged for 80001.
     */
    static PaidTags paidTags(ApiServer server, ApiServer.Request request) {
        String json = request.param("impressionTag");
        if (json == null) {
            return new PaidTags(null, null, new ArrayList<>(), 0);
        }
        Map<?, ?> bean;
        try {
            bean = new Gson().fromJson(json, Map.class);
        } catch (JsonParseException e) {
            bean = null;
        }
        if (bean == null) {
            throw new ApiServer.ApiError(ApiServer.ERROR, "缺少impressionTag");
        }
        Impressions impressions = server.store.impressions;
        Impressions.Impression impression = impressions.byId(text(bean.get("impressionId")));
        if (impression == null || !impression.userId.equals(request.user.id)) {
            throw new ApiServer.ApiError(ApiServer.ERROR, "痕迹不存在");
        }
        List<Integer> tags = tagIds(text(bean.get("tags")));
        if (tags.isEmpty()) {
            throw new ApiServer.ApiError(ApiServer.ERROR, "请选择印象标签");
        }
        List<Integer> added = new ArrayList<>();
        List<Integer> had = impressions.tagsOf(impression);
        for (Integer tag : tags) {
            if (Impressions.tagType(tag) != 1) {
                throw new ApiServer.ApiError(ApiServer.ERROR, "标签不存在");
            }
            if (!had.contains(tag)) {
                added.add(tag);
            }
        }
        double price = server.store.catalogue.price(Impressions.TAG_ITEM);
        int listed = 0;
        String itemIds = request.param("itemIds");
        for (String id : itemIds == null ? new String[0] : itemIds.split(",")) {
            if (String.valueOf(Impressions.TAG_ITEM).equals(id.trim())) {
                listed++;
            }
        }
        return new PaidTags(impressions, impression, added, price * added.size() - price * listed);
    }

    /** Impression tags to attach once paid for. */
    static class PaidTags {
        private final Impressions impressions;
        private final Impressions.Impression impression;
        private final List<Integer> tags;
        /** What to charge on top of itemIds' sum (less than 0 when itemIds listed 80001 too often). */
        final double extraPrice;

        PaidTags(Impressions impressions, Impressions.Impression impression, List<Integer> tags, double extraPrice) {
            this.impressions = impressions;
            this.impression = impression;
            this.tags = tags;
            this.extraPrice = extraPrice;
        }

        void attach() {
            if (impression != null) {
                impressions.addTags(impression, tags);
            }
        }
    }

    private static String text(Object value) {
        if (value == null) {
            return null;
        }
        return value instanceof Double ? String.valueOf(((Double) value).intValue()) : value.toString();
    }
}
