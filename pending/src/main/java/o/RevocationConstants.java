/*
 * Static constant holder whose initializer calls ClassLookup.load with the PKIXRevocationChecker
 * class name and then copies identifier strings from Identifiers entries into public constants.
 * The static block runs once, on first use of the class, in the order written.
 */
package o;

public class RevocationConstants {
  public static final String firstId;
  public static final String cacheKey;
  public static final String thirdId;
  public static final String fourthId;
  public static final String sixthId;
  public static final String serialNumberName;
  public static final String eighthId;
  public static final String ninthId;
  public static final String tenthId;
  public static final String extensionName;
  public static final String thirteenthId;

  static {
    // Runs before any Identifiers entry is read, because static initializer statements execute top
    // to bottom.
    ClassLookup.load(RevocationConstants.class, "java.security.cert.PKIXRevocationChecker");
    firstId = Identifiers.firstEntry.getId();
    cacheKey = Identifiers.secondEntry.getId();
    thirdId = Identifiers.thirdEntry.getId();
    fourthId = Identifiers.fourthEntry.getId();
    // The fifth, twelfth and fourteenth entries are read, but their results are not stored in any
    // field.
    Identifiers.fifthEntry.getId();
    sixthId = Identifiers.sixthEntry.getId();
    serialNumberName = Identifiers.seventhEntry.getId();
    eighthId = Identifiers.eighthEntry.getId();
    ninthId = Identifiers.ninthEntry.getId();
    tenthId = Identifiers.tenthEntry.getId();
    extensionName = Identifiers.eleventhEntry.getId();
    Identifiers.twelfthEntry.getId();
    thirteenthId = Identifiers.thirteenthEntry.getId();
    Identifiers.fourteenthEntry.getId();
    // CRL reason code names
    String[] reasonNames = new String[]{"unspecified", "keyCompromise", "cACompromise", "affiliationChanged", "superseded", "cessationOfOperation", "certificateHold", "unknown", "removeFromCRL", "privilegeWithdrawn", "aACompromise"};
  }

  RevocationConstants() {
  }
}
