/*
 * Holds the current view between attachView and detachView; getView returns null outside that
 * window, so callers must check for null.
 */
package id.rensalia.kidotube.ui.base;

public class BasePresenter<T extends MvpView> {
    private T view;

    public final T getView() {
        return this.view;
    }

    public void attachView(T mvpView) {
        this.view = mvpView;
    }

    public void detachView() {
        this.view = null;
    }
}
