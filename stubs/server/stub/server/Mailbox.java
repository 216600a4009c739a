// Stand-in for the app's backend (see ApiServer): each user's inbox. A sent letter reaches it when
// its send time has come: a reply the user it answers, a phone letter the user with that phone
// (once one signs up), a WeChat or QQ letter the user who bound that account (once approved), a
// random letter another user; letter and person codes wait to be
// extracted, paper letters go by post.
package stub.server;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Mailbox {

    /** One letter in one user's inbox. */
    public static class Mail {
        public final Letters.Letter letter;
        public final String receiverId;
        public final long createTime = System.currentTimeMillis();
        public int isRead;
        public boolean opened;

        Mail(Letters.Letter letter, String receiverId) {
            this.letter = letter;
            this.receiverId = receiverId;
        }
    }

    private final List<Mail> mails = new ArrayList<>();
    private final Random random = new Random();

    synchronized void clear() {
        mails.clear();
    }

    /** Puts the letter in the user's inbox once; false when it is there already. */
    synchronized boolean put(Letters.Letter letter, Store.User receiver) {
        for (Mail mail : mails) {
            if (mail.letter == letter && mail.receiverId.equals(receiver.id)) {
                return false;
            }
        }
        mails.add(new Mail(letter, receiver.id));
        letter.receiveNum++;
        receiver.totalReceive++;
        return true;
    }

    /** The user's inbox, newest first, after the letters whose time has come are delivered. */
    public synchronized List<Mail> of(Store.User receiver, Store store) {
        deliverDue(store);
        List<Mail> found = new ArrayList<>();
        for (Mail mail : mails) {
            if (mail.receiverId.equals(receiver.id) && store.letters.byId(mail.letter.letterId) != null) {
                found.add(0, mail);
            }
        }
        return found;
    }

    synchronized void remove(Mail mail) {
        mails.remove(mail);
    }

    /** Delivers every sent letter whose send time has come and that has a receiver by now. */
    synchronized void deliverDue(Store store) {
        long now = System.currentTimeMillis();
        for (Letters.Letter letter : store.letters.all()) {
            if (letter.delivered || letter.isSend != 1 || letter.sendTime > now) {
                continue;
            }
            Store.User receiver = null;
            switch (letter.postType) {
                case "userId":
                    receiver = store.userById(letter.postTypeNum);
                    break;
                case "mobile":
                    receiver = store.userByMobile(letter.postTypeNum);
                    break;
                case "sourceId":
                    receiver = boundTo(store, letter.postTypeNum);
                    break;
                case "randomLetter":
                    receiver = store.randomUserBut(letter.userId, random);
                    break;
                case "paperMail":
                    letter.delivered = true;
                    break;
                default:
                    break;
            }
            if (receiver != null) {
                put(letter, receiver);
                letter.delivered = true;
            }
        }
    }

    /** The user whose approved binding is this WeChat ("WX_…") or QQ ("QN_…") account. */
    private static Store.User boundTo(Store store, String sourceNum) {
        for (Bindings.Binding binding : store.bindings.all()) {
            String prefix = binding.sourceType == Bindings.WECHAT ? "WX_" : "QN_";
            if (binding.state == Bindings.BOUND && (prefix + binding.sourceNum).equals(sourceNum)) {
                return store.userById(binding.userId);
            }
        }
        return null;
    }

    /** A time as the app sends it: "yyyy-MM-dd HH:mm" or "yyyy-MM-dd". */
    static long parseTime(String time) {
        try {
            return new SimpleDateFormat(time.length() > 10 ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd").parse(time).getTime();
        } catch (ParseException e) {
            throw new ApiServer.ApiError(ApiServer.ERROR, "时间格式不对");
        }
    }
}
