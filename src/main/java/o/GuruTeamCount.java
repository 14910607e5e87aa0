/*
 * Immutable wrapper around one int, with value-based equality, a hash equal to the int itself and
 * a debug string; getValue and getCount both return the same field.
 */
package o;

public final class GuruTeamCount {
	private final int value;

	public GuruTeamCount(int value) {
		this.value = value;
	}

	public final int getValue() {
		return value;
	}

	public final int getCount() {
		return value;
	}

	public boolean equals(Object object) {
		if (this == object) return true;
		if (!(object instanceof GuruTeamCount)) return false;
		GuruTeamCount other = (GuruTeamCount) object;
		return value == other.value;
	}

	public int hashCode() {
		return value;
	}

	public String toString() {
		return "_Guru_Team_Count_Int__(value=" + value + ')';
	}
}
