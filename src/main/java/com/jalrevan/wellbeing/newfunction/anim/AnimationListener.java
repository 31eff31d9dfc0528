package com.jalrevan.wellbeing.newfunction.anim;

/**
 * Told how far a Rotate3dAnimation has turned, in degrees, at each frame.
 */
public interface AnimationListener {
    void onRotateProgress(float x);
}
