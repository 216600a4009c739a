// Stand-in for the app's backend (see ApiServer): WeChat orders (wallet/recharge) and the pay page
// the WeChat pay stand-in opens to pay one; a paid order is carried out once: 密币 credited, VIP or
// noble time added, or the paper letter sent.
package stub.server;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

class PayApi {

    static final long MONTH = 30L * 86400000L;

    /** Months of membership per VIP and noble item. */
    private static final Map<Integer, Integer> MONTHS = new HashMap<>();

    static {
        MONTHS.put(20001, 1);
        MONTHS.put(20002, 3);
        MONTHS.put(20003, 12);
        MONTHS.put(20101, 1);
        MONTHS.put(20102, 12);
    }

    /** One order: who ordered what, with the form the app sent. */
    static class Order {
        final String orderId;
        final Store.User user;
        final int itemId;
        final double amount;
        final Map<String, String> form;
        boolean paid;

        Order(String orderId, Store.User user, int itemId, double amount, Map<String, String> form) {
            this.orderId = orderId;
            this.user = user;
            this.itemId = itemId;
            this.amount = amount;
            this.form = form;
        }
    }

    private final ApiServer server;
    private final Map<String, Order> orders;

    PayApi(ApiServer server) {
        this.server = server;
        this.orders = server.store.orders;
    }

    void register() {
        server.signedIn("POST", "wallet/recharge", this::recharge);
        server.open("POST", "pay/{orderId}", this::pay);
    }

    /** A custom recharge (the last commonRecharge cell) is at least 5 元. */
    static final double LEAST_CUSTOM = 5;

    /** The custom recharge cell's item; the account screen sends only money for it, no itemId. */
    static final int CUSTOM_RECHARGE = 10004;

    private Object recharge(ApiServer.Request request) {
        int itemId = request.intParam("itemId", request.param("money") != null ? CUSTOM_RECHARGE : 0);
        double amount = server.store.catalogue.price(itemId);
        if (amount < 0) {
            throw new ApiServer.ApiError(ApiServer.ERROR, "没有这个商品");
        }
        if (amount == 0 && request.param("money") != null) {
            amount = Double.parseDouble(request.param("money"));
            if (amount < LEAST_CUSTOM) {
                throw new ApiServer.ApiError(ApiServer.ERROR, "充值金额不能少于5元");
            }
        }
        if (itemId == Catalogue.PAPER_LETTER) {
            server.store.letters.own(request.user, request.param("letterId"));
        }
        Order order;
        synchronized (orders) {
            order = new Order(String.format("WX%08d", orders.size() + 1), request.user, itemId, amount, new HashMap<>(request.form));
            orders.put(order.orderId, order);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("payHtml", server.url() + "pay/" + order.orderId);
        return data;
    }

    private Object pay(ApiServer.Request request) {
        Order order = orders.get(request.path.get("orderId"));
        if (order == null) {
            throw new ApiServer.ApiError(ApiServer.ERROR, "订单不存在");
        }
        synchronized (order) {
            if (order.paid) {
                throw new ApiServer.ApiError(ApiServer.ERROR, "订单已支付");
            }
            order.paid = true;
        }
        Store.User user = order.user;
        long now = System.currentTimeMillis();
        if (order.itemId == Catalogue.PAPER_LETTER) {
            Letters.Letter letter = server.store.letters.byId(order.form.get("letterId"));
            letter.postType = "paperMail";
            letter.postTypeNum = order.form.get("reName") + " " + order.form.get("reMobile") + " " + order.form.get("address");
            String preSendTime = order.form.get("preSendTime");
            letter.isSend = preSendTime != null || "1".equals(order.form.get("isSend")) ? 1 : 0;
            letter.sendTime = preSendTime != null ? Mailbox.parseTime(preSendTime) : now;
        } else if (MONTHS.containsKey(order.itemId) && order.itemId >= 20101) {
            user.nobelExpireTime = Math.max(user.nobelExpireTime, now) + MONTHS.get(order.itemId) * MONTH;
        } else if (MONTHS.containsKey(order.itemId)) {
            user.vipExpireTime = Math.max(user.vipExpireTime, now) + MONTHS.get(order.itemId) * MONTH;
        } else {
            server.store.catalogue.credit(user, order.amount);
        }
        return new ApiServer.Answer("支付成功", null);
    }
}
