/*
 * Declares one yes-or-no check on a cutter string.
 */
package unnamed;

public interface CutterCheck {

	boolean cutterOn( String cutterString );
}
