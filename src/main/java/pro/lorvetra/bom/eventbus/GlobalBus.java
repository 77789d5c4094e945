/*
 * Lazily caches greenrobot EventBus's default instance, so every getInstance caller shares that
 * one bus.
 */
package pro.lorvetra.bom.eventbus;

import org.greenrobot.eventbus.EventBus;

public class GlobalBus {

    private static EventBus sBus;
    public static EventBus getInstance() {
        if (sBus == null) {
            sBus = EventBus.getDefault();
        }
        return sBus;
    }

}
