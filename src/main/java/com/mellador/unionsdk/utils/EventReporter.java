/*
 * Builds one debug line from a label and ordered fields, then writes it with Logger.logDebug under
 * the key. The builder is the only way to make an instance, and the line is fixed when built.
 */
package com.mellador.unionsdk.utils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Ad events (fill, impression, click). send() writes the event as one debug log line.
 */
public class EventReporter {
    private final String key;
    private final String line;

    private EventReporter(String key, String line) {
        this.key = key;
        this.line = line;
    }

    public void send() {
        Logger.logDebug(key, line);
    }

    public static class EventBuilder {
        private final String key;
        private final String label;
        /**
         * LinkedHashMap keeps put order in the printed line. A repeated name keeps its first
         * position but takes the last value.
         */
        private final Map<String, String> fields = new LinkedHashMap<>();

        public EventBuilder(String key, String label) {
            this.key = key;
            this.label = label;
        }

        public EventBuilder put(String name, String value) {
            fields.put(name, value);
            return this;
        }

        public EventReporter build() {
            // For example, label 广告填充 with tab1=gdt, tab2=r1, ad_t=rewardVideo gives 广告填充
            // {tab1=gdt, tab2=r1, ad_t=rewardVideo}.
            return new EventReporter(key, label + " " + fields);
        }
    }
}
