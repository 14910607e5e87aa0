/*
 * Exposes a held image pipeline configuration through a getter.
 */
package o;

import com.facebook.imagepipeline.core.ImagePipelineConfig;

public class ConfigHolder {

    private ImagePipelineConfig config;

    public ImagePipelineConfig getConfig(){
        return config;
    }
}
