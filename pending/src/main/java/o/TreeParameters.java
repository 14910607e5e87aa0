/*
 * Computes and keeps sizing values for a TreeDigest: the digest length, w = 16, and len = len1 +
 * len2. len1 counts base-w digits for the digest's bits, and len2 counts digits for len1*(w-1).
 * Construction fails on a null digest or when OidRegistry has no match.
 */
package o;

public final class TreeParameters {

  private final TreeDigest treeDigest;
  private final int len, digestLength, w;

  public TreeParameters(final TreeDigest treeDigest) {
    if (treeDigest == null) throw new NullPointerException("treeDigest == null");
    this.treeDigest = treeDigest;

    final DigestInfo digest = DigestRegistry.lookup(treeDigest);
    digestLength = MathUtil.digestLength(digest);

    // length in hexadecimals
    w = (int) StrictMath.pow(2, 4);
    final int len1 = (int) StrictMath.ceil((double) (8 * digestLength) / MathUtil.log2(w));
    // Example: digestLength 32 gives len1 = 256/4 = 64 and len2 = floor(log2(960)/4) + 1 = 3, so
    // len = 67.
    final int len2 = (int) StrictMath.floor(MathUtil.log2(len1 * (w - 1)) / MathUtil.log2(w)) + 1;
    len = len1 + len2;

    final String digestName = digest.getName();

    if (OidRegistry.lookup(digestName, digestLength, w, len) == null)
      throw new IllegalArgumentException("cannot find OID for digest algorithm: " + digestName);
  }

  protected int getDigestLength() {
    return digestLength;
  }

  protected int getW() {
    return w;
  }

  public TreeDigest getTreeDigest() {
    return treeDigest;
  }

  protected int getLen() {
    return len;
  }

}
