package core;

/** Stand-in for the Play-services ads base view component; the app hands it nothing it uses. */
public abstract class BaseComponent {
    protected BaseComponent(Object owner, Object settings, int flags, Object listener, Object extras) {
    }
}
