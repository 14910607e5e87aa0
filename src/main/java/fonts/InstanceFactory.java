package fonts;

/** Makes an instance on each get (the fonts.*Factory classes). */
public interface InstanceFactory {
    Object get();
}
