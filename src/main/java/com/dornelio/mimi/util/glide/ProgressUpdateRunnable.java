/*
 * Runnable that the progress dispatcher posts to the main-thread handler. It carries one
 * bytes-read and length pair captured at post time and hands it to the callback on the UI thread.
 */
package com.dornelio.mimi.util.glide;

class ProgressUpdateRunnable implements Runnable {

    final OkHttpProgressGlideModule.ProgressDispatcher dispatcher;
    final OkHttpProgressGlideModule.ProgressCallback listener;
    final long bytesRead;
    final long contentLength;

    ProgressUpdateRunnable(OkHttpProgressGlideModule.ProgressDispatcher dispatcher,
            OkHttpProgressGlideModule.ProgressCallback listener,
            long bytesRead,
            long contentLength) {

        this.dispatcher = dispatcher;
        this.listener = listener;
        this.bytesRead = bytesRead;
        this.contentLength = contentLength;
    }

    @Override
    public void run() {
        // Uses the values captured when it was posted, so each update reports the progress of that
        // moment even if later reads have happened since.
        listener.onUpdate(bytesRead, contentLength);
    }
}
