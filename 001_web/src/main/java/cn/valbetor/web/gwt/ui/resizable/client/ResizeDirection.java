/*
 * Eight compass directions, each carrying the lowercase code that handles() joins into its
 * comma-separated string.
 */
package cn.valbetor.web.gwt.ui.resizable.client;

public enum ResizeDirection {
    N("n"), S("s"), W("w"), E("e"), SE("se"), NE("ne"), SW("sw"), NW("nw");

    private String value;

    ResizeDirection(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }
}
