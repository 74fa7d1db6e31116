/*
 * Callbacks for a view's start, stop, view destruction and final destruction.
 */
package app.lifecycle;

public interface ViewLifecycleListener {
    void onStop();

    void onStart();

    void onDestroyView();

    void onDestroy();
}
