/*
 * Marker interface for views that adds nothing to MvpView.
 */
package id.rensalia.kidotube.ui.base;

public interface BaseView extends MvpView {}
