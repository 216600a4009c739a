/*
 * Combines an AMR microphone recorder on MediaRecorder with a MediaPlayer, each tracked by its own
 * int state (recordState 0 to 2, playerState 5 to 8). initRecorder(path) must run before
 * startRecording, and again after each stopRecording, which releases and nulls the recorder.
 * initPlayer must run before any play call; togglePlay picks reset, pause, resume or a new play
 * from playerState. The listener classes read and write its package-private fields directly.
 */
package com.dornelio.mimi.util.audio;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;

import com.blankj.utilcode.util.ToastUtils;
import java.io.File;
import java.io.IOException;

public class AudioRecordPlayer {
    private static final String TAG = "RecordUtil";
    private static final long TICK_INTERVAL = 300;
    public static AudioRecordPlayer instance;
    public static final int STATE_IDLE = 0;
    public static final int STATE_STOPPED = 1;
    public static final int STATE_RECORDING = 2;
    private static final int PLAYER_IDLE = 5;
    private static final int PLAYER_PREPARED = 6;
    private static final int PLAYER_PLAYING = 7;
    private static final int PLAYER_PAUSED = 8;
    private Context context;
    private MediaPlayer player;
    private MediaRecorder recorder;
    private File outputFile;
    PlayerCallback playerCallback;
    RecorderCallback recorderCallback;
    /**
     * Created with no Looper argument, so it posts to the looper of the thread that constructs
     * this object.
     */
    Handler handler = new Handler();
    int elapsedSeconds = 0;
    int maxSeconds = 30;
    public int recordState = 0;
    int playerState = 5;
    private Runnable tickTask = new ProgressTicker(this);

    public AudioRecordPlayer(Context context) {
        this.context = context;
    }

    public boolean isPrepared() {
        return playerState == PLAYER_PREPARED;
    }

    public void pausePlayback() {
        // Does nothing unless playing; playerCallback must already be set, as it is called without
        // a null check.
        if (player == null) return;
        if (!isPlaying()) return;

        // Pause playback
        player.pause();
        playerState = PLAYER_PAUSED;

        // Update controls
        playerCallback.onPaused();
    }

    public void release() {
        if (player != null) {
            resetPlayer();
            player.release();
            player = null;
        }
        if (recorder != null) {
            // stopRecording leaves recordState at STOPPED; the line after this block overrides it
            // to IDLE.
            stopRecording();
            recorder = null;
        }
        recordState = STATE_IDLE;
        if (tickTask != null) {
            handler.removeCallbacks(tickTask);
        }
    }

    public void startPlayback() {
        // Playback only starts from the prepared or paused state; any other state returns without
        // touching the player.
        if (!isPrepared()) {
            if (!isPaused()) return;
        }

        // Start playback
        player.start();//mediaplayer
        playerState = PLAYER_PLAYING;

        // Update controls
        playerCallback.onStarted();
    }

