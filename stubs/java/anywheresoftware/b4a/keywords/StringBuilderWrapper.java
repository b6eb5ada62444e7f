package anywheresoftware.b4a.keywords;

/**
 * Stand-in for the B4A runtime's StringBuilder.
 */
public class StringBuilderWrapper {
    /**
     * Only Initialize, Append and toString are here, while B4A's StringBuilder also has ToString,
     * Length, Insert and Remove.
     */
    private StringBuilder sb;

    public void Initialize() {
        sb = new StringBuilder();
    }

    public StringBuilderWrapper Append(String text) {
        sb.append(text);
        return this;
    }

    @Override
    public String toString() {
        return sb.toString();
    }
}
