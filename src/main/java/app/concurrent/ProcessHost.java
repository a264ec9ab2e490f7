package app.concurrent;

import android.media.MediaPlayer;

/**
 * Hosts a player; player is null when there is none.
 */
public class ProcessHost {
    /**
     * May be null, so code using it has to check first.
     */
    public MediaPlayer player;
}
