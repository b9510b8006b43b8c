package zenviTo;

/**
 * Marker interface of the game's classes; it has no member.
 */
public interface Licence {
}
