// Stand-in for the app's backend (see ApiServer): the inbox (received letters, read marks, expiry
// and unlocking, extraction by letter or person code), the outbox (the user's own letters) and
// buying one item for a letter.
package stub.server;

import java.util.ArrayList;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;

class MailboxApi {

    /** What unlocking an expired letter costs a user who is not a VIP. */
    static final double UNLOCK_PRICE = 5;

    private final ApiServer server;
    private final Mailbox mailbox;

    MailboxApi(ApiServer server) {
        this.server = server;
        this.mailbox = server.store.mailbox;
    }

    void register() {
        server.signedIn("GET", "mailbox/letters", this::inbox);
        server.signedIn("POST", "mailbox/letter/{letterId}/_update", this::markRead);
        server.signedIn("DELETE", "mailbox/letter/{letterId}", r -> {
            mailbox.remove(mail(r, r.path.get("letterId")));
            return null;
        });
        server.signedIn("POST", "mailbox/letter/open", this::unlock);
        server.signedIn("PUT", "mailbox/letter/{code}", this::extract);
        server.signedIn("GET", "letters", this::outbox);
        server.signedIn("POST", "item", this::buyItem);
    }

    private static <T> List<T> page(List<T> all, ApiServer.Request request) {
        int size = request.intParam("size", 10);
        int from = Math.max(0, (request.intParam("page", 1) - 1) * size);
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
    }

    private static Map<String, Object> records(List<Map<String, Object>> records, ApiServer.Request request) {
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("records", records);
        page.put("current", request.intParam("page", 1));
        return page;
    }

    private Object inbox(ApiServer.Request request) {
        List<Map<String, Object>> records = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Mailbox.Mail mail : page(mailbox.of(request.user, server.store), request)) {
            Map<String, Object> row = Letters.record(mail.letter, request.user);
            row.put("isRead", mail.isRead);
            row.put("expireState", !mail.opened && mail.letter.expireTime < now ? 1 : 0);
            records.add(row);
        }
        return records(records, request);
    }

    private Mailbox.Mail mail(ApiServer.Request request, String letterId) {
        for (Mailbox.Mail mail : mailbox.of(request.user, server.store)) {
            if (mail.letter.letterId.equals(letterId)) {
                return mail;
            }
        }
        throw new ApiServer.ApiError(ApiServer.ERROR, "信件不存在");
    }

    /** Marks a received letter read; the sender sees it in the letter's read count. */
    private Object markRead(ApiServer.Request request) {
        Mailbox.Mail mail = mail(request, request.path.get("letterId"));
        synchronized (mailbox) {
            if (mail.isRead == 0 && request.intParam("isRead", 0) == 1) {
                mail.isRead = 1;
                mail.letter.readNum++;
            }
        }
        return null;
    }

    /** Opens an expired letter again: free for a VIP, 5 密币 for others. */
    private Object unlock(ApiServer.Request request) {
        Mailbox.Mail mail = mail(request, request.param("letterId"));
        if (request.user.vipExpireTime < System.currentTimeMillis()) {
            server.store.catalogue.charge(request.user, UNLOCK_PRICE);
        }
        mail.opened = true;
        return new ApiServer.Answer("解封成功", null);
    }

    /** A letter code (MM…) puts that sent letter in the inbox, a person code (MS…) every sent letter left under it. */
    private Object extract(ApiServer.Request request) {
        String code = request.path.get("code");
        int found = 0;
        for (Letters.Letter letter : server.store.letters.all()) {
            boolean byLetter = letter.letterId.equals(code) && "letter".equals(letter.postType);
            boolean bySet = "letterSet".equals(letter.postType) && code.equals(letter.postTypeNum);
            if ((byLetter || bySet) && letter.isSend == 1 && !letter.userId.equals(request.user.id)) {
                mailbox.put(letter, request.user);
                found++;
            }
        }
        if (found == 0) {
            throw new ApiServer.ApiError(ApiServer.ERROR, "信件不存在");
        }
        return null;
    }

    /** The user's own letters, drafts and sent, newest first. */
    private Object outbox(ApiServer.Request request) {
        List<Letters.Letter> own = server.store.letters.of(request.user);
        java.util.Collections.reverse(own);
        List<Map<String, Object>> records = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Letters.Letter letter : page(own, request)) {
            Map<String, Object> row = Letters.record(letter, request.user);
            row.put("readNum", letter.readNum);
            row.put("expireState", letter.expireTime < now ? 1 : 0);
            records.add(row);
        }
        return records(records, request);
    }

    /** One item for one letter (a notice bought later from the outbox): charged, then recorded. */
    private Object buyItem(ApiServer.Request request) {
        int itemId = request.intParam("itemId", 0);
        double price = server.store.catalogue.price(itemId);
        if (price < 0) {
            throw new ApiServer.ApiError(ApiServer.ERROR, "没有这个商品");
        }
        Letters.Letter letter = server.store.letters.own(request.user, request.param("letterId"));
        server.store.catalogue.charge(request.user, price);
        letter.notices.add(itemId + " " + request.form);
        return new ApiServer.Answer("购买成功", null);
    }
}
