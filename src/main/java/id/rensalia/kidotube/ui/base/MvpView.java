/*
 * Empty marker type that bounds the view a BasePresenter can hold.
 */
package id.rensalia.kidotube.ui.base;

public interface MvpView {}
