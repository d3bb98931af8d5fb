package unnamed;

/**
 * Timer lifecycle: start, pause, resume after a pause, and stop.
 */
public interface TimerControl {
    void start();

    void pause();

    void stop();

    void resume();
}
