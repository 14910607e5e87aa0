package shared;

/** What a ContentSpec builds. */
public interface ContentValue {
}
