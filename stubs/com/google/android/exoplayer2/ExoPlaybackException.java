// Stand-in for ExoPlayer (com.google.android.exoplayer2, not served on Maven Central): the error that a
// player reports to its listeners when its media can't be played.
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {
    /**
     * Public here, while ExoPlayer's constructor is private behind typed factories.
     */
    public ExoPlaybackException(Throwable cause) {
        super(cause);
    }
}
