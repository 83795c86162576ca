/*
 * Holds one immutable event record built through its Builder. Name and type are required, code may
 * stay null, and timestamp and duration default to zero when unset.
 */
package app.di;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** An event: its transport name, code, payload, times and metadata values. */
public final class SimpleTaskConfig extends TaskConfig {
    private final String name;
    private final Integer code;
    private final TaskType type;
    private final long timestamp;
    private final long duration;
    private final Map<String, String> values;

    private SimpleTaskConfig(String name, Integer code, TaskType type, long timestamp, long duration, Map<String, String> values) {
        this.name = name;
        this.code = code;
        this.type = type;
        this.timestamp = timestamp;
        this.duration = duration;
        // unmodifiableMap is a read-only view, not a copy, so entries put into the builder's
        // values map after build still appear in the built event.
        this.values = Collections.unmodifiableMap(values);
    }

    @Override public Integer getCode() { return code; }
    @Override public long getDuration() { return duration; }
    @Override public String getName() { return name; }
    @Override public long getTimestamp() { return timestamp; }
    @Override public TaskType getType() { return type; }
    @Override public Map<String, String> getValues() { return values; }

    public static final class Builder extends TaskConfig.Builder {
        private String name;
        /**
         * This field is public so callers may set code directly; it has no setter.
         */
        public Integer code;
        private TaskType type;
        private long timestamp;
        private long duration;
        public Map<String, String> values = new HashMap<>();

        public Builder setName(String name) { this.name = name; return this; }
        public Builder setType(TaskType type) { this.type = type; return this; }
        public Builder setTimestamp(long timestamp) { this.timestamp = timestamp; return this; }
        public Builder setDuration(long duration) { this.duration = duration; return this; }

        @Override
        public Map<String, String> getValues() { return values; }

        @Override
        public TaskConfig build() {
            // The message names both fields even when only one of them is null.
            if (name == null || type == null) throw new IllegalStateException("Missing required properties: name, type");
            // One builder can build several events, and they all share its values map.
            return new SimpleTaskConfig(name, code, type, timestamp, duration, values);
        }
    }
}
