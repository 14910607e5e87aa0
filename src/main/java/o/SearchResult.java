/*
 * Interface combining getQueueTitle and newArray, with no members of its own.
 */
package o;

public abstract interface SearchResult extends getQueueTitle,  newArray
{
	
}
