package callbacks;

/**
 * Marker type of ReportTaskHandler; it declares no method.
 */
public interface Callback {
}
