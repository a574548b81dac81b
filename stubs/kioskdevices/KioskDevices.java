/*
 * Stand-in for the cash kiosk's devices, the card reader and the banknote validator. It takes one
 * command a line, typed on the kiosk's console or played from a script piped into it, and feeds
 * it into the kiosk's callbacks as the devices would:
 *   card <number>    a card held to the reader
 *   bill <value>     a banknote put into the validator
 *   return           the validator's return button: the banknote waiting in escrow comes back
 *   state            the validator reports its cash box (sum and count of the stacked banknotes)
 *   warning <text>, error <text>   a fault of the validator
 * A banknote is taken only when the kiosk lets the validator accept one (it is asked at each
 * banknote); otherwise, or while another waits in escrow, it comes back at once. A banknote taken
 * waits in escrow until the kiosk stacks it (and credits it) or gives it back.
 */
package kioskdevices;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import ro.prinezo.cashkiosk.ValidatorStateBean;
import unnamed.KioskListener;
import unnamed.KioskResponse;
import unnamed.ValueCallback;

public final class KioskDevices {
	private final ValueCallback cards;
	private final KioskListener validator;
	private boolean accepting;
	private double escrow;
	private double boxSum;
	private int boxBills;

	public KioskDevices(ValueCallback cards, KioskListener validator) {
		this.cards = cards;
		this.validator = validator;
	}

	/** Reads commands from the stream on a thread of their own until it ends. */
	public final void start(final InputStream commands) {
		Thread reader = new Thread("kiosk devices") {
			@Override
			public void run() {
				try {
					BufferedReader in = new BufferedReader(new InputStreamReader(commands, StandardCharsets.UTF_8));
					String line;
					while ((line = in.readLine()) != null) {
						command(line);
					}
				} catch (IOException e) {
					validator.onError("devices", e.toString());
				}
			}
		};
		reader.setDaemon(true);
		reader.start();
		validator.onIdle();
	}

	public final synchronized void command(String line) {
		String[] words = line.trim().split("\\s+", 2);
		String argument = words.length > 1 ? words[1] : "";
		if (words[0].isEmpty()) {
			return;
		}
		validator.onResponse(new KioskResponse(line.trim()));
		switch (words[0]) {
		case "card":
			cards.accept(argument);
			break;
		case "bill":
			insert(Double.parseDouble(argument));
			break;
		case "return":
			stopReading();
			break;
		case "state":
			validator.onValidatorState(new ValidatorStateBean(boxSum, boxBills));
			break;
		case "warning":
			validator.onWarning("validator", argument);
			break;
		case "error":
			validator.onError("validator", argument);
			break;
		default:
			validator.onDebug("comanda necunoscuta: " + line);
		}
	}

	private void insert(double value) {
		if (!accepting) {
			validator.onPaymentStarted();
		}
		if (!accepting || escrow > 0) {
			validator.onBanknoteReturned(value);
			return;
		}
		escrow = value;
		validator.onBanknoteInserted(value);
	}

	public final synchronized void setAccepting(boolean accepting) {
		this.accepting = accepting;
	}

	/** Stacks the banknote in escrow and has it credited to the account. */
	public final synchronized void stack(Object account) {
		if (escrow <= 0) {
			return;
		}
		double value = escrow;
		escrow = 0;
		boxSum += value;
		boxBills++;
		validator.onBanknoteFed(value, account);
		validator.onIdle();
	}

	/** Ends the read in progress: the banknote in escrow comes back. */
	public final synchronized void stopReading() {
		if (escrow <= 0) {
			return;
		}
		double value = escrow;
		escrow = 0;
		validator.onBanknoteReturned(value);
	}
}
