package com.dornelio.mimi.host;

import android.media.AudioRecord;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part: the phone's microphone, which hears silence. It reports a buffer size that
 * holds whole 16-bit stereo frames, and each read waits as long as that much sound lasts at the
 * app's 44.1 kHz stereo, as a device's microphone would.
 */
@Implements(AudioRecord.class)
public class ShadowMicrophone {

    private static final int BYTES_PER_SECOND = 44100 * 4;

    @Implementation
    protected static int native_get_min_buff_size(int sampleRate, int channelCount, int audioFormat) {
        return 4 * (sampleRate / 20);
    }

    @Implementation
    protected int native_start(int syncEvent, int sessionId) {
        return 0;
    }

    @Implementation
    protected int native_read_in_byte_array(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
        try {
            Thread.sleep(1000L * sizeInBytes / BYTES_PER_SECOND);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return 0;
        }
        java.util.Arrays.fill(audioData, offsetInBytes, offsetInBytes + sizeInBytes, (byte) 0);
        return sizeInBytes;
    }
}
