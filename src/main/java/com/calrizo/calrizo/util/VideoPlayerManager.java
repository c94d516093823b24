package com.calrizo.calrizo.util;

import android.content.Context;
import android.net.Uri;
import android.view.SurfaceView;

import com.google.android.exoplayer2.h2;
import com.google.android.exoplayer2.k1;
import com.google.android.exoplayer2.source.f0;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.q;
import com.calrizo.raumgestalter.R;

/**
 * Holds one player shared across screens through a single static instance.
 */
public class VideoPlayerManager {
    private static VideoPlayerManager instance;

    private h2 player;
    private boolean playWhenReady;

    private boolean muted = false;
    private float previousVolume;

    private VideoPlayerManager() {}

    public static VideoPlayerManager getInstance() {
        if (instance == null) {
            instance = new VideoPlayerManager();
        }
        return instance;
    }

    /**
     * The replaced instance's player is not released here; call release() on it beforehand if it
     * still holds one.
     */
    public static VideoPlayerManager resetInstance(){
        instance = new VideoPlayerManager();
        return instance;
    }

    public int getVolumeIconRes() {
        // The icon follows the muted flag, which only toggleMute and play() update.
        return muted ? R.drawable.baseline_volume_off_white_24 : R.drawable.baseline_volume_up_white_24;
    }

    public void pause() {
        if (player != null){
            // The state saved here is what resume() and attachToView() later pass back.
            playWhenReady = player.k();
            player.x(false);
        }
    }

    public void resume(){
        if (player != null) player.x(playWhenReady);
    }


    public void attachToView(PlayerView playerView){
        if (player != null && playerView != null) {
            player.G0();
            player.t((SurfaceView) playerView.getVideoSurfaceView());
            player.V(player.getCurrentPosition() + 1);
            player.x(playWhenReady);
            playerView.setPlayer(player);
        }
    }

    /**
     * Only uses the context of the first call to play() before the player is released!
     */
    public void play(Context context, PlayerView playerView, Uri uri){
        if (context != null && playerView != null) {
            if (player == null) {
                player = new h2.b_2(context).x();

                q dataSourceFactory =
                        new q(context,
                                com.google.android.exoplayer2.util.m0.a0(context, context.getString(R.string.app_name)));

                f0 videoSource =
                        new f0.b_2(dataSourceFactory)
                                .a(k1.b(uri));

                player.Y0(videoSource);
                player.f();
                // A fresh player always starts unmuted, so the volume icon resets.
                muted = false;
            }

            player.G0();
            player.t((SurfaceView) playerView.getVideoSurfaceView());
            player.V(player.getCurrentPosition() + 1);
            playerView.setPlayer(player);
        }
    }

    public void release() {
        if (player != null){
            player.P0();
        }
        // Nulling the player lets the next play() build a new one; repeated calls do nothing more.
        player = null;
    }

    /**
     * Returns false after muting, and true after unmuting or when there is no player.
     * previousVolume holds the level restored on unmute.
     */
    public boolean toggleMute() {
        if (player != null){
            player.K0();
            if (player != null) {
                player.K0();
                float currentVolume = player.b();
                if (currentVolume != 0) {
                    previousVolume = currentVolume;
                    player.K0();
                    player.a(0f);
                    muted = true;
                    return false;
                } else {

                    player.K0();
                    player.a(previousVolume);
                    muted = false;
                    previousVolume = currentVolume;

                }
            }
        }
        return true;
    }
}
