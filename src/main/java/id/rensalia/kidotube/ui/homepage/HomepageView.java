/*
 * Marker for the home screen view; it declares no callbacks.
 */
package id.rensalia.kidotube.ui.homepage;

import id.rensalia.kidotube.ui.base.MvpView;

public interface HomepageView extends MvpView {}
