package fonts;

/** Built by ConstellationFactory; no file calls a member of it. */
public class Constellation {
}
