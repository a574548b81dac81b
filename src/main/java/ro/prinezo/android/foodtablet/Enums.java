/*
 * The food tablet's enumerations: order status, order kind (a sale), and the promotions' discount
 * and period kinds; the beans name only the sale kind.
 */
package ro.prinezo.android.foodtablet;

public final class Enums {
	private Enums() {
	}

	public enum status_comanda {
	}

	public enum TIP_ORDER {
		VANZARE
	}

	public enum tipDiscountPromo {
	}

	public enum tipPerioadaPromo {
	}
}
