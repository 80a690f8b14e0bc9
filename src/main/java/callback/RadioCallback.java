/*
 * Carries one Radio view, fixed at construction, to WallpaperRenderTask; its only callback method,
 * onItemSelected, does nothing.
 */
package callback;

import com.quanezo.edgelighting.borderlight.livewallpapers.ui.views.Radio;

import wallpaper.render.WallpaperRenderTask;

/**
 * Tells WallpaperRenderTask which background view shows its result.
 */
public class RadioCallback implements WallpaperRenderTask.RenderCallback {

    public final Radio radio;

    public RadioCallback(Radio radio) {
        this.radio = radio;
    }

    // A background view has no list items.
    @Override
    public void onItemSelected(int position) {
    }
}
