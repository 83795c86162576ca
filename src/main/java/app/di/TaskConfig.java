/*
 * Abstract task configuration whose string values map backs the typed lookups, with toBuilder
 * copying every field into a SimpleTaskConfig builder.
 */
package app.di;

import java.util.HashMap;
import java.util.Map;

public abstract class TaskConfig {

    public abstract Integer getCode();

    public final String getString(String key) {
    String string = (String) getValues().get(key);
    // A missing key, or one mapped to null, reads as an empty string.
    return string == null ? "" : string;
  }
    public abstract long getDuration();

    public abstract String getName();
    public abstract long getTimestamp();

    public final int getInt(String key) {
    String string = (String) getValues().get(key);
    // A missing key reads as 0. A present value that is not a decimal integer throws
    // NumberFormatException: "12" gives 12, but "abc" throws.
    return string == null ? 0 : Integer.valueOf(string).intValue();
  }

    public abstract TaskType getType();

    public abstract Map<String, String> getValues();

    public Builder toBuilder() {
        SimpleTaskConfig.Builder builder = new SimpleTaskConfig.Builder();
        builder.setName(getName());
        builder.code = getCode();
        builder.setType(getType());
        builder.setTimestamp(getTimestamp());
        builder.setDuration(getDuration());
        // The values map is copied, so put2 on the returned builder leaves this config's map
        // unchanged.
        builder.values = new HashMap<>(getValues());
        return builder;
    }

    public abstract static class Builder {

        public abstract TaskConfig build();

        public abstract Map<String, String> getValues();

        public final Builder put2(String key, String val) {
            getValues().put(key, val);
            return this;
        }
    }
}
