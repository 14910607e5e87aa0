package o;

/**
 * The surveys SDK's stored init answer (table init_data), kept as one row.
 */
public interface InitDataDao {
    InitData getInitData();

    void insert(InitData... initData);

    void deleteAll();
}
