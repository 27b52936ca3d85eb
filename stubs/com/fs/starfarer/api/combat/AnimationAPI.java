// Stand-in for the host game's API, written from the mod's calls.
package com.fs.starfarer.api.combat;

public class AnimationAPI {

    public boolean playing;

    public void play() {
        playing = true;
    }

    public void pause() {
        playing = false;
    }
}
