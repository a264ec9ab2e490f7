package app.concurrent;

import android.media.MediaPlayer;

/**
 * Hosts a player; processSession is null when there is none.
 */
public class ProcessHost {
    public MediaPlayer processSession;
}
