package app.utils.xtra;

/**
 * A number with its text, for combo boxes, which show the text.
 */
public class KeyValue {

    private final int numKey;
    private final String string;

    public KeyValue(int numKey, String string) {
        this.numKey = numKey;
        this.string = string;
    }

    public int getNumKey() {
        return numKey;
    }

    public String getString() {
        return string;
    }

    /**
     * The combo shows this text; getNumKey gives the key of the picked item.
     */
    @Override
    public String toString() {
        return string;
    }
}
