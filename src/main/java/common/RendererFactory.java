/*
 * Declares a single method that builds the renderers for playback, given the handler for callbacks
 * and listeners for video, audio, text and metadata events.
 */
package common;

import android.os.Handler;

import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.text.TextOutput;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

public interface RendererFactory
{
    Renderer[] createRenderers(final Handler handler, final VideoRendererEventListener videoListener, final AudioRendererEventListener audioListener, final TextOutput textListener, final MetadataOutput metadataListener);
}
