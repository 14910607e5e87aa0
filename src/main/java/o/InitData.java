package o;

/**
 * One init_data row: the SDK's init answer as JSON text; an id of 0 lets the table give the next one.
 */
public class InitData {
    public int id;
    public String initData;
}
