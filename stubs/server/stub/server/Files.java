// Stand-in for the app's backend (see ApiServer): uploaded chunks and the files merged from them.
package stub.server;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class Files {

    private final Map<String, TreeMap<Integer, byte[]>> chunks = new HashMap<>();
    private final Map<String, StoredFile> byId = new HashMap<>();
    private int nextFile = 1;

    public static class StoredFile {
        public final String fileId;
        public final String md5;
        public final String ext;
        public final byte[] bytes;
        /** 1 image, 2 video, 3 voice. */
        public final int fileType;
        /** A voice clip's length in seconds. */
        public final int duration;
        public final String url;

        StoredFile(String fileId, String md5, String ext, byte[] bytes, int duration, String baseUrl) {
            this.fileId = fileId;
            this.md5 = md5;
            this.ext = ext;
            this.bytes = bytes;
            this.fileType = "mp4".equals(ext) || "3gp".equals(ext) || "mov".equals(ext) ? 2
                    : "wav".equals(ext) || "mp3".equals(ext) || "aac".equals(ext) || "amr".equals(ext) ? 3 : 1;
            this.duration = duration;
            this.url = baseUrl + "files/" + fileId + "." + ext;
        }
    }

    synchronized void clear() {
        chunks.clear();
        byId.clear();
        nextFile = 1;
    }

    synchronized boolean hasChunk(String md5, int index) {
        return chunks.containsKey(md5) && chunks.get(md5).containsKey(index);
    }

    synchronized void putChunk(String md5, int index, byte[] bytes) {
        chunks.computeIfAbsent(md5, k -> new TreeMap<>()).put(index, bytes);
    }

    synchronized TreeMap<Integer, byte[]> takeChunks(String md5) {
        TreeMap<Integer, byte[]> taken = chunks.remove(md5);
        return taken == null ? new TreeMap<>() : taken;
    }

    synchronized StoredFile store(String md5, String ext, byte[] bytes, int duration, String baseUrl) {
        StoredFile file = new StoredFile("F" + (nextFile++), md5, ext, bytes, duration, baseUrl);
        byId.put(file.fileId, file);
        return file;
    }

    public synchronized StoredFile byId(String fileId) {
        return byId.get(fileId);
    }

    public synchronized StoredFile byMd5(String md5) {
        for (StoredFile file : byId.values()) {
            if (file.md5.equalsIgnoreCase(md5)) {
                return file;
            }
        }
        return null;
    }
}
