package id.rensalia.kidotube.utils

import android.support.v4.app.Fragment
import android.view.View

/**
 * The fragment's view; throws IllegalStateException outside onCreateView..onDestroyView, when it
 * has none.
 */
fun Fragment.requireView(): View =
    view ?: throw IllegalStateException("Fragment $this has no view")