    public void startRecording() {
        // Deleted and recreated so each recording starts empty; outputFile is set only by
        // initRecorder, which must come first.
        if (outputFile.exists()){
            outputFile.delete();
        }
        try{
            outputFile.createNewFile();
        }catch (IOException e){
            e.printStackTrace();
        }
        // If initRecorder has not run since the last stopRecording, recorder is null and nothing
        // starts, with no callback.
        if (recorder != null) {
            try {
                recorder.setOutputFile(outputFile.getPath());
                recorder.prepare();
                recorder.start();
                // Update state
                recordState = STATE_RECORDING;
                // After this callback the ticker below is run directly, so onProgress(1) fires at
                // once and later ticks follow every 1000 ms.
                if (recorderCallback != null) {
                    recorderCallback.onRecordStarted();
                }

                // Start ticking for progress changes
                tickTask.run();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void resetPlayer() {
        if (player == null) return;
        // pausePlayback below only acts while playing, so a prepared or paused player goes
        // straight to reset().
        if (isIdle()) return;

        // Stop to be sure
        pausePlayback();

        // Reset
        player.reset();
        playerState = PLAYER_IDLE;
    }

    public void stopRecording() {
        if (recorder != null) {
            elapsedSeconds = 0;
            try {
                // If stop throws IllegalStateException the recorder is still reset, released and
                // nulled, so a later initRecorder creates a new one.
                recorder.stop();
                recorder.reset();
                recorder.release();
                recorder = null;
            } catch (IllegalStateException e) {
                recorder.reset();
                recorder.release();
                recorder = null;
            }
            recordState = STATE_STOPPED;

            if (handler != null){
                handler.removeCallbacksAndMessages(null);
            }

            if (recorderCallback != null) {
                recorderCallback.onRecordStopped();
            }
        }
    }

    public int getMaxDuration() {
        return maxSeconds;
    }

    public MediaPlayer getPlayer() {
        return player;
    }

    public boolean isIdle() {
        return playerState == PLAYER_IDLE;
    }

    public boolean isPaused() {
        return playerState == PLAYER_PAUSED;
    }

    public boolean isPlaying() {
        return playerState == PLAYER_PLAYING;
    }

    public void setMaxDuration(int maxDuration) {
        maxSeconds = maxDuration;
    }

    public void playFromPath(String path) {
        try {
            // MediaPlayer only accepts setDataSource in its idle state, hence the reset first.
            player.reset();
            player.setDataSource(path);

            player.prepareAsync();
            // PREPARED is set as soon as preparation is requested; PlayerPreparedListener starts
            // playback when ready. On IOException the state is left unchanged.
            playerState = PLAYER_PREPARED;
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showShort("当前歌曲无法播放");
        }
    }

    public static AudioRecordPlayer getInstance(Context context) {
        // Double-checked creation; the context of the first caller is kept and later context
        // arguments are ignored.
        if (instance == null) {
            synchronized (AudioRecordPlayer.class) {
                if (instance == null) {
                    instance = new AudioRecordPlayer(context);
                }
            }
        }
        return instance;
    }

    public void togglePlay(String path, File file) {
        // Example: with playerState IDLE and file null, a first call plays outputFile; once
        // playing, a second call pauses and a third resumes. A call while still PREPARED resets
        // instead.
        if (isPrepared()) {
            resetPlayer();
        } else if (isPlaying()) {
            pausePlayback();
        } else if (isPaused()) {
            startPlayback();
        } else {
            if (file != null) {
                playWithProxy(path, file);
            } else {
                if (outputFile != null) {
                    playFromPath(outputFile.getAbsolutePath());
                }else {
                    ToastUtils.showShort("还没有音频文件");
                }
            }
        }
    }

    public void initRecorder(String path) {
        // Builds the recorder only when none exists, so a new path is taken only on first use or
        // after stopRecording.
        if (recorder == null) {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setAudioChannels(1);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setAudioEncodingBitRate(16000);
            recorder.setAudioSamplingRate(8000);
            outputFile = new File(path);

            recorder.setOnErrorListener(new RecorderErrorListener(this));
        }
    }

    public void initPlayer() {
        if (player == null) {
            player = new MediaPlayer();
        }

        // Prepared listener
        player.setOnPreparedListener(new PlayerPreparedListener(this));

        // Completion listener
        player.setOnCompletionListener(new PlayerCompletionListener(this));
    }

    public void playWithProxy(String path, File file) {
        // The data source is the URL returned by c_2.a(context, file).a(path) rather than path;
        // the rest matches playFromPath.
        String proxyUrl = com.shuyu.gsyvideoplayer.b.c_2.a(context, file).a(path);
        try {
            player.reset();
            player.setDataSource(proxyUrl);

            player.prepareAsync();
            playerState = PLAYER_PREPARED;
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showShort("当前歌曲无法播放");
        }
    }

    public void setRecorderCallback(RecorderCallback callback) {
        recorderCallback = callback;
    }

    public void setPlayerCallback(PlayerCallback callback) {
        playerCallback = callback;
    }

    public interface RecorderCallback {
        void onRecordStarted();

        void onRecordStopped();

        void onRecordError(MediaRecorder mp, int what, int extra);

        void onProgress(int maxProgress);
    }

    public interface PlayerCallback {
        void onStarted();

        void onPaused();

        void onReset();

        void onCompleted();

        void onProgress(int maxProgress);
    }
}
