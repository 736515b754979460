/*
 * Assigns the given presenter to the activity's public presenter field.
 */
package id.rensalia.kidotube.ui.homepage;

public final class HomepageInjector {
    public static void injectPresenter(HomepageActivity activity, HomepagePresenter presenter) {
        activity.presenter = presenter;
    }
}
