/*
 * The banknote credits the cash kiosk still owes, by account. They are kept in a JSON file (a
 * list of PersistentBeanItem) that is written again at each change, so that a restart of the
 * kiosk finds them; BillFeedThread credits them.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import ro.prinezo.cashkiosk.PersistentBeanItem;

public final class PendingBanknotes {
	private final File file;
	private final Gson gson = createGson();
	private final Map<Account, Vector<Double>> amounts = new LinkedHashMap<Account, Vector<Double>>();

	public PendingBanknotes(File file) {
		this.file = file;
	}

	/** Gson that writes accounts and pending items through their id adapters. */
	static Gson createGson() {
		final FieldIdReader ids = new FieldIndexReader();
		final FieldWriter names = new FieldNameWriter();
		return new GsonBuilder().registerTypeAdapterFactory(new TypeAdapterFactory() {
			@Override
			public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
				if (type.getRawType() == Account.class) {
					return new AccountTypeAdapter(gson, ids, names);
				}
				if (type.getRawType() == PersistentBeanItem.class) {
					return new PersistentBeanItemAdapter(gson, ids, names);
				}
				return null;
			}
		}).create();
	}

	/** Reads the file again; a missing file means nothing is owed. */
	public final synchronized void load() throws IOException {
		amounts.clear();
		if (!file.exists()) {
			return;
		}
		try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
			List<PersistentBeanItem> items = gson.fromJson(in, new PersistentBeanItemListType().getType());
			for (PersistentBeanItem item : items) {
				amounts.put(item.account, item.values);
			}
		}
	}

	public final synchronized int size() {
		return amounts.size();
	}

	/** The accounts owed, as a copy that stays valid while entries are removed. */
	public final synchronized List<Account> keys() {
		return new ArrayList<Account>(amounts.keySet());
	}

	public final synchronized Vector<Double> get(Account account) {
		return new Vector<Double>(amounts.get(account));
	}

	public final synchronized void add(Account account, double amount) throws IOException {
		Vector<Double> owed = amounts.get(account);
		if (owed == null) {
			owed = new Vector<Double>();
			amounts.put(account, owed);
		}
		owed.add(Double.valueOf(amount));
		save();
	}

	public final synchronized void remove(Account account) throws IOException {
		amounts.remove(account);
		save();
	}

	private void save() throws IOException {
		List<PersistentBeanItem> items = new ArrayList<PersistentBeanItem>();
		for (Map.Entry<Account, Vector<Double>> entry : amounts.entrySet()) {
			PersistentBeanItem item = new PersistentBeanItem();
			item.account = entry.getKey();
			item.values = entry.getValue();
			items.add(item);
		}
		try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			gson.toJson(items, new PersistentBeanItemListType().getType(), out);
		}
	}
}
