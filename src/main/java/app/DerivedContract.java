/*
 * Interface that adds no members to BaseContract.
 */
package app;

public interface DerivedContract extends BaseContract
{
}
