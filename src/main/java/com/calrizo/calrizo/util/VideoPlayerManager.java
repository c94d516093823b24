/*
 * Keeps one shared ExoPlayer for video playback, so playback can move between PlayerView instances
 * without starting over. play creates and prepares the player on its first call after creation or
 * release. Later calls, and attachToView, only move the video surface to the new view. pause saves
 * the play-when-ready flag and resume restores it. release drops the player, so the next play
 * builds a new one. toggleMute sets the volume to zero and back, remembering the last non-zero
 * value.
 */
package com.calrizo.calrizo.util;

import android.content.Context;
import android.net.Uri;
import android.view.SurfaceView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.calrizo.raumgestalter.R;

public class VideoPlayerManager {
    private static VideoPlayerManager instance;

    private SimpleExoPlayer player;
    private boolean playWhenReady;

    private boolean muted = false;
    private float previousVolume;

    private VideoPlayerManager() {}

    /**
     * Created lazily on the first call, with no locking.
     */
    public static VideoPlayerManager getInstance() {
        if (instance == null) {
            instance = new VideoPlayerManager();
        }
        return instance;
    }

    /**
     * Replaces the shared instance with a fresh one that has no player; the previous instance and
     * any player it holds are left as they are.
     */
    public static VideoPlayerManager resetInstance(){
        instance = new VideoPlayerManager();
        return instance;
    }

    public int getVolumeIconRes() {
        // Reflects the muted flag set by toggleMute and play, not the player's current volume.
        return muted ? R.drawable.baseline_volume_off_white_24 : R.drawable.baseline_volume_up_white_24;
    }

    public void pause() {
        if (player != null){
            // Saves the flag before clearing it, so resume restores whatever state held before the
            // pause. Without a prior pause, playWhenReady is still false and resume keeps playback
            // stopped.
            playWhenReady = player.getPlayWhenReady();
            player.setPlayWhenReady(false);
        }
    }

    public void resume(){
        if (player != null) player.setPlayWhenReady(playWhenReady);
    }


    public void attachToView(PlayerView playerView){
        if (player != null && playerView != null) {
            player.getVideoComponent();
            player.setVideoSurfaceView((SurfaceView) playerView.getVideoSurfaceView());
            // seekTo takes milliseconds, so this seeks one millisecond past the current position.
            player.seekTo(player.getCurrentPosition() + 1);
            // Restores the flag saved by pause; if pause was never called, this is false.
            player.setPlayWhenReady(playWhenReady);
            playerView.setPlayer(player);
        }
    }

    /**
     * Only uses the context of the first call to play() before the player is released!
     */
    public void play(Context context, PlayerView playerView, Uri uri){
        if (context != null && playerView != null) {
            // The uri is only used when the player is built. While a player exists, later calls
            // ignore the uri and just move the surface to the new view.
            if (player == null) {
                player = new SimpleExoPlayer.Builder(context).build();

                DefaultDataSourceFactory dataSourceFactory =
                        new DefaultDataSourceFactory(context,
                                com.google.android.exoplayer2.util.Util.getUserAgent(context, context.getString(R.string.app_name)));

                ProgressiveMediaSource videoSource =
                        new ProgressiveMediaSource.Factory(dataSourceFactory)
                                .createMediaSource(MediaItem.fromUri(uri));

                player.setMediaSource(videoSource);
                player.prepare();
                // A new player starts as soon as it is ready and unmuted. play never sets
                // playWhenReady for an existing player.
                player.setPlayWhenReady(true);
                muted = false;
            }

            player.getVideoComponent();
            player.setVideoSurfaceView((SurfaceView) playerView.getVideoSurfaceView());
            player.seekTo(player.getCurrentPosition() + 1);
            playerView.setPlayer(player);
        }
    }

    public void release() {
        if (player != null){
            player.release();
        }
        // Cleared even when it was already null, so play always builds a fresh player after this.
        player = null;
    }

    public boolean toggleMute() {
        if (player != null){
            player.getAudioComponent();
            if (player != null) {
                player.getAudioComponent();
                float currentVolume = player.getVolume();
                // Example: at volume 1.0, the first call stores 1.0, sets 0, marks muted and
                // returns false. The next call restores 1.0, clears muted and returns true. With
                // no player the method also returns true.
                if (currentVolume != 0) {
                    previousVolume = currentVolume;
                    player.getAudioComponent();
                    player.setVolume(0f);
                    muted = true;
                    return false;
                } else {

                    player.getAudioComponent();
                    player.setVolume(previousVolume);
                    muted = false;
                    previousVolume = currentVolume;

                }
            }
        }
        return true;
    }
}
