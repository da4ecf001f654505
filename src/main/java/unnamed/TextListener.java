package unnamed;

/** Receives the text InputDialog sends. */
public interface TextListener {
    void onText(String text);
}
