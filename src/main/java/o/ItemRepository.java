/*
 * Declares a string key-value store with Item lookups by prefix, name, tag, id or id range, plus
 * id extraction and clearing.
 */
package o;

import java.util.List;

public interface ItemRepository {
    void put(String key, String value);
    List<Item> findByPrefix(String prefix);
    List<Item> findByName(String name);
    List<Item> findByTag(String tag);
    List<Item> findById(long id);

    List<Item> findInRange(long from, long to);

    List<Item> findAll();
    List<Long> extractIds(List<Item> list);

    void clearAll();
}
