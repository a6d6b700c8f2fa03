package h0;

import androidx.collection.ArrayMap;

/**
 * androidx.collection.ArrayMap under the renamed name the generated DAO classes use to gather
 * relation keys and rows.
 */
public class a_2<K, V> extends ArrayMap<K, V> {

    public a_2() {
        super();
    }

    public a_2(ArrayMap<K, V> map) {
        super(map);
    }
}
