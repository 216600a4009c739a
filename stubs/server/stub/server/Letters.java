// Stand-in for the app's backend (see ApiServer): the letters users write, and what readers do
// with them.
package stub.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

public class Letters {

    /** How long a letter is kept (the app says 15 days). */
    static final long KEEP = 15L * 24 * 3600 * 1000;

    private final List<Letter> letters = new ArrayList<>();
    private int nextLetter = 1;

    /** A stored file, as the app shows it. */
    public static class FileInfo {
        public final String fileUrl;
        /** 1 image, 2 video. */
        public final int fileType;
        public final int realWidth;
        public final int realHeight;

        public FileInfo(String fileUrl, int fileType, int realWidth, int realHeight) {
            this.fileUrl = fileUrl;
            this.fileType = fileType;
            this.realWidth = realWidth;
            this.realHeight = realHeight;
        }
    }

    public static class Letter {
        public final String letterId;
        public final String userId;
        public String letterContent;
        public final List<FileInfo> files = new ArrayList<>();
        public String voiceUrl;
        public int voiceDuration;
        public String musicUrl;
        /** How the letter travels (mobile, letter, letterSet, userId, sourceId, paperMail, randomLetter) and to whom. */
        public String postType = "letter";
        public String postTypeNum;
        public String paperImageUrl;
        public int isInIndex = 1;
        public int isSend = 1;
        public final long createTime = System.currentTimeMillis();
        public long sendTime = createTime;
        public long expireTime = createTime + KEEP;
        public long betopExpireTime;
        public String region = "";
        public final Set<String> likes = new HashSet<>();
        public int commentNum;
        /** The circle it was published into (POST letter/publishCircle, see Circles), or null. */
        public String circleId;
        public int receiveNum;
        /** The notices bought for it (SMS, voice, WeChat, QQ), as "type json". */
        public final List<String> notices = new ArrayList<>();
        public int readNum;
        /** Reached its receiver (see Mailbox). */
        boolean delivered;

        Letter(String letterId, String userId) {
            this.letterId = letterId;
            this.userId = userId;
        }
    }

    synchronized void clear() {
        letters.clear();
        nextLetter = 1;
    }

    /** A new letter of this user; its id is its letter code. */
    public synchronized Letter write(Store.User author, String content) {
        Letter letter = new Letter(String.format("MM%06d", nextLetter++), author.id);
        letter.letterContent = content;
        letters.add(letter);
        return letter;
    }

    public synchronized boolean delete(Letter letter) {
        return letters.remove(letter);
    }

    /** How many home-page letters this user wrote since the day began. */
    synchronized int publicToday(Store.User author) {
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.set(java.util.Calendar.HOUR_OF_DAY, 0);
        day.set(java.util.Calendar.MINUTE, 0);
        day.set(java.util.Calendar.SECOND, 0);
        int count = 0;
        for (Letter letter : letters) {
            if (letter.userId.equals(author.id) && letter.isInIndex == 1 && letter.createTime >= day.getTimeInMillis()) {
                count++;
            }
        }
        return count;
    }

    /** The letters this user wrote, oldest first. */
    public synchronized List<Letter> of(Store.User author) {
        List<Letter> found = new ArrayList<>();
        for (Letter letter : letters) {
            if (letter.userId.equals(author.id)) {
                found.add(letter);
            }
        }
        return found;
    }

    synchronized List<Letter> all() {
        return new ArrayList<>(letters);
    }

    /** The user's own letter, or 20001 "信件不存在". */
    Letter own(Store.User author, String letterId) {
        Letter letter = byId(letterId);
        if (letter == null || !letter.userId.equals(author.id)) {
            throw new ApiServer.ApiError(ApiServer.ERROR, "信件不存在");
        }
        return letter;
    }

    public synchronized Letter byId(String letterId) {
        for (Letter letter : letters) {
            if (letter.letterId.equals(letterId)) {
                return letter;
            }
        }
        return null;
    }

    /** One page (from 1) of the letters that pass, in the given order. */
    synchronized List<Letter> page(Predicate<Letter> filter, Comparator<Letter> order, int page, int size) {
        List<Letter> found = new ArrayList<>();
        for (Letter letter : letters) {
            if (filter.test(letter)) {
                found.add(letter);
            }
        }
        found.sort(order);
        int from = Math.max(0, (page - 1) * size);
        return from >= found.size() ? new ArrayList<>() : new ArrayList<>(found.subList(from, Math.min(found.size(), from + size)));
    }

    /** The letter as the app reads it (TopBean.RecordsBean), seen by this reader. */
    static Map<String, Object> record(Letter letter, Store.User reader) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("letterId", letter.letterId);
        data.put("userId", letter.userId);
        data.put("letterContent", letter.letterContent);
        List<Map<String, Object>> files = new ArrayList<>();
        for (FileInfo file : letter.files) {
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("fileUrl", file.fileUrl);
            f.put("fileType", file.fileType);
            f.put("realWidth", file.realWidth);
            f.put("realHeight", file.realHeight);
            files.add(f);
        }
        data.put("fileinfos", files);
        if (letter.voiceUrl != null) {
            Map<String, Object> voice = new LinkedHashMap<>();
            voice.put("fileUrl", letter.voiceUrl);
            voice.put("duration", letter.voiceDuration);
            data.put("voiceFile", voice);
        }
        if (letter.musicUrl != null) {
            Map<String, Object> music = new LinkedHashMap<>();
            music.put("musicUrl", letter.musicUrl);
            data.put("music", music);
        }
        Map<String, Object> postType = new LinkedHashMap<>();
        postType.put("postType", letter.postType);
        postType.put("postTypeNum", letter.postTypeNum);
        data.put("postTypeJson", postType);
        if (letter.paperImageUrl != null) {
            Map<String, Object> paper = new LinkedHashMap<>();
            paper.put("imageUrl", letter.paperImageUrl);
            data.put("paperInfo", paper);
        }
        if (letter.circleId != null && Circles.topical(letter.circleId)) {
            Map<String, Object> circle = new LinkedHashMap<>();
            circle.put("circleId", Integer.parseInt(letter.circleId));
            circle.put("circleName", Circles.name(letter.circleId));
            data.put("circleInfo", circle);
        }
        data.put("commentNum", letter.commentNum);
        data.put("thumbupNum", letter.likes.size());
        data.put("isThumple", reader != null && letter.likes.contains(reader.id));
        data.put("createTime", letter.createTime);
        data.put("sendTime", letter.sendTime);
        data.put("expireTime", letter.expireTime);
        data.put("isInIndex", letter.isInIndex);
        data.put("isSend", letter.isSend);
        data.put("region", letter.region);
        data.put("betopExpireTime", letter.betopExpireTime);
        return data;
    }
}
