package unnamed;

/** Something a command, button or dialog runs when chosen. */
public interface Action {
    void execute();
}
