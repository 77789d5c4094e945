/*
 * Wraps any object in one event class. The constructor's argument, even null, replaces the
 * placeholder Object.
 */
package pro.lorvetra.bom.eventbus;

public class Events {
    public static class EventBusReceiveObject {
        private Object data = new Object();

        public EventBusReceiveObject(Object data) {
            this.data = data;
        }

        public Object getData() {
            return data;
        }
    }
}
