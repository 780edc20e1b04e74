/*
 * Lifecycle observer that keeps the registry's f flag true from ON_START until ON_STOP.
 */
package lifecycle.savedstate;

import androidx.lifecycle.g_2;
import androidx.lifecycle.j_2;
import androidx.lifecycle.l_2;

public final class SavedStateRestoreObserver implements j_2 {

    public final androidx.savedstate.a_2 registry;

    public SavedStateRestoreObserver(androidx.savedstate.a_2 registry) {
        this.registry = registry;
    }

    @Override // androidx.lifecycle.j_2
    public final void d(l_2 source, g_2.a_2 event) {
        androidx.savedstate.a_2 savedStateRegistry = this.registry;
        a8.c_2.f(savedStateRegistry, "this$0");
        a8.c_2.f(source, "<anonymous parameter 0>");
        a8.c_2.f(event, "event");
        // Events other than ON_START and ON_STOP leave f as it was, so it holds its last value
        // between those two events.
        if (event == g_2.a_2.ON_START) {
            savedStateRegistry.f = true;
        } else if (event == g_2.a_2.ON_STOP) {
            savedStateRegistry.f = false;
        }
    }
}
