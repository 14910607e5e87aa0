package common;

import android.os.Handler;

public interface RendererFactory
{
    /**
     * Creates the renderers, given the handler and one listener for each kind of output.
     */
    MediaRenderer[] createRenderers(final Handler handler, final VideoListener videoListener, final AudioListener audioListener, final TextListener textListener, final MetadataListener metadataListener);
}
