/*
 * Callback that passes a clicked item of type V to its listener.
 */
package id.rensalia.kidotube.utils;

public interface OnItemClickListener<V> {
    void onItemClick(V v);
}
