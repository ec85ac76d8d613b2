/*
 * Plays one bundled sound through a single shared SoundPool that is created and loaded on first
 * use, then starts playback on the calling thread's Handler after a 20 ms delay.
 */
package app.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;

import com.valmeto.classify.R;

public class SoundPlayer {


    public static SoundPool soundPool;
    public static int soundId;

    public static void playSound(Context context, final boolean playing) {

        if (soundPool == null) {
            //设置最大播放数量
            soundPool = new SoundPool(1, AudioManager.STREAM_ALARM, 0);
            //加载资源，返回声音id
            soundId = soundPool.load(context, R.raw.music, 1);
        }

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (playing) {
                    // Loop count 1 plays the clip twice, with the left channel quieter than the
                    // right.
                    soundPool.play(soundId, 0.1f, 0.5f, 0, 1, 1f);
                }
            }
        }, 20);
    }
}
