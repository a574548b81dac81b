/*
 * Hears the play timer of a game table: a warning some minutes before its time is up, and the
 * end of its time. roomNumber is the table's name.
 */
package unnamed;

public interface TimerListener {
	void onTimeExpired(String roomNumber);

	void onWarning(int amount, String roomNumber);
}
