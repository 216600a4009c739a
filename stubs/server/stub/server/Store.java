// Stand-in for the app's backend (see ApiServer): the in-memory data of its users.
package stub.server;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Store {

    public final Letters letters = new Letters();
    public final Files files = new Files();
    public final Catalogue catalogue = new Catalogue();
    public final Social social = new Social();
    public final Circles circles = new Circles();
    public final Impressions impressions = new Impressions();
    public final Mailbox mailbox = new Mailbox();
    public final Bindings bindings = new Bindings();
    final Map<String, PayApi.Order> orders = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final List<User> users = new ArrayList<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final List<Feedback> feedbacks = new ArrayList<>();
    private long nextUserId = 10001;

    public static class User {
        public final String id;
        public String mobile;
        public final List<String> macAddresses = new ArrayList<>();
        public String token;
        public String region = "";
        public final long createTime = System.currentTimeMillis();
        public long vipExpireTime;
        public long nobelExpireTime;
        public int totalSend;
        public int totalReceive;

        User(String id) {
            this.id = id;
        }
    }

    /** One piece of feedback (POST suggestion). */
    public static class Feedback {
        /** The signed-in user who sent it. */
        public final String userId;
        /** The userId the app put in the form. */
        public final String formUserId;
        public final String content;
        public final long createTime = System.currentTimeMillis();

        Feedback(String userId, String formUserId, String content) {
            this.userId = userId;
            this.formUserId = formUserId;
            this.content = content;
        }
    }

    synchronized void clear() {
        users.clear();
        smsCodes.clear();
        feedbacks.clear();
        letters.clear();
        files.clear();
        catalogue.clear();
        social.clear();
        circles.clear();
        impressions.clear();
        mailbox.clear();
        bindings.clear();
        synchronized (orders) {
            orders.clear();
        }
        nextUserId = 10001;
    }

    /** The code last sent to this phone, as the SMS provider delivered it. */
    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /**
     * The code is only kept for smsCode and takeSmsCode to read back; nothing is delivered to the
     * phone, as a real SMS service would do.
     */
    synchronized String newSmsCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        return code;
    }

    /** A code is good once. */
    synchronized boolean takeSmsCode(String mobile, String code) {
        if (code == null || !code.equals(smsCodes.get(mobile))) {
            return false;
        }
        smsCodes.remove(mobile);
        return true;
    }

    synchronized User userByToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        for (User user : users) {
            if (token.equals(user.token)) {
                return user;
            }
        }
        return null;
    }

    public synchronized User userById(String id) {
        for (User user : users) {
            if (user.id.equals(id)) {
                return user;
            }
        }
        return null;
    }

    public synchronized User userByMobile(String mobile) {
        for (User user : users) {
            if (mobile.equals(user.mobile)) {
                return user;
            }
        }
        return null;
    }

    /** Some user other than this one, or null when there is none. */
    synchronized User randomUserBut(String userId, java.util.Random random) {
        List<User> others = new ArrayList<>();
        for (User user : users) {
            if (!user.id.equals(userId)) {
                others.add(user);
            }
        }
        return others.isEmpty() ? null : others.get(random.nextInt(others.size()));
    }

    synchronized User userByMac(String mac) {
        for (User user : users) {
            if (user.macAddresses.contains(mac)) {
                return user;
            }
        }
        return null;
    }

    /** A user who has signed in with this phone, as after an SMS login. */
    public synchronized User signedInUser(String mobile) {
        User user = userByMobile(mobile);
        if (user == null) {
            user = newUser();
            user.mobile = mobile;
        }
        signIn(user, null);
        return user;
    }

    synchronized User newUser() {
        User user = new User(String.valueOf(nextUserId++));
        users.add(user);
        return user;
    }

    /** Signs the user in on a new token; the old one stops working. */
    synchronized String signIn(User user, String mac) {
        if (mac != null && !mac.isEmpty() && !user.macAddresses.contains(mac)) {
            user.macAddresses.add(mac);
        }
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        user.token = token.toString();
        return user.token;
    }

    synchronized void addFeedback(User user, String formUserId, String content) {
        feedbacks.add(new Feedback(user.id, formUserId, content));
    }

    /** The feedback received so far, oldest first. */
    public synchronized List<Feedback> feedbacks() {
        return new ArrayList<>(feedbacks);
    }
}
