// Stand-in for the app's backend (see ApiServer): files uploaded in chunks (register, check a
// chunk, upload a chunk, merge), kept so that letters return them, and served back by their URL.
package stub.server;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

class FileApi {

    private final ApiServer server;
    private final Files files;

    FileApi(ApiServer server) {
        this.server = server;
        this.files = server.store.files;
    }

    void register() {
        server.signedIn("POST", "filesystem/register", this::registerFile);
        server.signedIn("POST", "filesystem/checkchunk", this::checkChunk);
        server.signedIn("POST", "filesystem/uploadchunk", this::uploadChunk);
        server.signedIn("POST", "filesystem/mergechunks", this::merge);
        server.open("GET", "files/{name}", this::download);
    }

    /** A file already stored answers 20001 with its id as the message. */
    private Object registerFile(ApiServer.Request request) {
        Files.StoredFile stored = files.byMd5(request.param("fileMd5"));
        if (stored != null) {
            throw new ApiServer.ApiError(ApiServer.ERROR, stored.fileId);
        }
        return null;
    }

    /** A chunk already here answers 20001. */
    private Object checkChunk(ApiServer.Request request) {
        if (files.hasChunk(request.param("fileMd5"), Integer.parseInt(request.param("chunk")))) {
            throw new ApiServer.ApiError(ApiServer.ERROR, "分片已存在");
        }
        return null;
    }

    private Object uploadChunk(ApiServer.Request request) {
        byte[] bytes = request.files.get("file");
        if (bytes == null) {
            throw new ApiServer.ApiError(ApiServer.ERROR, "缺少文件");
        }
        files.putChunk(request.param("fileMd5"), Integer.parseInt(request.param("chunk")), bytes);
        return null;
    }

    private Object merge(ApiServer.Request request) {
        String md5 = request.param("fileMd5");
        TreeMap<Integer, byte[]> chunks = files.takeChunks(md5);
        if (chunks.isEmpty()) {
            throw new ApiServer.ApiError(ApiServer.ERROR, "没有上传的分片");
        }
        ByteArrayOutputStream joined = new ByteArrayOutputStream();
        int expected = 0;
        for (Map.Entry<Integer, byte[]> chunk : chunks.entrySet()) {
            if (chunk.getKey() != expected++) {
                throw new ApiServer.ApiError(ApiServer.ERROR, "分片不完整");
            }
            joined.write(chunk.getValue(), 0, chunk.getValue().length);
        }
        String ext = request.param("fileExt") == null ? "" : request.param("fileExt").toLowerCase(Locale.ROOT);
        Files.StoredFile stored = files.store(md5, ext, joined.toByteArray(), request.intParam("length", 0), server.url());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("fileId", stored.fileId);
        return data;
    }

    private Object download(ApiServer.Request request) {
        String name = request.path.get("name");
        Files.StoredFile stored = files.byId(name.contains(".") ? name.substring(0, name.indexOf('.')) : name);
        if (stored == null) {
            throw new ApiServer.ApiError(ApiServer.ERROR, "文件不存在");
        }
        return new ApiServer.Raw(stored.bytes, CONTENT_TYPES.getOrDefault(stored.ext, "application/octet-stream"));
    }

    private static final Map<String, String> CONTENT_TYPES = new HashMap<>();

    static {
        CONTENT_TYPES.put("jpg", "image/jpeg");
        CONTENT_TYPES.put("jpeg", "image/jpeg");
        CONTENT_TYPES.put("png", "image/png");
        CONTENT_TYPES.put("gif", "image/gif");
        CONTENT_TYPES.put("mp4", "video/mp4");
        CONTENT_TYPES.put("wav", "audio/wav");
        CONTENT_TYPES.put("mp3", "audio/mpeg");
    }
}
