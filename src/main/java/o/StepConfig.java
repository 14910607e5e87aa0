package o;

/**
 * A surveys (Plotline) step's audio settings and layout, as o.StoryAudioPlayer reads them (written from
 * that caller: no file or built Plotline class holds a step with audio).
 */
public class StepConfig {
    public String audioUrl = "";
    public boolean audioDisabled;
    public boolean loopAudio;
    public LayoutNode layout;
}
