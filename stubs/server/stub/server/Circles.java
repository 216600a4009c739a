// Stand-in for the app's backend (see ApiServer): the circles (密圈), daily circle quotas, phone books.
package stub.server;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

public class Circles {

    /** A free user may publish one circle letter a day, a VIP five (the app's text says five). */
    static final int FREE_A_DAY = 1;
    static final int VIP_A_DAY = 5;

    /** The refusal past the daily quota; the app matches this exact text. */
    static final String QUOTA_MESSAGE = "对不起，您今天的密圈数量已达到上限";

    /** The three circles the app treats by name: every circle, the reader's own, their contacts'. */
    static final String LATEST = "最新";
    static final String MINE = "我的";
    static final String CONTACTS = "通讯录";

    /** The circles: circleId, circleName, sort. The first three gather letters of the others. */
    private static final Object[][] CIRCLES = {
            {1, LATEST, 1}, {2, MINE, 2}, {3, CONTACTS, 3},
            {4, "情感", 4}, {5, "职场", 5}, {6, "校园", 6}, {7, "树洞", 7}, {8, "吐槽", 8},
    };

    /** userId → day (yyyymmdd) → circle letters published that day; deleting one gives none back. */
    private final Map<String, Map<Integer, Integer>> published = new HashMap<>();
    /** userId → the mobiles in that user's phone book. */
    private final Map<String, Set<String>> phoneBooks = new HashMap<>();

    synchronized void clear() {
        published.clear();
        phoneBooks.clear();
    }

    /** The circles as the app reads them (CategoryBean), in their sort order. */
    static List<Map<String, Object>> list() {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Object[] circle : CIRCLES) {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("circleId", circle[0]);
            bean.put("circleName", circle[1]);
            bean.put("sort", circle[2]);
            found.add(bean);
        }
        found.sort((a, b) -> Integer.compare((Integer) a.get("sort"), (Integer) b.get("sort")));
        return found;
    }

    /** The circle's name, or null when there is no circle with this id. */
    static String name(String circleId) {
        for (Object[] circle : CIRCLES) {
            if (String.valueOf(circle[0]).equals(circleId)) {
                return (String) circle[1];
            }
        }
        return null;
    }

    /** True for a circle of its own topic, false for 最新, 我的 and 通讯录, which gather others. */
    static boolean topical(String circleId) {
        String name = name(circleId);
        return name != null && !LATEST.equals(name) && !MINE.equals(name) && !CONTACTS.equals(name);
    }

    /** The phone book this user shared: their contacts' circle letters show in 通讯录. */
    public synchronized void setPhoneBook(Store.User user, Collection<String> mobiles) {
        phoneBooks.put(user.id, new HashSet<>(mobiles));
    }

    synchronized Set<String> phoneBook(Store.User user) {
        return new HashSet<>(phoneBooks.getOrDefault(user.id, new HashSet<>()));
    }

    private static int today() {
        Calendar now = Calendar.getInstance();
        return now.get(Calendar.YEAR) * 10000 + (now.get(Calendar.MONTH) + 1) * 100 + now.get(Calendar.DAY_OF_MONTH);
    }

    /** How many circle letters this user published today. */
    public synchronized int publishedToday(Store.User user) {
        return published.getOrDefault(user.id, new HashMap<>()).getOrDefault(today(), 0);
    }

    /** Counts one more circle letter of today, as one published earlier today would. */
    public synchronized void countPublished(Store.User user) {
        published.computeIfAbsent(user.id, k -> new HashMap<>()).merge(today(), 1, Integer::sum);
    }

    /** How many circle letters this user may publish a day. */
    static int quota(Store.User user) {
        return user.vipExpireTime >= System.currentTimeMillis() ? VIP_A_DAY : FREE_A_DAY;
    }

    /**
     * The letters a circle tab shows: sent circle letters of that circle in the region (an
     * empty region or 我的 means every region), the pinned ones for letter/search/top or the others
     * for letter/search/index, so that a tab that lists the first and then the second shows each
     * letter once. Circle 0, as the 最新 tab sends it, and 最新 mean every circle; 我的 is the
     * reader's own; 通讯录 is that of the people in the reader's phone book.
     */
    Predicate<Letters.Letter> feed(Store store, Store.User reader, String circleId, String region, boolean pinned) {
        String name = "0".equals(circleId) ? LATEST : name(circleId);
        if (name == null) {
            throw new ApiServer.ApiError(ApiServer.ERROR, "圈子不存在");
        }
        long now = System.currentTimeMillis();
        Predicate<Letters.Letter> filter = letter -> letter.circleId != null && letter.isSend == 1
                && (letter.betopExpireTime > now) == pinned;
        if (MINE.equals(name)) {
            return filter.and(letter -> letter.userId.equals(reader.id));
        }
        if (region != null && !region.isEmpty()) {
            filter = filter.and(letter -> region.equals(letter.region));
        }
        if (CONTACTS.equals(name)) {
            // Found before the filter runs, so it does not ask the store while the letters are held.
            Set<String> authors = new HashSet<>();
            for (String mobile : phoneBook(reader)) {
                Store.User author = store.userByMobile(mobile);
                if (author != null) {
                    authors.add(author.id);
                }
            }
            return filter.and(letter -> authors.contains(letter.userId));
        }
        if (LATEST.equals(name)) {
            return filter;
        }
        return filter.and(letter -> circleId.equals(letter.circleId));
    }
}
