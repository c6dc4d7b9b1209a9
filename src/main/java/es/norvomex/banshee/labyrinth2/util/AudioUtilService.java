/*
 * Plays one raw song on a loop as a started service; each start command stops and releases the
 * current player before creating the next, and destruction releases it too.
 */
package es.norvomex.banshee.labyrinth2.util;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

/**
 * Loops the raw song given in the "song" extra.
 */
public class AudioUtilService extends Service {

    /** The song that plays. */
    private MediaPlayer player;

    @Override
    public int onStartCommand(final Intent pIntent, final int pFlags, final int pStartId) {
        // Without this, each start would leave the previous looping player running.
        stopPlayer();
        player = MediaPlayer.create(this, pIntent.getIntExtra("song", 0));
        player.setLooping(true);
        player.start();
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        stopPlayer();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(final Intent pIntent) {
        return null;
    }

    private void stopPlayer() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

}
