/*
 * Sets a ListChannelFragment's presenter and channel adapter by writing its fields directly.
 */
package id.rensalia.kidotube.ui.video.channel;

public final class ChannelInjector {
    public static void injectPresenter(ListChannelFragment fragment, ChannelPresenter presenter) {
        fragment.presenter = presenter;
    }

    public static void setAdapter(ListChannelFragment fragment, ChannelAdapter adapter) {
        fragment.listChannelAdapter = adapter;
    }
}
