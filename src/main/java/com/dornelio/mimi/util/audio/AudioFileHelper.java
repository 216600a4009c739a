package com.dornelio.mimi.util.audio;

import com.dornelio.mimi.base.MyApplication;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Where voice clips live: the app's files directory, folder "audio". One clip is current at a
 * time: createAudioPath starts a new one (the screens keep its path to play and upload it), and
 * AudioRecorder records into that same clip (raw PCM beside it, then the WAV at the clip's path).
 */
public class AudioFileHelper {

    /** Name (without extension) of the current clip; null until a path is first asked for. */
    private static String clipName;

    private AudioFileHelper() {
    }

    /** Starts a new clip and returns its WAV path. */
    public static String createAudioPath() {
        clipName = "record_" + System.currentTimeMillis();
        return getFilePath();
    }

    public static String generateRecordPath() {
        return createAudioPath();
    }

    /** The current clip's WAV path. */
    public static String getFilePath() {
        if (clipName == null) {
            clipName = "record_" + System.currentTimeMillis();
        }
        return new File(dir(), clipName + ".wav").getAbsolutePath();
    }

    public static String getRecordFilePath() {
        return getFilePath();
    }

    /** Where AudioRecorder writes the WAV: the current clip. */
    public static String generateInputPath() {
        return getFilePath();
    }

    /** Where AudioRecorder writes the raw PCM before it becomes the WAV. */
    public static String generateOutputPath() {
        return getFilePath().replaceAll("\\.wav$", ".pcm");
    }

    /** The app's audio folder exists (made if needed) and can be written. */
    public static boolean isStorageAvailable() {
        File dir = dir();
        return dir.isDirectory() && dir.canWrite();
    }

    /**
     * Length in milliseconds of the WAV at path, from its header (data bytes / byte rate); 0 when
     * there is no such file or it is not a WAV.
     */
    public static long getAudioDuration(String path) {
        if (path == null || !new File(path).isFile()) {
            return 0;
        }
        byte[] header = new byte[44];
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            if (file.read(header) < 44 || !"RIFF".equals(new String(header, 0, 4, "US-ASCII"))
                    || !"WAVE".equals(new String(header, 8, 4, "US-ASCII"))) {
                return 0;
            }
        } catch (IOException e) {
            return 0;
        }
        long byteRate = littleEndian(header, 28);
        long dataLength = littleEndian(header, 40);
        return byteRate == 0 ? 0 : dataLength * 1000 / byteRate;
    }

    private static long littleEndian(byte[] b, int at) {
        return (b[at] & 0xffL) | (b[at + 1] & 0xffL) << 8 | (b[at + 2] & 0xffL) << 16 | (b[at + 3] & 0xffL) << 24;
    }

    private static File dir() {
        File dir = new File(MyApplication.getInstance().getFilesDir(), "audio");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
