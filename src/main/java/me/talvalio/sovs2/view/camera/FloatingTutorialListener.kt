/*
 * Links a floating tutorial view to the camera fragment. Pressing the silhouette button installs a
 * reverse listener so recycler selections update the tutorial's sticker. Closing the tutorial
 * clears that listener, ends tutorial mode and shows the sticker view again.
 */
package me.talvalio.sovs2.view.camera

import android.view.View

import me.talvalio.sovs.base.widget.FloatingTutorialView

import org.mjstudio.core.data.SilhouetteItem

class FloatingTutorialListener(private val tutorialView: FloatingTutorialView, private val fragment : CameraFragment) : FloatingTutorialView.TutorialViewListener{
    override fun clickSilhouetteButton() {
        // Each click replaces any earlier reverse listener, and a double click in the recycler
        // resets the tutorial sticker.
        fragment.tutorialReverseListener = object : FloatingTutorialView.TutorialViewReverseListener{
            override fun selectSilhouetteItemInRecyclerView(silhouetteItem: SilhouetteItem) {
                tutorialView.sticker = silhouetteItem

            }

            override fun doubleClickSilhouetteItemInRecyclerView() {
                tutorialView.resetSticker()
            }
        }
    }

    override fun closeTutorial() {
        fragment.tutorialReverseListener = null
        fragment.isTutorial = false
        fragment.mBinding.cameraAdditive.stickerView.visibility = View.VISIBLE
    }

}
