/*
 * Collects lines of text, each ending in the system line separator, and toString returns them as
 * one string.
 */
package com.milalor.util;

/** A StringBuilder that appends whole lines. */
public class StringBuilderPlus {
    private final StringBuilder sb = new StringBuilder();

    public void appendLine(String str) {
        sb.append(str).append(System.getProperty("line.separator"));
    }

    @Override
    public String toString() {
        return sb.toString();
    }
}
