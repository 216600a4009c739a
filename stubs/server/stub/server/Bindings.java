// Stand-in for the app's backend (see ApiServer): the WeChat and QQ accounts users bind to their
// mimi account (binding/add). A binding is under review (state 0) until a reviewer approves it
// (state 1).
package stub.server;

import java.util.ArrayList;
import java.util.List;

public class Bindings {

    public static final int WECHAT = 1;
    public static final int QQ = 2;
    public static final int REVIEWING = 0;
    public static final int BOUND = 1;

    public static class Binding {
        public final String userId;
        /** 1 WeChat, 2 QQ. */
        public final int sourceType;
        public final String sourceNum;
        /** The uploaded proof: the WeChat video or the QQ QR code. */
        public final String fileId;
        /** The userId the app put in the form. */
        public final String formUserId;
        public final long createTime = System.currentTimeMillis();
        public int state = REVIEWING;

        Binding(String userId, int sourceType, String sourceNum, String fileId, String formUserId) {
            this.userId = userId;
            this.sourceType = sourceType;
            this.sourceNum = sourceNum;
            this.fileId = fileId;
            this.formUserId = formUserId;
        }
    }

    private final List<Binding> bindings = new ArrayList<>();

    synchronized void clear() {
        bindings.clear();
    }

    /** The user's binding of this type, or null. */
    public synchronized Binding of(String userId, int sourceType) {
        for (Binding binding : bindings) {
            if (binding.userId.equals(userId) && binding.sourceType == sourceType) {
                return binding;
            }
        }
        return null;
    }

    /** One binding per type and user, and one user per account. */
    synchronized Binding add(String userId, int sourceType, String sourceNum, String fileId, String formUserId) {
        if (of(userId, sourceType) != null) {
            throw new ApiServer.ApiError(ApiServer.ERROR, "该账号已提交绑定");
        }
        for (Binding binding : bindings) {
            if (binding.sourceType == sourceType && binding.sourceNum.equals(sourceNum)) {
                throw new ApiServer.ApiError(ApiServer.ERROR, "该账号已被其他用户绑定");
            }
        }
        Binding binding = new Binding(userId, sourceType, sourceNum, fileId, formUserId);
        bindings.add(binding);
        return binding;
    }

    /** The reviewer approves the user's binding of this type. */
    public synchronized void approve(Store.User user, int sourceType) {
        Binding binding = of(user.id, sourceType);
        if (binding != null) {
            binding.state = BOUND;
        }
    }

    public synchronized List<Binding> all() {
        return new ArrayList<>(bindings);
    }
}
