package o;

/** Natural order of comparables; its reverse is o/ReverseComparator, whose reverse is this. */
final class NaturalComparator implements java.util.Comparator<Comparable<Object>> {
    public static final NaturalComparator INSTANCE = new NaturalComparator();

    private NaturalComparator() {
    }

    @Override
    public int compare(Comparable<Object> a, Comparable<Object> b) {
        return a.compareTo(b);
    }

    @Override
    @SuppressWarnings("unchecked")
    public java.util.Comparator<Comparable<Object>> reversed() {
        return (java.util.Comparator) ReverseComparator.INSTANCE;
    }
}
