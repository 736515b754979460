package id.rensalia.kidotube.utils;

/**
 * Receives the item of type V that was clicked.
 */
public interface OnItemClickListener<V> {
    void accept(V v);
}
