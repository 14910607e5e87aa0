package o;

/** Handle that a selection clause's block resumes (o/SelectionClause). */
public interface ResumeHandle<T> {
}
