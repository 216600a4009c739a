// Stand-in for the app's backend (see ApiServer): comments, free replies, shares and reports.
package stub.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class SocialApi {

    /** VIP days the first share to Moments gives. */
    static final long GIFT_DAYS = 30;

    private final ApiServer server;
    private final Social social;

    SocialApi(ApiServer server) {
        this.server = server;
        this.social = server.store.social;
    }

    void register() {
        server.signedIn("GET", "letter/{letterId}/comment", this::comments);
        server.signedIn("GET", "comment/{commentId}/soncomments", this::replies);
        server.signedIn("POST", "letter/comment", this::addComment);
        server.signedIn("GET", "letter/hasMoreFreeBack", r -> social.hasFreeReply(r.user.id));
        server.signedIn("GET", "share/{shareId}", r -> share(r.path.get("shareId"), "分享密密"));
        server.signedIn("GET", "invite/{shareId}", r -> share(r.path.get("shareId"), "邀请你来密密"));
        server.signedIn("POST", "share/callback", this::shareCallback);
        server.signedIn("POST", "share/source", this::shareSource);
        server.signedIn("POST", "report", this::report);
    }

    private Object comments(ApiServer.Request request) {
        List<Social.Comment> top = new ArrayList<>();
        for (Social.Comment comment : social.comments()) {
            if (comment.parentId == null && comment.sourceId.equals(request.path.get("letterId"))) {
                top.add(0, comment);
            }
        }
        return page(top, request);
    }

    private Object replies(ApiServer.Request request) {
        List<Social.Comment> replies = new ArrayList<>();
        for (Social.Comment comment : social.comments()) {
            if (request.path.get("commentId").equals(comment.parentId)) {
                replies.add(comment);
            }
        }
        return page(replies, request);
    }

    private List<Map<String, Object>> page(List<Social.Comment> all, ApiServer.Request request) {
        int size = request.intParam("size", 10);
        int from = (request.intParam("page", 1) - 1) * size;
        List<Map<String, Object>> page = new ArrayList<>();
        for (int i = Math.max(0, from); i < all.size() && i < from + size; i++) {
            Social.Comment comment = all.get(i);
            int replies = 0;
            for (Social.Comment other : social.comments()) {
                if (comment.commentId.equals(other.parentId)) {
                    replies++;
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("commentId", comment.commentId);
            data.put("commentContent", comment.content);
            data.put("commentCount", replies);
            data.put("commentType", comment.parentId == null ? 0 : 1);
            data.put("userId", comment.userId);
            data.put("atUserId", comment.atUserId == null ? "0" : comment.atUserId);
            data.put("sourceId", comment.sourceId);
            data.put("createTime", comment.createTime);
            data.put("isDelete", 0);
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("id", comment.userId);
            data.put("commentUser", user);
            page.add(data);
        }
        return page;
    }

    /** A comment on a letter (sourceId), or a reply under a comment (fCommentId, atUserId). */
    private Object addComment(ApiServer.Request request) {
        String content = request.param("commentContent");
        if (content == null || content.trim().isEmpty()) {
            throw new ApiServer.ApiError(ApiServer.ERROR, "评论内容不能为空");
        }
        Social.Comment comment;
        String parentId = request.param("fCommentId");
        if (parentId != null && !parentId.isEmpty()) {
            Social.Comment parent = social.commentById(parentId);
            if (parent == null) {
                throw new ApiServer.ApiError(ApiServer.ERROR, "评论不存在");
            }
            comment = social.comment(request.user.id, content, parent.sourceId, parentId, request.param("atUserId"));
        } else {
            Letters.Letter letter = server.store.letters.byId(request.param("sourceId"));
            if (letter == null) {
                throw new ApiServer.ApiError(ApiServer.ERROR, "信件不存在");
            }
            comment = social.comment(request.user.id, content, letter.letterId, null, null);
            synchronized (server.store.letters) {
                letter.commentNum++;
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("commentId", comment.commentId);
        return data;
    }

    private Object share(String shareId, String title) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("imageUrl", server.url() + "files/share.png");
        data.put("title", title);
        data.put("content", "一封不知寄往何处的信，一段不必署名的心事");
        data.put("url", server.url() + "share/" + shareId);
        return data;
    }

    /** 密币 an invite share (inviteFriend, inviteAll) earns, as the invite screen promises. */
    static final double INVITE_REWARD = 2;

    /** The first share to Moments gives VIP once and answers "gift:vip"; an invite share earns INVITE_REWARD. */
    private Object shareCallback(ApiServer.Request request) {
        String shareId = request.param("shareId");
        if ("inviteFriend".equals(shareId) || "inviteAll".equals(shareId)) {
            social.share(request.user.id, shareId, null);
            server.store.catalogue.credit(request.user, INVITE_REWARD);
            return new ApiServer.Answer("邀请奖励" + (int) INVITE_REWARD + "密币", null);
        }
        if (social.share(request.user.id, request.param("shareId"), null)) {
            Store.User user = request.user;
            synchronized (server.store) {
                user.vipExpireTime = Math.max(user.vipExpireTime, System.currentTimeMillis()) + GIFT_DAYS * 86400000L;
            }
            return new ApiServer.Answer("gift:vip", null);
        }
        return new ApiServer.Answer("分享成功", null);
    }

    private Object shareSource(ApiServer.Request request) {
        social.share(request.user.id, request.param("shareId"), request.param("sourceId"));
        return null;
    }

    private Object report(ApiServer.Request request) {
        String reason = request.param("reportDes");
        if (reason == null || reason.trim().isEmpty()) {
            throw new ApiServer.ApiError(ApiServer.ERROR, "请选择举报原因");
        }
        social.report(new Social.Report(request.user.id, request.param("sourceId"), request.param("content"), reason));
        return null;
    }
}
