/*
 * Builds one error line from ordered fields and writes it with Logger.logError under the tag.
 * Unlike EventReporter, it puts no label before the fields.
 */
package com.mellador.unionsdk.utils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Error logs (load failures). send() writes the log as one error log line.
 */
public class LogReporter {
    private final String tag;
    private final String line;

    private LogReporter(String tag, String line) {
        this.tag = tag;
        this.line = line;
    }

    public void send() {
        Logger.logError(tag, line);
    }

    public static class LogBuilder {
        private final String tag;
        private final Map<String, String> fields = new LinkedHashMap<>();

        public LogBuilder(String tag) {
            this.tag = tag;
        }

        public LogBuilder put(String name, String value) {
            fields.put(name, value);
            return this;
        }

        public LogReporter build() {
            // The line is only the map's text, for example {ID=7-r5_40001_timeout}. It is copied
            // as a string here, so puts made after build() do not change a built reporter.
            return new LogReporter(tag, fields.toString());
        }
    }
}
