// Stand-in for Forge's ForgeConfigSpec over night-config: values read from and write to the bound
// file config, with their defaults when absent.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.FileConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.apache.commons.lang3.tuple.Pair;

public class ForgeConfigSpec {
    private CommentedConfig config;

    /**
     * Only stores the config; Forge's also corrects entries that break the spec and then saves the
     * file.
     */
    public void setConfig(CommentedConfig config) {
        this.config = config;
    }

    public void save() {
        ((FileConfig) config).save();
    }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();

        public Builder translation(String translationKey) {
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return add(new BooleanValue(path, defaultValue));
        }

        /**
         * Min and max are ignored, so nothing is range-checked; Forge resets an out-of-range value
         * to its default when correcting.
         */
        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            return add(new DoubleValue(path, defaultValue));
        }

        public <T> Pair<T, ForgeConfigSpec> configure(Function<Builder, T> consumer) {
            T object = consumer.apply(this);
            ForgeConfigSpec spec = new ForgeConfigSpec();
            for (ConfigValue<?> value : values) {
                value.spec = spec;
            }
            return Pair.of(object, spec);
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            return value;
        }
    }

    public static class ConfigValue<T> {
        private final String path;
        private final T defaultValue;
        private ForgeConfigSpec spec;

        ConfigValue(String path, T defaultValue) {
            this.path = path;
            this.defaultValue = defaultValue;
        }

        public T get() {
            Object value = spec.config.get(path);
            return value == null ? defaultValue : convert(value);
        }

        @SuppressWarnings("unchecked")
        protected T convert(Object value) {
            return (T) value;
        }

        public void set(T value) {
            spec.config.set(path, value);
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(String path, double defaultValue) {
            super(path, defaultValue);
        }

        @Override
        protected Double convert(Object value) {
            return ((Number) value).doubleValue();
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(String path, boolean defaultValue) {
            super(path, defaultValue);
        }
    }
}
