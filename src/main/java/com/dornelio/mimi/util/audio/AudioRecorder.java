/*
 * Records 44.1 kHz stereo 16-bit PCM from the voice-communication source through AudioRecord and
 * saves it as a WAV file. startRecord sets up a recorder with fresh paths when none exists, starts
 * capture and launches a RecordTask thread; the volatile recording flag, cleared by stop, ends
 * that thread's write loop, after which the raw PCM at outputPath is copied behind a WAV header
 * into inputPath. getDuration passes inputPath, the WAV, to AudioFileHelper.
 */
package com.dornelio.mimi.util.audio;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class AudioRecorder {
    private static AudioRecorder instance = null;

    private int bufferSize = 0;
    private AudioRecord recorder;
    private String outputPath = "";
    private String inputPath = "";
    /**
     * volatile because the RecordTask thread polls it while stop runs on another thread.
     */
    private volatile boolean recording = false;

    private AudioRecorder() {
    }

    /**
     * 关闭录音
     */
    private void stopRecording(){
        if (recorder != null){
            System.out.println("stopRecord");
            // Cleared before stop() so the writer loop ends; recorder is then nulled so the next
            // startRecord builds a new one with new paths.
            recording = false;
            recorder.stop();
            recorder.release();
            recorder = null;
        }
    }

    /**
     * 写入PCM文件
     */
    private void writeAudioData(){
        byte[] data = new byte[bufferSize];
        FileOutputStream fos = null;
        try{
            File file = new File(outputPath);
            if (file .exists()){
                file.delete();
            }
            // If the file cannot be opened, fos stays null and the loop below still drains reads
            // but writes nothing.
            fos = new FileOutputStream(file);
        }catch (Exception e){
            e.printStackTrace();
        }
        AudioRecord source = recorder; // stopRecording nulls the field while this loop may still read
        // Runs until stopRecording clears the flag; each pass reads up to bufferSize bytes.
        while(recording){
            int readSize = source.read(data,0,bufferSize);
            // Only the bytes read are written; a read of 0 or an error code writes nothing.
            if (readSize > 0 && fos != null){
                try{
                    fos.write(data, 0, readSize);
                }catch (IOException e){
                    e.printStackTrace();
                }
            }
        }
        if (fos != null){
            try{
                fos.close();
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取语音时长
     * @return
     */
    public long getDuration() {
        return AudioFileHelper.getAudioDuration(inputPath);
    }

    public void stop() {
        stopRecording();
    }

    /**
     * 实例化
     * @return
     */
    public synchronized static AudioRecorder getInstance() {
        // synchronized, so concurrent first calls create a single instance.
        if (instance == null) {
            instance = new AudioRecorder();
        }
        return instance;
    }

    /**
     * 初始化录音设置
     * @param context
     */
    private void initRecorder(Context context) {
        // New paths are made on every init, which happens once per session since stopRecording
        // nulls the recorder.
        outputPath = AudioFileHelper.generateOutputPath();
        inputPath = AudioFileHelper.generateInputPath();

        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Puts the audio manager into communication mode with speakerphone on before capture
        // starts.
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        audioManager.setSpeakerphoneOn(true);

        // Minimum buffer for 44100 Hz stereo 16-bit, reused as the read size and as the copy
        // buffer in convertPcmToWav.
        bufferSize = AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_IN_STEREO, AudioFormat.ENCODING_PCM_16BIT);
        recorder = new AudioRecord(MediaRecorder.AudioSource.VOICE_COMMUNICATION, 44100,
                AudioFormat.CHANNEL_IN_STEREO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
    }

    public int startRecord(Context context){
        if (!AudioFileHelper.isStorageAvailable()){
            // Result codes: 1001 storage unavailable, 1002 already recording, 1000 started.
            return 1001;
        }
        if (recording){
            return 1002;
        }
        if (recorder == null){
            initRecorder(context);
        }
        recorder.startRecording();
        // Set before the thread starts so its loop does not exit immediately.
        recording = true;
        new Thread(new RecordTask()).start();
        return 1000;
    }

    /**
     * 转换pcm文件为wav文件
     * @param inPath
     * @param outPath
     */
    private void convertPcmToWav(String inPath,String outPath){
        FileInputStream in = null;
        FileOutputStream out = null;
        long totalAudioLen;
        long totalDataLen;
        long longSampleRate = 44100;
        int channels = 2;
        // 16 bits × 44100 Hz × 2 channels / 8 = 176400 bytes per second.
        long byteRate = 16 * longSampleRate * channels / 8;
        byte[] data = new byte[bufferSize];
        try{
            in = new FileInputStream(inPath);
            out = new FileOutputStream(outPath);
            totalAudioLen = in.getChannel().size();
            // RIFF chunk size: audio bytes plus the 36 header bytes after the RIFF size field; 1 s
            // of audio (176400 bytes) gives 176436.
            totalDataLen = totalAudioLen + 36;
            writeWavHeader(out, totalAudioLen, totalDataLen, longSampleRate, channels, byteRate);
            int len;
            while ((len = in.read(data)) != -1){
                // The PCM is copied unchanged after the 44-byte header.
                out.write(data, 0, len);
            }
            in.close();
            out.close();
        }catch (FileNotFoundException e) {
            e.printStackTrace();
        }catch (IOException e) {
            e.printStackTrace();
        }finally {
            // Closes the streams on every path, including when an exception skipped the closes
            // above.
            try {
                if (in != null) in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (out != null) out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 加入wav文件头
     */
    private void writeWavHeader(FileOutputStream out, long totalAudioLen,
                                long totalDataLen, long longSampleRate, int channels, long byteRate)
            throws IOException {
        // Writes the 44-byte PCM WAV header; multi-byte numbers are little-endian and lengths keep
        // only their low 32 bits.
        byte[] header = new byte[44];
        header[0] = 'R'; // RIFF
        header[1] = 'I';
        header[2] = 'F';
        header[3] = 'F';
        header[4] = (byte) (totalDataLen & 0xff);
        header[5] = (byte) ((totalDataLen >> 8) & 0xff);
        header[6] = (byte) ((totalDataLen >> 16) & 0xff);
        header[7] = (byte) ((totalDataLen >> 24) & 0xff);
        header[8] = 'W';// WAVE
        header[9] = 'A';
        header[10] = 'V';
        header[11] = 'E';
        header[12] = 'f';// 'fmt '
        header[13] = 'm';
        header[14] = 't';
        header[15] = ' ';
        header[16] = 16;// 4个字节：数据大小
        header[17] = 0;
        header[18] = 0;
        header[19] = 0;
        header[20] = 1;// 编码方式 1为PCM编码格式
        header[21] = 0;
        header[22] = (byte) channels;// 通道数
        header[23] = 0;
        // Example: 44100 is 0x0000AC44, written as 0x44, 0xAC, 0x00, 0x00.
        header[24] = (byte) (longSampleRate & 0xff);// 采样率
        header[25] = (byte) ((longSampleRate >> 8) & 0xff);
        header[26] = (byte) ((longSampleRate >> 16) & 0xff);
        header[27] = (byte) ((longSampleRate >> 24) & 0xff);
        header[28] = (byte) (byteRate & 0xff);// 音频数据传送速率
        header[29] = (byte) ((byteRate >> 8) & 0xff);
        header[30] = (byte) ((byteRate >> 16) & 0xff);
        header[31] = (byte) ((byteRate >> 24) & 0xff);
        // 确定系统一次要处理多少个这样字节的数据，确定缓冲区，通道数*采样位数
        header[32] = (byte) (2 * 16 / 8);
        header[33] = 0;
        header[34] = 16;// 每个样本的数据位数
        header[35] = 0;
        header[36] = 'd';
        header[37] = 'a';
        header[38] = 't';
        header[39] = 'a';
        // Data chunk size: the raw PCM length.
        header[40] = (byte) (totalAudioLen & 0xff);
        header[41] = (byte) ((totalAudioLen >> 8) & 0xff);
        header[42] = (byte) ((totalAudioLen >> 16) & 0xff);
        header[43] = (byte) ((totalAudioLen >> 24) & 0xff);
        out.write(header, 0, 44);
    }

    /**
     * 录音线程
     */
    class RecordTask implements Runnable{
        /**
         * Paths are captured when the task is constructed, so a later session's new paths do not
         * redirect this conversion.
         */
        private final String pcmPath = outputPath;
        private final String wavPath = inputPath;

        @Override
        public void run() {
            // Blocks until recording is cleared, so conversion only starts after capture stops.
            writeAudioData();
            // Raw PCM is written to this session's outputPath and the WAV ends up in its inputPath,
            // which getDuration reads.
            convertPcmToWav(pcmPath, wavPath);
        }
    }
}
