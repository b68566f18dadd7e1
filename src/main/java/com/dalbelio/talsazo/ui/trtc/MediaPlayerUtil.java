/*
 * Plays a raw sound resource through one static MediaPlayer shared by all callers, optionally
 * looping. The player is released when playback completes or when release is called.
 */
package com.dalbelio.talsazo.ui.trtc;

import android.content.Context;
import android.media.MediaPlayer;

public class MediaPlayerUtil implements MediaPlayer.OnCompletionListener {

    public static MediaPlayerUtil mediaPlayerUtil;
    public static MediaPlayer mediaPlayer=null;

    /**
     * Lazy creation without synchronization, so the shared instance is built on first use.
     */
    public static MediaPlayerUtil getInstance(){
        if (mediaPlayerUtil == null){
            mediaPlayerUtil = new MediaPlayerUtil();
        }
        return mediaPlayerUtil;
    }


    public static void release(){
            if(mediaPlayer!=null){

                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer=null;
            }
    }

    public void  start(Context context, int rawid, boolean isloop){

        // An existing player is reused, so while one is alive a new rawid is ignored and the old
        // sound is started again.
        if(mediaPlayer==null){
           // MediaPlayer.create returns null when the resource cannot be prepared; the sound is
           // then skipped.
           mediaPlayer = MediaPlayer.create(context, rawid);
           if (mediaPlayer == null) {
               return;
           }
        }
        if(isloop){
            mediaPlayer.setLooping(true);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.start();
        }else{
            mediaPlayer.setLooping(false);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.start();
        }
    }
    /**
     * A looping player does not fire completion, so a looped sound plays until release is called.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        release();
    }
}
