/*
 * Each constant carries its class string in the public final value field; for C that string is
 * "c".
 */
package models;

/** Language given to highlight.js as the code block's class; a null value lets it detect one. */
public enum HighlightLanguage {
    AUTO_DETECT(null),
    C("c");

    public final String value;

    HighlightLanguage(String value) {
        this.value = value;
    }
}
