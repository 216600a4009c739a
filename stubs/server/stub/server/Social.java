// Stand-in for the app's backend (see ApiServer): comments and replies, shares, reports and free
// replies by letter.
package stub.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Social {

    /** Free replies by letter a user has each day (not noble). */
    static final int FREE_REPLIES_A_DAY = 1;

    public static class Comment {
        public final String commentId;
        public final String userId;
        public final String content;
        /** The letter a top comment is on, or the comment a reply is under. */
        public final String sourceId;
        public final String parentId;
        public final String atUserId;
        public final long createTime = System.currentTimeMillis();

        Comment(String commentId, String userId, String content, String sourceId, String parentId, String atUserId) {
            this.commentId = commentId;
            this.userId = userId;
            this.content = content;
            this.sourceId = sourceId;
            this.parentId = parentId;
            this.atUserId = atUserId;
        }
    }

    public static class Report {
        public final String userId;
        public final String sourceId;
        public final String content;
        public final String reason;

        Report(String userId, String sourceId, String content, String reason) {
            this.userId = userId;
            this.sourceId = sourceId;
            this.content = content;
            this.reason = reason;
        }
    }

    private final List<Comment> comments = new ArrayList<>();
    private final List<Report> reports = new ArrayList<>();
    private final List<String[]> shares = new ArrayList<>();
    private final Set<String> momentsGift = new HashSet<>();
    private final Map<String, Integer> repliesToday = new HashMap<>();
    private int nextComment = 1;

    synchronized void clear() {
        comments.clear();
        reports.clear();
        shares.clear();
        momentsGift.clear();
        repliesToday.clear();
        nextComment = 1;
    }

    synchronized Comment comment(String userId, String content, String sourceId, String parentId, String atUserId) {
        Comment comment = new Comment("C" + (nextComment++), userId, content, sourceId, parentId, atUserId);
        comments.add(comment);
        return comment;
    }

    public synchronized List<Comment> comments() {
        return new ArrayList<>(comments);
    }

    synchronized Comment commentById(String commentId) {
        for (Comment comment : comments) {
            if (comment.commentId.equals(commentId)) {
                return comment;
            }
        }
        return null;
    }

    synchronized void report(Report report) {
        reports.add(report);
    }

    public synchronized List<Report> reports() {
        return new ArrayList<>(reports);
    }

    /** Records a share; true the first time this user shares to Moments (the VIP gift). */
    synchronized boolean share(String userId, String shareId, String sourceId) {
        shares.add(new String[]{userId, shareId, sourceId});
        return "shareMoments".equals(shareId) && momentsGift.add(userId);
    }

    public synchronized List<String[]> shares() {
        return new ArrayList<>(shares);
    }

    synchronized boolean hasFreeReply(String userId) {
        return repliesToday.getOrDefault(userId, 0) < FREE_REPLIES_A_DAY;
    }

    /** Counts a reply sent to another user as one of today's free ones. */
    synchronized void useFreeReply(String userId) {
        repliesToday.merge(userId, 1, Integer::sum);
    }
}
