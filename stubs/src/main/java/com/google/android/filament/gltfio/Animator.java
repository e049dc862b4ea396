// Stand-in for Filament gltfio's Animator (com.google.android.filament.gltfio, not served here): a model
// shown by the stand-in viewer has no animations to play.
package com.google.android.filament.gltfio;

public class Animator {
    public int getAnimationCount() {
        return 0;
    }

    public void applyAnimation(int animationIndex, float time) {
    }

    public void updateBoneMatrices() {
    }
}
