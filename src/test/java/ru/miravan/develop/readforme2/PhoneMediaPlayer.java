package ru.miravan.develop.readforme2;

import android.media.MediaPlayer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The host's part: a phone's MediaPlayer that is started with no clip set reports an error, which
 * ends in its completion listener, where Robolectric's player would fail on the missing clip.
 */
@Implements(MediaPlayer.class)
public class PhoneMediaPlayer extends ShadowMediaPlayer {
    @Implementation
    @Override
    protected void start() {
        if (getState() == State.IDLE) {
            setInvalidStateBehavior(InvalidStateBehavior.EMULATE);
        }
        super.start();
    }
}
