/*
 * Plain mutable holder: a transformer and four int counters, all public fields.
 */
package unnamed;

public final class EventBuilder {
    public EventTransformer transformer;
    public int batchSize;
    public int retryCount;
    public int maxRetries;
    public int maxBatchSize;
}
