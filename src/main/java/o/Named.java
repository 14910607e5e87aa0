/*
 * Contract for objects that report a name as a string.
 */
package o;

public interface Named
{
	
	String name();
}
