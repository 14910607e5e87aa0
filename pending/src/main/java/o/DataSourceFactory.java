package o;

/**
 * Names DataSource.Factory within this package and adds no members.
 */
public interface DataSourceFactory extends DataSource.Factory {}
