package callbacks;

/**
 * Marks the screen that connects to a device picked from the device list.
 */
public interface ObdConnector {
}
