// Stand-in for the app's backend (see ApiServer): impressions (痕迹) of people, and their tags.
package stub.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Impressions {

    /** The item that buys impression tags (tagType 1), priced per tag in Catalogue. */
    static final int TAG_ITEM = 80001;

    /** The form fields that describe the person, as the app's FillMessageView names them. */
    static final String[] FIELDS = {"name", "wxNum", "mobile", "qqNum", "sex", "birthday", "height", "bornCity", "stuCity", "liveCity"};

    /** Tags: tagId, tagType (0 free, 1 an impression tag bought with item 80001), tagName, sort. */
    private static final Object[][] TAGS = {
            {1, 0, "温柔", 1}, {2, 0, "幽默", 2}, {3, 0, "靠谱", 3}, {4, 0, "高冷", 4}, {5, 0, "话痨", 5}, {6, 0, "爱笑", 6},
            {101, 1, "初恋", 1}, {102, 1, "白月光", 2}, {103, 1, "暗恋对象", 3}, {104, 1, "心动过", 4}, {105, 1, "老朋友", 5},
    };

    /** When the tags were put up: this server's start. */
    private static final long TAGS_TIME = System.currentTimeMillis();

    public static class Impression {
        public final String impressionId;
        /** Who recorded it. */
        public final String userId;
        /** The letter that tells the impression, in Letters. */
        public final String letterId;
        /** The person, field by field (FIELDS); sex is "1" for 男 and "0" otherwise. */
        public final Map<String, String> person = new LinkedHashMap<>();
        /** The tag ids, free ones first, then the impression tags as they were bought. */
        public final List<Integer> tags = new ArrayList<>();
        public final long createTime = System.currentTimeMillis();
        public long updateTime = createTime;

        Impression(String impressionId, String userId, String letterId) {
            this.impressionId = impressionId;
            this.userId = userId;
            this.letterId = letterId;
        }
    }

    private final List<Impression> impressions = new ArrayList<>();
    private int nextImpression = 1;

    synchronized void clear() {
        impressions.clear();
        nextImpression = 1;
    }

    synchronized Impression add(Store.User author, String letterId, Map<String, String> person, List<Integer> tags) {
        Impression impression = new Impression(String.valueOf(nextImpression++), author.id, letterId);
        impression.person.putAll(person);
        impression.tags.addAll(tags);
        impressions.add(impression);
        return impression;
    }

    public synchronized Impression byId(String impressionId) {
        for (Impression impression : impressions) {
            if (impression.impressionId.equals(impressionId)) {
                return impression;
            }
        }
        return null;
    }

    /** Every impression, newest first. */
    public synchronized List<Impression> newestFirst() {
        List<Impression> all = new ArrayList<>(impressions);
        java.util.Collections.reverse(all);
        return all;
    }

    /** Adds the tags it does not have yet. */
    synchronized void addTags(Impression impression, List<Integer> tags) {
        for (Integer tag : tags) {
            if (!impression.tags.contains(tag)) {
                impression.tags.add(tag);
            }
        }
        impression.updateTime = System.currentTimeMillis();
    }

    public synchronized List<Integer> tagsOf(Impression impression) {
        return new ArrayList<>(impression.tags);
    }

    /** The tag's type (0 free, 1 bought), or -1 when there is no such tag. */
    static int tagType(int tagId) {
        for (Object[] tag : TAGS) {
            if (tag[0].equals(tagId)) {
                return (Integer) tag[1];
            }
        }
        return -1;
    }

    /** The tag as the app reads it (TagInfosBean). */
    static Map<String, Object> tag(int tagId) {
        for (Object[] tag : TAGS) {
            if (tag[0].equals(tagId)) {
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("tagId", tag[0]);
                bean.put("tagType", tag[1]);
                bean.put("tagName", tag[2]);
                bean.put("sort", tag[3]);
                bean.put("createTime", time(TAGS_TIME));
                bean.put("updateTime", time(TAGS_TIME));
                return bean;
            }
        }
        return null;
    }

    /** Every tag, free ones first, each kind in its sort order. */
    static List<Map<String, Object>> tags() {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Object[] tag : TAGS) {
            found.add(tag((Integer) tag[0]));
        }
        found.sort((a, b) -> a.get("tagType").equals(b.get("tagType"))
                ? Integer.compare((Integer) a.get("sort"), (Integer) b.get("sort"))
                : Integer.compare((Integer) a.get("tagType"), (Integer) b.get("tagType")));
        return found;
    }

    /** The impression as the app reads it (ImpressionInfoBean). */
    synchronized Map<String, Object> info(Impression impression) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("impressionId", impression.impressionId);
        data.put("userId", impression.userId);
        data.put("letterId", impression.letterId);
        StringBuilder tags = new StringBuilder();
        for (Integer tag : impression.tags) {
            tags.append(tag).append(',');
        }
        data.put("tags", tags.toString());
        for (String field : FIELDS) {
            String value = impression.person.getOrDefault(field, "");
            data.put(field, "sex".equals(field) ? (Object) ("1".equals(value) ? 1 : 0) : value);
        }
        data.put("createTime", time(impression.createTime));
        data.put("updateTime", time(impression.updateTime));
        data.put("delete", false);
        return data;
    }

    /** Times as the app's Gson reads dates. */
    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(millis));
    }
}
