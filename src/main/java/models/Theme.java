/*
 * Each constant keeps its file stem in value. Declaration order also matters, because
 * ThemeRegistry picks a theme by its index in values().
 */
package models;

/** A highlight.js style: value is the stem of assets/styles/<value>.css. */
public enum Theme {
    DEFAULT("default"),
    GITHUB("github"),
    ANDROID_STUDIO("androidstudio"),
    ATOM_ONE_DARK("atom-one-dark"),
    MONOKAI_SUBLIME("monokai-sublime"),
    VS("vs"),
    XCODE("xcode");

    public final String value;

    Theme(String value) {
        this.value = value;
    }
}
